package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * A post with its replies: load, like, favourite, vote, delete, and the members for a task made
 * from it.
 */
public interface IPostDetailPresenter extends IPresenter {

    void getPostDetail(String postId);

    void getPostReply(String postId);

    void updateLikePost(int position, Post post);

    void updateCollectPost(int position, Post post);

    void vote(String postId, Integer... optionIndexes);

    /**
     * Checks that the share folder of nodeId is open to the user.
     */
    void getUserExitRoot(String nodeId);

    void deleteReply(int position, String postId, String replyId);

    void deletePost(String postId);

    void getTaskMembersToCreateTask(ArrayList<String> memberIds);
}
