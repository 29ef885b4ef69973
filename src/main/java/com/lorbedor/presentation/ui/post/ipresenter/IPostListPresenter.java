package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;

/**
 * Pages of a post feed (all, a group's, a tag's, a user's, or replied by me) and the actions on
 * its posts. maxId is the last loaded id, 0 for the first page.
 */
public interface IPostListPresenter extends IPresenter {

    void getAllPost(PostFilter postFilter);

    void getPostRepliedByMe(String maxCommentId);

    void getGroupPost(String groupId, long maxId);

    void getTagPost(String tagId, long maxId);

    void getUserPost(String userId, long maxId);

    void updateLikePost(Post post);

    void updateCollectPost(Post post);

    void vote(int position, String postId, Integer... optionIndexes);

    void getUserExitRoot(String nodeId);
}
