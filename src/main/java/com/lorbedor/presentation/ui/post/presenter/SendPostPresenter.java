/*
 * Turns composer input into request strings and sends new posts, vote posts, and replies to posts,
 * tasks, schedules and projects, and also uploads pictures, videos and documents one at a time.
 * Each send method converts span-marked text into tagged text, joins id lists with commas, moves
 * knowledge-base pictures into the knowledge list, and serialises attachments to JSON with Gson,
 * then calls PostViewData or TaskViewData and reports success to the view. Upload methods change
 * the status, percent and path fields of the info objects they are given. When an upload finishes,
 * fails or is cancelled, they ask the view to start the next task.
 */
package com.lorbedor.presentation.ui.post.presenter;

import android.text.Editable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentVM;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.ProjectCommentVM;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.post.model.SendPostAttachment;
import com.lorbedor.presentation.ui.post.model.UploadStatus;
import com.lorbedor.presentation.ui.post.view.INewSendPostView;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.audio.Compressor;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.span.AtAllColorSpan;
import com.lorbedor.presentation.util.view.span.GroupColorSpan;
import com.lorbedor.presentation.util.view.span.UserColorSpan;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;

import rx.Subscriber;

public class SendPostPresenter extends BasePresenter<INewSendPostView> implements ISendPostPresenter {

    /**
     * Backs sendPost, sendVotePost and sendPostReply; set once in the constructor.
     */
    private PostViewData mPostViewData;
    /**
     * Backs the task, schedule and project reply calls.
     */
    private TaskViewData mTaskViewData;
    /**
     * Passed to video compression in uploadSinglePicture; it stays null until setCompressor is
     * called.
     */
    private Compressor mCompressor;

    public SendPostPresenter(PostViewData postViewData, TaskViewData taskViewData) {
        mPostViewData = postViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public void sendPost(Editable editable, List<String> groupIdList, List<String> projectIdList, List<PostUploadPicInfo> picInfoList,
                         List<PostUploadDocInfo> docInfoList, List<PostDocFromKnowledge> knowledgeAttachList, String linkTitle, String linkURL, String location) {
        String sendMsg = getMsgString(editable);
        String groupIds = getIdString(groupIdList);
        String projectIds = getIdString(projectIdList);
        // Must run before the attachment strings and the type are built, because it moves items
        // from picInfoList into knowledgeAttachList and so changes both lists and their sizes.
        checkVideoInPicFile(picInfoList, knowledgeAttachList);
        String sendAttachments = getAttachmentString(picInfoList, docInfoList);
        String itemIds = getAttachmentFromKnowledgeString(knowledgeAttachList);

        // Knowledge items count as documents here. For example, 2 pictures, 0 uploaded documents,
        // 1 knowledge item and no link give getType(2, 1, ...) = 9.
        int type = getType(picInfoList.size(), docInfoList.size() + knowledgeAttachList.size(), linkTitle, linkURL);
        mPostViewData.sendPost(sendMsg, type, groupIds, projectIds, sendAttachments, itemIds, linkTitle, linkURL, location)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        L.d(post.content);
                        mView.sendPostSuccess(post);
                    }
                });
    }

    @Override
    public void sendVotePost(Editable editable, List<String> groupIdList, List<String> projectIdList,
                             List<PostVote.Option> optionList, boolean isMultiple, Calendar calendar, int number, String location) {
        String sendMsg = getMsgString(editable);
        String groupIds = getIdString(groupIdList);
        String projectIds = getIdString(projectIdList);

        // Each option name is followed by the "[Option]" separator. The picture string also gets
        // one separator per option, even when the option has no picture, so the two strings keep
        // the same slot positions. For example, options A with picture p1 and B with none give
        // "A[Option]B[Option]" and "p1[Option][Option]".
        StringBuilder voteStrBuilder = new StringBuilder();
        StringBuilder pictureStrBuilder = new StringBuilder();
        for (PostVote.Option option : optionList) {
            voteStrBuilder.append(option.optionName).append("[Option]");
            if (!TextUtils.isEmpty(option.originalPic)) {
                pictureStrBuilder.append(option.originalPic);
            }
            pictureStrBuilder.append("[Option]");
        }

        // Zeroing minutes and seconds makes the deadline fall on the hour. This changes the
        // caller's Calendar in place, and milliseconds do not matter because the format pattern
        // stops at seconds.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        String deadline = DateUtil.getChinaDateStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");

        mPostViewData.sendVotePost(sendMsg, groupIds, projectIds, voteStrBuilder.toString(), pictureStrBuilder.toString(), isMultiple, deadline, number, location)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        mView.sendPostSuccess(post);
                    }
                });
    }

    @Override
    public void sendPostReply(String postId, String replyId, Editable editable, Boolean isShare, List<String> groupIdList, List<String> projectIdList,
                              List<PostUploadPicInfo> picInfoList, List<PostUploadDocInfo> docInfoList, String location, List<PostDocFromKnowledge> knowledgeAttachList) {

        String sendMsg = getMsgString(editable);
        // Group and project ids are sent only when the reply is shared; otherwise both stay null.
        // isShare is unboxed, so it must not be null.
        String groupIds = null;
        String projectIds = null;
        if (isShare) {
            groupIds = getIdString(groupIdList);
            projectIds = getIdString(projectIdList);
        }
        checkVideoInPicFile(picInfoList, knowledgeAttachList);
        String sendAttachments = getAttachmentString(picInfoList, docInfoList);
        // Here the document count is docInfoList alone and no link is given, so the type can only
        // be 0, 2, 3 or 9.
        final int type = getType(picInfoList.size(), docInfoList.size(), null, null);
        String itemIds = getAttachmentFromKnowledgeString(knowledgeAttachList);

        mPostViewData.sendPostReply(postId, replyId, type, sendMsg, sendAttachments, isShare, groupIds, projectIds, location, itemIds)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.sendPostReplySuccess();
                    }
                });
    }

    /**
     * Iterates with a ListIterator so items can be removed while walking. Each picture whose
     * isKnowledge() is true is wrapped from its mNode and inserted at index 0 of the knowledge
     * list, then removed from the picture list. Both lists must therefore be modifiable. Moved
     * items end up in reverse order ahead of the existing ones: pictures [K1, P, K2] with
     * knowledge [D] become [P] and [K2, K1, D].
     */
    private void checkVideoInPicFile(List<PostUploadPicInfo> picInfoList, List<PostDocFromKnowledge> knowledgeAttachList) {
        ListIterator<PostUploadPicInfo> picListIterator = picInfoList.listIterator();
        while (picListIterator.hasNext()) {
            PostUploadPicInfo picInfo = picListIterator.next();
            if (picInfo.isKnowledge()) {
                PostDocFromKnowledge postDocFromKnowledge = new PostDocFromKnowledge(picInfo.mNode);
                knowledgeAttachList.add(0, postDocFromKnowledge);
                picListIterator.remove();
            }
        }
    }

    @Override
    public void sendTaskReply(String taskId, String replyId, Editable editable, List<PostUploadPicInfo> picInfoList, List<PostUploadDocInfo> docInfoList, List<PostDocFromKnowledge> knowledgeAttachList, String location) {
        // Unlike post sends, task replies carry no type value; only the message, attachment JSON
        // and knowledge JSON go out.
        String sendMsg = getMsgString(editable);
        checkVideoInPicFile(picInfoList, knowledgeAttachList);
        String sendAttachments = getAttachmentString(picInfoList, docInfoList);
        String itemIds = getAttachmentFromKnowledgeString(knowledgeAttachList);

        mTaskViewData.sendTaskReply(taskId, replyId, sendMsg, sendAttachments, itemIds, location)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<TaskCommentVM>() {
                    @Override
                    public void onNext(TaskCommentVM taskCommentVM) {
                        mView.sendTaskReplySuccess(taskCommentVM);
                    }
                });
    }

    @Override
    public void sendScheduleReply(String scheduleId, Editable editable, String curTime, String replyId, List<PostUploadPicInfo> picInfoList, List<PostUploadDocInfo> docInfoList, List<PostDocFromKnowledge> knowledgeAttachList, String location) {
        checkVideoInPicFile(picInfoList, knowledgeAttachList);
        String sendAttachments = getAttachmentString(picInfoList, docInfoList);
        String itemIds = getAttachmentFromKnowledgeString(knowledgeAttachList);
        String sendMsg = getMsgString(editable);
        // curTime is converted by DateUtil.getScheduleRcurTime before the call; the other values
        // are built in the same way as the other replies.
        mTaskViewData.addScheduleComment(scheduleId, sendMsg, DateUtil.getScheduleRcurTime(curTime), replyId, sendAttachments, itemIds, location)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<ScheduleCommentVM>() {
                    @Override
                    public void onNext(ScheduleCommentVM resultWrapper) {
                        mView.sendScheduleReplySuccess(resultWrapper);
                    }
                });
    }

    @Override
    public void sendProjectReply(String projectId, String replyId, String replyUserId, Editable editable, ArrayList<PostUploadPicInfo> picInfoList, ArrayList<PostUploadDocInfo> docInfoList, String location, List<PostDocFromKnowledge> knowledgeAttachList) {
        // Same preparation as sendTaskReply, plus replyUserId, which is passed straight through to
        // TaskViewData.
        String sendMsg = getMsgString(editable);
        checkVideoInPicFile(picInfoList, knowledgeAttachList);
        String sendAttachments = getAttachmentString(picInfoList, docInfoList);
        String itemIds = getAttachmentFromKnowledgeString(knowledgeAttachList);
        mTaskViewData.sendProjectReply(projectId, replyId, replyUserId, sendMsg, sendAttachments, location, itemIds)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<ProjectCommentVM>() {
                    @Override
                    public void onNext(ProjectCommentVM previewProjectCommentVO) {
                        mView.sendProjectReplySuccess(previewProjectCommentVO);
                    }
                });
    }

    @Override
    public int getType(int picNumber, int docNumber, String aticleTitle, String linkURL) {
        int type = 0;
        if (!TextUtils.isEmpty(linkURL)) {
            type = 1;
        } else if (picNumber > 0 && docNumber == 0) {
            //纯图片
            type = 2;
        } else if (picNumber > 0 && docNumber > 0) {
            //带图片的文档
            type = 9;
        } else if (picNumber == 0 && docNumber > 0) {
            //纯文档
            type = 3;
        }
        return type;
    }

    @Override
    public String getMsgString(Editable editable) {
        // Works on a copy made by the Editable factory, so the caller's text and spans are left
        // untouched.
        Editable sendMsgEditable = Editable.Factory.getInstance().newEditable(editable);
        // Each span array is fetched once before its replacements, but start and end are read
        // again for each span. Earlier replacements change lengths, and fresh reads keep the
        // offsets correct. For example, "hi @Ann", where "@Ann" carries a UserColorSpan with
        // accountId 42, becomes "hi [aid]42[/aid]".
        UserColorSpan[] userColorSpansOri = sendMsgEditable.getSpans(0, sendMsgEditable.length(), UserColorSpan.class);
        for (UserColorSpan userColorSpan : userColorSpansOri) {
            int start = sendMsgEditable.getSpanStart(userColorSpan);
            int end = sendMsgEditable.getSpanEnd(userColorSpan);
            sendMsgEditable.replace(start, end, "[aid]" + userColorSpan.accountId + "[/aid]");
        }
        // Group mentions are replaced after user mentions, using the [gid]…[/gid] form around
        // mGroupId.
        GroupColorSpan[] groupColorSpansOri = sendMsgEditable.getSpans(0, sendMsgEditable.length(), GroupColorSpan.class);
        for (GroupColorSpan groupColorSpan : groupColorSpansOri) {
            int start = sendMsgEditable.getSpanStart(groupColorSpan);
            int end = sendMsgEditable.getSpanEnd(groupColorSpan);
            sendMsgEditable.replace(start, end, "[gid]" + groupColorSpan.mGroupId + "[/gid]");
        }
        // The at-all mention is replaced by the span's mCipherText exactly as stored, with no tags
        // around it.
        AtAllColorSpan[] atAllColorSpansOri = sendMsgEditable.getSpans(0, sendMsgEditable.length(), AtAllColorSpan.class);
        for (AtAllColorSpan allColorSpan : atAllColorSpansOri) {
            int start = sendMsgEditable.getSpanStart(allColorSpan);
            int end = sendMsgEditable.getSpanEnd(allColorSpan);
            sendMsgEditable.replace(start, end, allColorSpan.mCipherText);
        }
        return sendMsgEditable.toString();
    }

    @Override
    public String getAttachmentString(List<PostUploadPicInfo> picInfoList,
                                      List<PostUploadDocInfo> docInfoList) {
        // Pictures come first and documents after them, so the order in the JSON array follows
        // that.
        List<SendPostAttachment> attachments = new ArrayList<>();
        if (picInfoList != null) {
            for (PostUploadPicInfo pic : picInfoList) {
                // A non-empty key means the item is described from the info object itself. Without
                // a key, the attachment is built from the local file path, size and name.
                if (!TextUtils.isEmpty(pic.key)) {
                    attachments.add(new SendPostAttachment(pic));
                } else {
                    attachments.add(new SendPostAttachment(pic.filePath, (int) pic.size, pic.getFileName()));
                }
            }
        }

        if (docInfoList != null) {
            for (PostUploadDocInfo doc : docInfoList) {
                // Link files are chosen by FileUtil.isLinkFile on the file name, and this check
                // comes before the key check. A link file is always sent as name and path, even if
                // it has a key.
                if (FileUtil.isLinkFile(doc.getFileName())) {
                    SendPostAttachment linkAttachment = new SendPostAttachment(doc.getFileName(), doc.filePath);
                    attachments.add(linkAttachment);
                } else {
                    if (!TextUtils.isEmpty(doc.key)) {
                        attachments.add(new SendPostAttachment(doc));
                    } else {
                        attachments.add(new SendPostAttachment(doc.filePath, (int) doc.size, doc.getFileName()));
                    }
                }
            }
        }

        // Returns null rather than an empty JSON array when neither list adds anything, including
        // when both lists are null.
        return attachments.size() > 0 ? new Gson().toJson(attachments) : null;
    }

    @Override
    public String getAttachmentFromKnowledgeString(List<PostDocFromKnowledge> postDocFromKnowledge) {
        // The list must not be null, since size() is called on it directly. An empty list gives
        // null, and otherwise the whole list is serialised with Gson.
        return postDocFromKnowledge.size() > 0 ? new Gson().toJson(postDocFromKnowledge) : null;
    }

    /**
     * A null list gives null, an empty list gives "", and ["a", "b"] gives "a,b". A comma is
     * appended after every id, and the last one is removed only when at least one id was appended.
     */
    private String getIdString(List<String> source) {
        if (source == null) return null;
        StringBuilder sb = new StringBuilder();
        for (String groupId : source) {
            sb.append(groupId).append(",");
        }
        if (source.size() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public void uploadVotePicture(PostUploadPicInfo picInfo) {
        // No cancellation signal is passed, so this upload cannot be stopped through isCancelled.
        // Progress values from onNext are ignored.
        util().qiNiuUploadManage().upload(picInfo, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        // Runs on completion, and tells the view only when the upload result was
                        // successful.
                        if (picInfo.result) {
                            mView.uploadVotePicSuccess(picInfo);
                            L.d(picInfo.getUrl());
                        }
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                    }
                });
    }

    @Override
    public void uploadSinglePicture(final PostUploadPicInfo picInfo) {
        // The status is set before any compression or upload begins, so the view shows the item as
        // uploading during compression as well.
        picInfo.status = UploadStatus.UPLOADING;
        if (picInfo.isVideo) {
            mView.showCompressing();
            // Uses whatever compressor setCompressor last stored, together with the view's
            // context.
            CompressUtils.compressPostVideo(picInfo.filePath, this.mCompressor, this.mView.context())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // Only hides the indicator; the upload itself is started from onNext
                            // or onError.
                            mView.hideCompressing();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideCompressing();
                            // If compression fails, the original, uncompressed file is uploaded
                            // instead of the item being dropped.
                            doUploadTask(picInfo);
                        }

                        @Override
                        public void onNext(String s) {
                            mView.hideCompressing();
                            // The compressed file's path replaces the original before upload, so
                            // the upload and any later attachment JSON both use the compressed
                            // file.
                            picInfo.filePath = s;
                            doUploadTask(picInfo);
                        }
                    });
        } else {
            doUploadTask(picInfo);
        }
    }

    private void doUploadTask(final PostUploadPicInfo picInfo) {
        // The upload polls this signal. Once isCanceled is set, the view is asked to start the
        // next picture task, and true stops this upload.
        util().qiNiuUploadManage().upload(picInfo, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                if (picInfo.isCanceled) {
                    mView.doUploadPictureTask();
                    return true;
                }
                return false;
            }
        })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        // The status becomes DONE, and the next task is requested, only when
                        // picInfo.result is true. A completion without a result changes nothing
                        // here.
                        if (picInfo.result) {
                            L.d("picture url is " + picInfo.getUrl());
                            picInfo.status = UploadStatus.DONE;
                            mView.updatePictureView();
                            mView.doUploadPictureTask();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged, the item is marked failed and redrawn, and the next
                        // upload task is started. A cancelled upload has already moved on in
                        // isCancelled.
                        L.e(e.getMessage());
                        if (picInfo.isCanceled) {
                            return;
                        }
                        picInfo.status = UploadStatus.FAILED;
                        mView.updatePictureView();
                        mView.doUploadPictureTask();
                    }

                    @Override
                    public void onNext(QiNiuUploadResult result) {
                        // Each progress event stores the percent on the shared info object and
                        // redraws, so the view reads progress from picInfo.
                        picInfo.percent = result.percent;
                        mView.updatePictureView();
                    }
                });
    }

    @Override
    public void uploadSingleDocument(final PostUploadDocInfo docInfo) {
        // Marks the document as uploading before the upload begins; the cancellation and
        // completion handling then mirror doUploadTask.
        docInfo.status = UploadStatus.UPLOADING;
        util().qiNiuUploadManage().upload(docInfo, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Returning true stops the upload. The next document task is requested here, which
                // is why onError returns early for cancelled items.
                if (docInfo.isCanceled) {
                    mView.doUploadDocumentTask();
                    return true;
                }
                return false;
            }
        })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        // DONE is set, and the queue advances, only when docInfo.result is true.
                        if (docInfo.result) {
                            docInfo.status = UploadStatus.DONE;
                            mView.updateDocumentView();
                            mView.doUploadDocumentTask();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged, the document is marked failed and redrawn, and the
                        // next document upload is started. A cancelled upload has already moved on
                        // in isCancelled.
                        L.e(e);
                        if (docInfo.isCanceled) {
                            return;
                        }
                        docInfo.status = UploadStatus.FAILED;
                        mView.updateDocumentView();
                        mView.doUploadDocumentTask();
                    }

                    @Override
                    public void onNext(QiNiuUploadResult result) {
                        // Progress is logged, stored on docInfo, and the document list redrawn for
                        // each event.
                        L.d("document uploading percent is " + result.percent);
                        docInfo.percent = result.percent;
                        mView.updateDocumentView();
                    }
                });
    }

    @Override
    public void setCompressor(Compressor compressor) {
        // Must be called before a video is passed to uploadSinglePicture for the compressor to be
        // used; later calls replace it for later uploads.
        this.mCompressor = compressor;
    }
}
