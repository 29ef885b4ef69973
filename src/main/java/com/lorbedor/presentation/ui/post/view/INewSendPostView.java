/*
 * Defines what the post-composing screen must offer so that the code driving it can send a post, a
 * vote, or a reply to a task, project, schedule or post, and then hear how it went. Each send call
 * has a matching success callback, some of which carry the resulting Post or comment view model.
 * The goto methods open selection pages. Their results come back through the @Subscribe methods at
 * the bottom, after which the document and picture views can be refreshed and the upload tasks
 * started.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentVM;
import com.lorbedor.domain.viewdata.task.vm.ProjectCommentVM;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectTagResultEvent;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;

import org.greenrobot.eventbus.Subscribe;

public interface INewSendPostView extends IBaseView {

    void updateDocumentView();
    void updatePictureView();

    void gotoSelectImagePage();
    void gotoSelectDocPage();

    void gotoAtPage(int requestCode);

    /**
     * A plain post and a vote each have their own send entry point; success for a post is reported
     * through sendPostSuccess together with the resulting Post.
     */
    void send();
    void sendVote();

    void sendTaskReply();
    void sendTaskReplySuccess(TaskCommentVM commentVM);

    void sendProjectReply();

    void checkSaveDraft();

    void sendPostReply();
    void sendPostReplySuccess();
    void sendPostSuccess(Post post);

    void sendProjectReplySuccess(ProjectCommentVM commentVM);
    void sendScheduleReplySuccess(ScheduleCommentVM commentVM);

    //发起投票
    boolean checkVoteOptions();
    void gotoSelectVoteOptionPicPage();
    void gotoViewPicturePage(int index);
    /**
     * Called after a vote option image has uploaded, with the upload details needed to show it
     * among the options.
     */
    void uploadVotePicSuccess(PostUploadPicInfo uploadPicInfo);
    void selectVoteDeadline();
    void setVoteView();
    void setVoteDeadLineText();
    void selectVoteCount();

    int calculateSelectableCount();

    /**
     * Takes a limit on how many documents may still be picked, the kind of count that
     * calculateSelectableCount returns.
     */
    void gotoSelectDocFromKnowledgePage(int selectableCount);
    void gotoSelectDocFromLocalPage();

    void doUploadPictureTask();
    void doUploadDocumentTask();


    void showTagDialog();
    void gotoSelectTagPage();

    void gotoSelectRangePage();

    void initExpressionView();
    void hideExpressionView();

    void showCompressing();

    void hideCompressing();

    void showAtDialog(boolean isAt);

    @Subscribe
    void onSelectImagesResult(ImageSelectResultEvent event);

    @Subscribe
    void onSelectFileResult(FileSelectResultEvent event);

    @Subscribe
    void onSelectRangeResult(SelectRangeResultEvent event);

    @Subscribe
    void onSelectTagResult(SelectTagResultEvent event);

    @Subscribe
    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event);

    @Subscribe
    void onSelectKnowledgeFileResult(NodeSelectResultEvent event);

    /**
     * Marked sticky, so EventBus also delivers the most recent EventFileDispatch if it was posted
     * before this view registered.
     */
    @Subscribe(sticky = true)
    void onHandleFileDispatch(EventFileDispatch event);

    @Subscribe
    void onSelectGroupResult(GroupSelectResultEvent event);

    @Subscribe
    void onSelectContactResult(ContactSelectResultEvent event);

}
