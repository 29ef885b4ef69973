/*
 * Handles taps and long presses on chat message rows for concrete chat screens, which supply the
 * adapter and presenter through two abstract getters. Tap handlers read the tapped
 * SessionMsgEntity from the adapter and then either open a detail, preview or web screen through
 * Bundler, or first ask the presenter for data. Voice playback shares one entity in
 * lastPlayedVoiceEntity: a voice tap sets it before asking the presenter to play, the start and
 * completion callbacks set its playStatus and refresh its row, and onStop stops audio and clears
 * it. Long presses build a popup menu anchored to the row, hide items by message type and send
 * status, then show it only if an item is left.
 */
package com.lorbedor.presentation.ui.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.support.v4.util.Pair;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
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

public abstract class ChatBaseFragment extends BaseFragmentV2 implements IChatBaseView, ChatActivityAdapter.ActionListener {

    /**
     * Voice message whose audio was last started from this fragment, or null when nothing is
     * playing; its playStatus is 1 while playing and 0 otherwise, and the row is found again by
     * indexOf on each change.
     */
    private SessionMsgEntity lastPlayedVoiceEntity;
    /**
     * Menu built by the View overload of showLongPressDialog; the three-argument overload reads
     * this field, so it must already hold a menu when that overload is called.
     */
    public PopupMenu popupMenu;

    @Override
    public void onDestroyView() {
        // Notifies the card loader before the base class tears down the view.
        util().cardLoader().onChatViewDestroy();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stopping the audio alone would leave the row showing a playing state, so the completion
        // callback is run as well to reset playStatus, refresh the row and clear
        // lastPlayedVoiceEntity.
        util().audioManager().stop();
        onVoicePlayedCompletion();
    }

    /**
     * Supplied by the concrete chat screen; every handler here reads rows and entities through it.
     */
    protected abstract ChatActivityAdapter getAdapter();

    /**
     * Supplied by the concrete chat screen; used for audio playback and for loading cloud-drive
     * nodes.
     */
    protected abstract IChatBasePresenter getChatPresenter();

    @Override
    public void onVoicePlayedStart() {
        // Does nothing when no voice message was selected, so a start event with no tapped entity
        // changes no row.
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 1;
            int lastPosition = getAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            // indexOf returns -1 when the entity is no longer in the list, in which case no row is
            // refreshed.
            if (lastPosition != -1) {
                getAdapter().notifyItemChanged(lastPosition);
            }
        }
    }

    @Override
    public void onVoicePlayedCompletion() {
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 0;
            int lastPosition = getAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (lastPosition != -1) {
                getAdapter().notifyItemChanged(lastPosition);
            }
            // Cleared after the row refresh, because the refresh needs the entity to find its
            // index.
            lastPlayedVoiceEntity = null;
        }
    }


    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onMsgAvatarClick(int position) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // Opens the contact detail screen for the message sender's id.
        Bundler.contactDetailActivity(entity.from.id).start(getActivity());
    }

    @Override
    public void onMsgAvatarLongClick(int position) {

    }

    @Override
    public void onMsgTextClick(int position) {

    }

    @Override
    public void onMsgPicClick(int position) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // Messages without msg or fileEntity are ignored rather than opened.
        if (entity.msg != null && entity.msg.fileEntity != null) {
            gotoImageBrowser(entity);
        }
    }

    @Override
    public void onMsgVoiceClick(final int position) {
        // Playback waits for storage permission; the whole voice flow runs inside the permission
        // result.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                               @Override
                               public void onNext(Permission permission) {
                                   if (permission.granted) {
                                       // A voice is already selected: its row is reset and its
                                       // audio stopped before anything else.
                                       if (lastPlayedVoiceEntity != null) {
                                           lastPlayedVoiceEntity.playStatus = 0;
                                           int lastPosition = getAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
                                           if (lastPosition != -1) {
                                               getAdapter().notifyItemChanged(lastPosition);
                                           }

                                           // 停止之前播放
                                           util().audioManager().stop();
                                           lastPlayedVoiceEntity = null;
                                           // Tapping the row that is already playing stops it and
                                           // returns, so a second tap toggles playback off; e.g.
                                           // playing row 3, tap row 3 again, lastPosition 3 equals
                                           // position 3, nothing new plays. The check compares a
                                           // data-list index with an adapter position, so the two
                                           // are taken to match.
                                           if (lastPosition == position) {
                                               return;
                                           }
                                       }
                                       // 立即更新项已读状态
                                       SessionMsgEntity entity = getAdapter().getItem(position);
                                       // The read flag is set locally and the row refreshed at
                                       // once, and the server is only told the first time the
                                       // voice is opened.
                                       if (!entity.msg.fileEntity.read) {
                                           entity.msg.fileEntity.read = true;
                                           getAdapter().notifyItemChanged(position);
                                           // 通知服务器改变
                                           util().socketManager().setVoiceAsRead(entity.id);
                                       }

                                       // 播放语音
                                       lastPlayedVoiceEntity = entity;
                                       getChatPresenter().playAudio(entity);
                                   } else {
                                       // Permission denied: nothing plays and a message is shown.
                                       showMsg(R.string.please_grant_permission);
                                   }
                               }
                           }

                );
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void onMsgFileClick(int position) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // Only message types 4 and 5 react; any other type falls through the switch and does
        // nothing.
        switch (entity.type) {
            case 4:
                if (entity.msg != null && entity.msg.fileEntity != null) {
                    // Type 4 is a file attached to the message, previewed directly from its
                    // fileEntity.
                    PreviewUtil.previewFile(getActivity(), entity.msg.fileEntity);
                }
                break;
            case 5:
                if (entity.msgCard != null) {
                    // Type 5 carries a card; its md value picks the route: kcfile loads a node,
                    // kcfolder goes to the presenter, anything else opens the card url.
                    if (TextUtils.equals(entity.msgCard.md, "kcfile")) {// 预览云盘的文件
                        getChatPresenter().getNode(entity.msgCard.entityid)
                                .subscribe(new SimpleSubscriber<Node>() {
                                    @Override
                                    public void onNext(Node node) {
                                        // Nodes without preview rights only show a message;
                                        // pictures open in the image viewer and other files in the
                                        // file previewer.
                                        if (!node.can_preview) {
                                            showMsg(R.string.no_preview_authority);
                                        } else if (FileUtil.isPicture(node.node_name)) {
                                            PreviewUtil.previewNormalImage(getActivity(), node);
                                        } else {
                                            PreviewUtil.previewFile(getActivity(), node);
                                        }
                                    }
                                });
                    } else if (TextUtils.equals(entity.msgCard.md, "kcfolder")) { // 云盘的文件夹
                        // Folder cards are only handled by presenters that implement
                        // IChatPresenter; other presenters ignore the tap.
                        if (getChatPresenter() instanceof IChatPresenter) {
                            ((IChatPresenter) getChatPresenter()).getUserRootExist(entity);
                        }
                    } else {
                        String url = entity.msgCard.url;
                        // An empty or null url leaves the tap without effect.
                        if (!TextUtils.isEmpty(url)) {
                            Bundler.webViewActivity(url, getClass(), null).start(getActivity());
                        }
                    }
                }
                break;
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onMsgCardClick(int position) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // Cards with no md value are ignored, as are md values not listed in the switch.
        if (entity.msgCard != null && !TextUtils.isEmpty(entity.msgCard.md)) {
            switch (entity.msgCard.md) {
                case "task":
                    Bundler.newTaskDetailCheckListActivity(entity.msgCard.entityid).start(getActivity());
                    break;
                case "calendar":
                    Bundler.scheduleDetailActivity().scheduleId(entity.msgCard.entityid).start(getActivity());
                    break;
                case "post":
                // Post and vote cards both open the post detail screen with the card's entity id.
                case "vote":
                    Bundler.postDetailActivity(entity.msgCard.entityid).start(getActivity());
                    break;
                case "kcfile":
                    // Same node lookup and preview routing as the kcfile branch of onMsgFileClick.
                    getChatPresenter().getNode(entity.msgCard.entityid)
                            .subscribe(new SimpleSubscriber<Node>() {
                                @Override
                                public void onNext(Node node) {
                                    if (!node.can_preview) {
                                        showMsg(R.string.no_preview_authority);
                                    } else if (FileUtil.isPicture(node.node_name)) {
                                        PreviewUtil.previewNormalImage(getActivity(), node);
                                    } else {
                                        PreviewUtil.previewFile(getActivity(), node);
                                    }
                                }
                            });
                    break;
            }
        }
    }

    @Override
    public void onMsgErrorClick(int position) {

    }

    @Override
    public void onGroupCreateCardClick() {

    }


    private void gotoImageBrowser(SessionMsgEntity entity) {
        // Emotion images are not opened in the browser at all.
        if (!entity.msg.fileEntity.isEmotion) {
            String url = entity.msg.fileEntity.url;
            if (TextUtils.isEmpty(url)) {
                // An image without a url cannot be shown, so only a single toast appears.
                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
            } else {
                // 计算当前图片Index
                Pair<List<MsgFileEntity>, Integer> pair = getAdapter().getChatImagesAndVideosAndIndex(entity);
                // The adapter returns all image and video files in the chat plus the tapped one's
                // index, so the viewer opens on the tapped item; e.g. tapping the third picture
                // gives index 2 if counted from 0.
                PreviewUtil.previewNormalImages(getActivity(), pair.first, pair.second);
            }
        }
    }

    @Override
    public void onMsgTextLongClick(View view, final int position, final boolean fromMe) {
        // Each long-press handler passes a fixed type number: 1 text, 2 picture, 3 voice, 4 file,
        // 5 card, 6 location, 7 video.
        showLongPressDialog(view, fromMe, position, 1);
    }

    @Override
    public void onMsgCardLongClick(View view, final int position, final boolean fromMe) {
        showLongPressDialog(view, fromMe, position, 5);
    }

    @Override
    public void onMsgPicLongClick(View view, final int position, final boolean fromMe) {
        showLongPressDialog(view, fromMe, position, 2);
    }

    @Override
    public void onMsgFileLongClick(View view, final int position, final boolean fromMe) {
        showLongPressDialog(view, fromMe, position, 4);
    }

    @Override
    public void onMsgVoiceLongClick(View view, final int position, final boolean fromMe) {
        showLongPressDialog(view, fromMe, position, 3);
    }

    @Override
    public void onMsgVideoLongClick(View view, int position, boolean fromMe) {
        showLongPressDialog(view, fromMe, position, 7);
    }

    @Override
    public void onMsgLocationLongClick(View view, int position, boolean fromMe) {
        showLongPressDialog(view, fromMe, position, 6);
    }

    @Override
    public void onMsgLocationClick(int position) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // Latitude and longitude go through Double.valueOf before being passed with the title and
        // address to the address detail screen.
        Bundler.addressDetailinfoActivity(Double.valueOf(entity.msgLocation.lat), Double.valueOf(entity.msgLocation.lng), entity.msgLocation.title, entity.msgLocation.address).start(getActivity());
    }

    @Override
    public void onMsgVideoClick(int position) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // Reads msg.fileEntity with no null checks, so video items are expected to always carry
        // both.
        String url = entity.msg.fileEntity.url;
        if (TextUtils.isEmpty(url)) {
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
        } else {
            // 计算当前图片Index
            Pair<List<MsgFileEntity>, Integer> pair = getAdapter().getChatImagesAndVideosAndIndex(entity);
            PreviewUtil.previewNormalImages(getActivity(), pair.first, pair.second);
        }
    }

    public void showLongPressDialog(View view, final boolean fromMe, final int position, final int type) {
        // A fresh menu is built on every long press and anchored to the pressed view, then stored
        // in the field for the overload below.
        popupMenu = new PopupMenu(getContext(),view);
        popupMenu.getMenuInflater().inflate(R.menu.chat_pop_menu,popupMenu.getMenu());
        showLongPressDialog(fromMe,position,type);
    }

    public void showLongPressDialog(boolean fromMe, final int position, final int type) {
        // Reference and revoke are hidden for every message type.
        popupMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
        popupMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
        switch (type) {
            case 1:
                // 状态异常的消息,隐藏部分菜单项
                if (getAdapter().getItem(position).sendStatus != 0
                        && getAdapter().getItem(position).sendStatus != -3) {
                    popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                }
                break;
            case 5:
                // 状态异常的消息,隐藏部分菜单项
                if (getAdapter().getItem(position).sendStatus != 0
                        && getAdapter().getItem(position).sendStatus != -3) {
                    // For types 2 to 7, both branches of each case hide copy and join, so only the
                    // remaining menu items can appear for those messages.
                    popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                } else {
                    if (fromMe) {
                        popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                    } else {
                        popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                    }
                }
                break;
            case 2:
                // 状态异常的消息,隐藏部分菜单项
                if (getAdapter().getItem(position).sendStatus != 0
                        && getAdapter().getItem(position).sendStatus != -3) {
                    popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                } else {
                    if (fromMe) {
                        if ((getAdapter().getItem(position)).msg.fileEntity.isEmotion) {
                            popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                            popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                        } else {
                            popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                            popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                        }
                    } else {
                        popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                    }
                }
                break;
            case 3:
                // 状态异常的消息,隐藏部分菜单项
                if (getAdapter().getItem(position).sendStatus != 0
                        && getAdapter().getItem(position).sendStatus != -3) {
                    popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                } else {
                    if (fromMe) {
                        SessionMsgEntity entity = (getAdapter().getItem(position));
                        popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                    } else {
                        popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                    }
                }
                break;
            case 4:
                // 状态异常的消息,隐藏部分菜单项
                if (getAdapter().getItem(position).sendStatus != 0
                        && getAdapter().getItem(position).sendStatus != -3) {
                    popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                } else {
                    if (fromMe) {
                        popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                    } else {
                        popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                    }
                }

                break;
            case 7:
                // 状态异常的消息,隐藏部分菜单项
                if (getAdapter().getItem(position).sendStatus != 0
                        && getAdapter().getItem(position).sendStatus != -3) {
                    popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                } else {
                    if (fromMe) {
                        popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                    } else {
                        popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                    }
                }
                break;
            case 6:
                // 状态异常的消息,隐藏部分菜单项
                if (getAdapter().getItem(position).sendStatus != 0
                        && getAdapter().getItem(position).sendStatus != -3) {
                    popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                } else {
                    if (fromMe) {
                        popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                    } else {
                        popupMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
                    }
                }
                break;
        }
        // The listener looks the entity up again when an item is tapped and reads msg.con as the
        // text for copy, task and schedule; it returns false in every case.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SessionMsgEntity entity = (getAdapter().getItem(position));
                String content = entity.msg.con;
                switch (item.getItemId()) {
                    // 复制
                    case R.id.pop_menu_copy:
                        // Opens the text copy screen with an empty first string and the message
                        // content.
                        Bundler.chatTextCopyEditActivity(ChatBaseFragment.class, "", content).start(getActivity());
                        break;
                    // 制作任务
                    case R.id.pop_menu_build_task: {
                        GlobalEntity globalEntity = new GlobalEntity();
                        // The current user id is passed to the task creation screen along with the
                        // message text as description.
                        String mId = globalEntity.getCurUserId();
                        // Inside the anonymous listener, this refers to the listener, so
                        // this.getClass() passes the listener's class, not the fragment's.
                        Bundler.taskCreateActivity(0, this.getClass(), mId).mDescription(content).start(getActivity());
                    }
                    break;
                    // 制作日程
                    case R.id.pop_menu_build_schedule: {
                        GlobalEntity globalEntity = new GlobalEntity();
                        String mId = globalEntity.getCurUserId();
                        // Same as the task branch, but opens schedule creation with the message
                        // text as description.
                        Bundler.scheduleCreateOrEditActivity(0, this.getClass(), mId).description(content).start(getActivity());
                    }
                    break;
                }
                return false;
            }
        });
        // 控制弹出条件
        if (5 == type
                || 3 == type
                || 2 == type
                || 4 == type) {
            // 卡片、语音、图片、文件类型的消息，仅在状态正常时弹出菜单
            if (getAdapter().getItem(position).sendStatus == 0 && popupMenu.getMenu().hasVisibleItems()) {
                popupMenu.show();
            }
        } else {
            // hasVisibleItems keeps an empty popup from opening when every item was hidden.
            if (popupMenu.getMenu().hasVisibleItems()) {
                popupMenu.show();
            }
        }
    }
}
