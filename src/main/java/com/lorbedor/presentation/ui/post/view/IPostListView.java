/*
 * Callbacks a post feed screen receives from PostListPresenter, along with event handlers for
 * replies, sent posts, detail changes and image, knowledge and file selections that this presenter
 * does not call.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import java.util.List;

/**
 * A feed of posts.
 */
public interface IPostListView extends IBaseView {

    void getUserExitRoot(Boolean isExist, Node node);

    void showPopupWindow();

    boolean isAllPostPage();

    void doUpdatePostTask();

    /**
     * PostListPresenter always passes a non-null list here, substituting an empty one when the
     * page has none, and follows with handleHasMore.
     */
    void refreshPostList(List<Post> postList);

    void handleEmptyView(boolean isShowEmpty);

    void handleHasMore(boolean hasMore);

    void onUpdatePostEvent(UpdatePostEvent updatePostEvent);

    void onReplyPostResult(PostReplyResultEvent postReplyResultEvent);

    void onSendPostResult(SendPostResultEvent sendPostResultEvent);

    void onPostDetailChange(PostDetailChangeEvent postDetailChangeEvent);

    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event);

    void onSelectImageResult(ImageSelectResultEvent event);

    void onSelectKnowledgeResult(NodeSelectResultEvent event);

    void onSelectLocalFileResult(FileSelectResultEvent event);

    /**
     * position is the index the caller gave to vote, echoed back with the Post the request
     * returned.
     */
    void voteSuccess(int position, Post post);

    /**
     * Called when a list load fails; refreshPostList is not called in that case.
     */
    void showErrorView();

    void updateItem();

    void showPostCache(List<Post> postList);
}
