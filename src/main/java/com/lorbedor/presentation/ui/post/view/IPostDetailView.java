/*
 * Callbacks that PostDetailPresenter invokes on the detail screen, plus reply, share and window
 * methods that this presenter does not call.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * A post with its replies.
 */
public interface IPostDetailView extends IBaseView {

    void sendPostReply(String replyId, String reply2UserName);

    void onWindowInitialized();

    /**
     * isExit is true only when the node's visible_type equals 4, as the presenter computes it.
     */
    void getUserExitRoot(Boolean isExit, Node node);

    /**
     * Receives contacts in the same order as the member ids passed to getTaskMembersToCreateTask.
     */
    void startTaskCreateActivity(ArrayList<Contact> mMembers);

    void updatePostDetail(Post post);

    void updatePostReply(List<PostReplyVM> replyVMs);

    void updatePostReplyFailed();

    void onReplyResult(PostReplyResultEvent resultEvent);

    void onShareSuccess(ShareSuccessEvent shareSuccessEvent);

    /**
     * Called after a like or favourite change has been written into the Post being shown.
     */
    void updatePage();

    void deletePostSuccess();

    void voteSuccess(Post post);

    void deleteReplySuccess(int position);
}
