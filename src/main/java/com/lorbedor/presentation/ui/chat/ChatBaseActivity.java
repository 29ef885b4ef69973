/*
 * Base chat screen that turns clicks on message rows into actions: it opens detail screens,
 * previews files, images and videos, shows web pages and plays voice messages. Subclasses supply
 * the list adapter and the presenter, and both are fetched anew on every event. The adapter
 * reports clicks by position, and each handler reads the message back with getItem. Voice playback
 * is tracked in one shared field, which is read and written by the click handler, the playback
 * start and completion callbacks, and onStop.
 */
package com.lorbedor.presentation.ui.chat;

import android.annotation.SuppressLint;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatBaseView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.List;

/**
 * Registered with the adapter as its action listener, so every handler here runs in response to a
 * row event.
 */
public abstract class ChatBaseActivity extends BaseActivity3V2 implements IChatBaseView, ChatActivityAdapter.ActionListener {

    /**
     * Holds the voice message most recently handed to the presenter for playback, or null. At most
     * one row at a time is marked as playing.
     */
    public SessionMsgEntity lastPlayedVoiceEntity;

    /**
     * Fetched on every event rather than cached, so the subclass must have it ready before any row
     * can be clicked.
     */
    protected abstract ChatActivityAdapter getChatAdapter();

    protected abstract IChatBasePresenter getChatPresenter();

    @Override
    protected void onDestroy() {
        // Tells the card loader that the chat view is going away, before the base class tears the
        // activity down.
        util().cardLoader().onChatViewDestroy();
        super.onDestroy();
    }

    @Override
    public void onVoicePlayedStart() {
        // Does nothing unless a voice click has set the field, since playback is only started from
        // onMsgVoiceClick.
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 1;
            // The row is found again by indexOf because the list may have changed since the click.
            // A result of -1 means the message is gone, and the refresh is skipped.
            int lastPosition = getChatAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (lastPosition != -1) {
                getChatAdapter().notifyItemChanged(lastPosition);
            }
        }
    }

    @Override
    public void onVoicePlayedCompletion() {
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 0;
            int lastPosition = getChatAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (lastPosition != -1) {
                getChatAdapter().notifyItemChanged(lastPosition);
            }
            // Cleared so a later stop or completion does not touch a row that is no longer
            // playing.
            lastPlayedVoiceEntity = null;
        }
    }

    @Override
    public void onMsgAvatarClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // Opens the contact detail screen for the message sender's id.
        Bundler.contactDetailActivity(entity.from.id).start(this);
    }

    @Override
    public void onMsgPicClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // A picture row with no message body or file does nothing.
        if (entity.msg != null && entity.msg.fileEntity != null) {
            gotoImageBrowser(entity);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the player does not reset the row, so the completion handler is called next to
        // set playStatus to 0, refresh the row and clear the field.
        util().audioManager().stop();
        onVoicePlayedCompletion();
    }

    @Override
    public void onMsgVoiceClick(int position) {
        // Storage permission is requested on every click, and playback happens only inside the
        // granted branch.
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    // Any voice that is playing is stopped and its row reset first. For example,
                    // clicking position 5 while 3 plays stops 3 and then plays 5. Clicking 3 again
                    // stops it and returns, which toggles playback off.
                    if (lastPlayedVoiceEntity != null) {
                        lastPlayedVoiceEntity.playStatus = 0;
                        int lastPosition = getChatAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
                        if (lastPosition != -1) {
                            getChatAdapter().notifyItemChanged(lastPosition);
                        }
                        util().audioManager().stop();
                        lastPlayedVoiceEntity = null;

                        //当前点击的语音与上一个相同,则为停止音频,不执行播放
                        if (lastPosition == position) {
                            return;
                        }
                    }
                    SessionMsgEntity entity = getChatAdapter().getItem(position);
                    // Only the first play marks the voice as read. It refreshes the row and sends
                    // the read state over the socket by message id.
                    if (!entity.msg.fileEntity.read) {
                        entity.msg.fileEntity.read = true;
                        getChatAdapter().notifyItemChanged(position);
                        //socket 端同步
                        util().socketManager().setVoiceAsRead(entity.id);
                    }
                    // Set before playAudio so that onVoicePlayedStart can find and refresh this
                    // row.
                    lastPlayedVoiceEntity = entity;
                    getChatPresenter().playAudio(entity);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });

    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onMsgFileClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);

        // Only types 4 and 5 are handled; a click on a file row of any other type does nothing.
        switch (entity.type) {
            case 4:
                //传输的文件
                if (entity.msg != null && entity.msg.fileEntity != null) {
                    PreviewUtil.previewFile(this, entity.msg.fileEntity);
                }
                break;
            case 5:
                //文件卡片
                if (entity.msgCard != null) {
                    // The card's md value chooses the action. "kcfile" fetches the node
                    // asynchronously and previews it. "kcfolder" works only when the presenter is
                    // an IChatPresenter. Any other value opens the card url in a web view if the
                    // url is non-empty.
                    if (TextUtils.equals(entity.msgCard.md, "kcfile")) {
                        getChatPresenter().getNode(entity.msgCard.entityid).subscribe(new SimpleSubscriber<Node>() {
                            @Override
                            public void onNext(Node node) {
                                //是否可预览
                                if (!node.can_preview) {
                                    showMsg(R.string.no_preview_authority);
                                } else if (FileUtil.isPicture(node.node_name)) {
                                    PreviewUtil.previewNormalImage(ChatBaseActivity.this, node);
                                } else {
                                    PreviewUtil.previewFile(ChatBaseActivity.this, node);
                                }
                            }
                        });
                    } else if (TextUtils.equals(entity.msgCard.md, "kcfolder")) {
                        //网盘文件夹
                        if (getChatPresenter() instanceof IChatPresenter) {
                            ((IChatPresenter) getChatPresenter()).getUserRootExist(entity);
                        }
                    } else {
                        String url = entity.msgCard.url;
                        if (!TextUtils.isEmpty(url)) {
                            // This activity's class is passed along with the url.
                            Bundler.webViewActivity(url, getClass(), null).start(this);
                        }
                    }
                }
                break;
        }
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void onMsgCardClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // Cards with no md cannot be routed, so the handler returns early.
        if (entity.msgCard == null || TextUtils.isEmpty(entity.msgCard.md)) {
            return;
        }
        // An unknown md value falls through the switch and nothing happens. "vote" and "post" both
        // open the post detail screen.
        switch (entity.msgCard.md) {
            case "task":
                Bundler.newTaskDetailCheckListActivity(entity.msgCard.entityid).start(this);
                break;
            case "vote":
            case "post":
                Bundler.postDetailActivity(entity.msgCard.entityid).start(this);
                break;
            case "calendar":
                Bundler.scheduleDetailActivity().scheduleId(entity.msgCard.entityid).start(this);
                break;
            case "kcfile":
                // Uses the same preview rules as a "kcfile" file card: no preview permission shows
                // a message, pictures open in the image viewer, and other files open in the file
                // preview.
                getChatPresenter().getNode(entity.msgCard.entityid).subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        //是否可预览
                        if (!node.can_preview) {
                            showMsg(R.string.no_preview_authority);
                        } else if (FileUtil.isPicture(node.node_name)) {
                            PreviewUtil.previewNormalImage(ChatBaseActivity.this, node);
                        } else {
                            PreviewUtil.previewFile(ChatBaseActivity.this, node);
                        }
                    }
                });
                break;
        }
    }

    private void gotoImageBrowser(SessionMsgEntity entity) {
        // Emotion images are never opened in the browser.
        if (!entity.msg.fileEntity.isEmotion) {
            String url = entity.msg.fileEntity.url;
            if (TextUtils.isEmpty(url)) {
                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
            } else {
                // The adapter returns every image and video in the chat along with this message's
                // index, so the viewer opens on this item and can page to the others.
                Pair<List<MsgFileEntity>, Integer> pair = getChatAdapter().getChatImagesAndVideosAndIndex(entity);
                PreviewUtil.previewNormalImages(this, pair.first, pair.second);
            }
        }
    }

    @Override
    public void onMsgTextLongClick(View view, int position, boolean fromMe) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // A null entity or empty text ends the handler early.
        String msgContent = entity != null ? entity.msg.con : null;
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }
    }

    @Override
    public void onMsgLocationClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // Passes the location's coordinates, title and address to the address detail screen.
        Bundler.addressDetailinfoActivity(
                Double.valueOf(entity.msgLocation.lat),
                Double.valueOf(entity.msgLocation.lng),
                entity.msgLocation.title,
                entity.msgLocation.address).start(this);
    }

    @Override
    public void onMsgVideoClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // Unlike pictures, videos have no emotion check. They use the same combined list and
        // viewer, and the same toast when the url is empty.
        String url = entity.msg.fileEntity.url;
        if (TextUtils.isEmpty(url)) {
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
        } else {
            Pair<List<MsgFileEntity>, Integer> pair = getChatAdapter().getChatImagesAndVideosAndIndex(entity);
            PreviewUtil.previewNormalImages(this, pair.first, pair.second);
        }
    }

}
