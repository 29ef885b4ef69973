/*
 * Declares the presenter contract for composing content: new posts and vote posts, replies to
 * posts, projects, tasks and schedules, single picture and document uploads, and turning editor
 * text and attachment lists into strings. The post and reply send methods take the text as an
 * Editable and attachments as three separate lists, uploaded pictures, uploaded documents and
 * documents picked from knowledge, plus an extraData string. It extends IPresenter, so
 * implementations also meet that base contract.
 */
package com.lorbedor.presentation.ui.post.ipresenter;

import android.text.Editable;

import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.util.audio.Compressor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public interface ISendPostPresenter extends IPresenter {

    /**
     * Addresses the post to the given group and project id lists; title and specialType are passed
     * as plain strings.
     */
    void sendPost(
            Editable planContent,
            List<String> groups,
            List<String> projects,
            List<PostUploadPicInfo> filePathList,
            List<PostUploadDocInfo> postUploadDocInfoList,
            List<PostDocFromKnowledge> postDocFromKnowledgeList,
            String extraData,
            String title,
            String specialType);

    /**
     * Vote posts take no attachments or extraData; they take the option list, an anonymity flag, a
     * Calendar deadline and availableNumber as an int.
     */
    void sendVotePost(
            Editable voteContent,
            List<String> selectedGroups,
            List<String> projects,
            List<PostVote.Option> options,
            boolean isAnonymous,
            Calendar deadLine,
            int availableNumber,
            String title
    );

    /**
     * commentisAnonymous is a boxed Boolean, so it can be null; the reply carries replyId plus two
     * separate id lists, userIds and mentionedAccountId.
     */
    void sendPostReply(String postId,
                       String replyId,
                       Editable content,
                       Boolean commentisAnonymous,
                       List<String> userIds,
                       List<String> mentionedAccountId,
                       List<PostUploadPicInfo> picInfo,
                       List<PostUploadDocInfo> docInfo,
                       String extraData,
                       List<PostDocFromKnowledge> postDocFromKnowledgeList);

    /**
     * Unlike the other reply methods it requires concrete ArrayLists for pictures and documents,
     * and it adds a specialType string.
     */
    void sendProjectReply(String postId,
                          String replyId,
                          String specialType,
                          Editable content,
                          ArrayList<PostUploadPicInfo> picInfo,
                          ArrayList<PostUploadDocInfo> docInfo,
                          String extraData,
                          List<PostDocFromKnowledge> postDocFromKnowledgeList);

    void sendTaskReply(String taskId,
                       String replyId,
                       Editable content,
                       List<PostUploadPicInfo> picInfo,
                       List<PostUploadDocInfo> docInfo,
                       List<PostDocFromKnowledge> postDocFromKnowledgeList,
                       String extraData);

    /**
     * Mentions come in as one atAccountIds string with an accountName instead of as id lists.
     */
    void sendScheduleReply(String scheduleId, Editable content, String atAccountIds, String accountName,
                           List<PostUploadPicInfo> picInfos, List<PostUploadDocInfo> docInfos, List<PostDocFromKnowledge> docFromKnowledges, String extraData);

    /**
     * Uploads one picture or document per call; vote images go through uploadVotePicture instead.
     */
    void uploadSinglePicture(PostUploadPicInfo postUploadPicInfo);

    void uploadSingleDocument(PostUploadDocInfo postUploadDocInfo);

    /**
     * Turns the editor text into the message string; the two methods below do the same for
     * attachment lists and knowledge documents.
     */
    String getMsgString(Editable planContent);

    String getAttachmentString(List<PostUploadPicInfo> picInfoList, List<PostUploadDocInfo> docInfoList);

    String getAttachmentFromKnowledgeString(List<PostDocFromKnowledge> postDocFromKnowledgeList);

    void setCompressor(Compressor compressor);

    int getType(int source, int specialType, String sourceId, String specialSourceId);

    void uploadVotePicture(PostUploadPicInfo postUploadPicInfo);
}
