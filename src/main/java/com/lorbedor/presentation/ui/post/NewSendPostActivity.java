/*
 * Composes a new post or vote, or a reply to a post, task, project or schedule, with the branch
 * picked by mSendType. setView sets up the title, toolbar buttons and editor listeners for that
 * type, and initData loads any attachments passed in plus a saved draft. Event-bus subscribers
 * then add pictures, documents, @-mentions, tags and a location as the picker screens report back.
 * Four lists hold the shared attachment state: pictures and videos, documents that need uploading,
 * knowledge-base documents, and the combined document list shown to the user; every add or delete
 * must keep the last three in step. send refuses while any upload is incomplete; it then either
 * calls the presenter directly or opens the range picker, and onSelectRangeResult makes the final
 * presenter call.
 */
package com.lorbedor.presentation.ui.post;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.bigfat.library.DotsView;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.emoji.SmileyParser;
import com.lorbedor.app.views.gifview.MyEditTextEx;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote.Option;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentVM;
import com.lorbedor.domain.viewdata.task.vm.ProjectCommentVM;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchConvertFactory;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.map.UpLoadLocation;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.adapter.SendPostDocumentAdapter;
import com.lorbedor.presentation.ui.post.adapter.SendPostPictureAdapter;
import com.lorbedor.presentation.ui.post.adapter.SendVoteAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.component.PostComponent;
import com.lorbedor.presentation.ui.post.event.EventCloseNewSend;
import com.lorbedor.presentation.ui.post.event.EventSelectPostAddress;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectTagResultEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.model.IPostDoc;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.post.view.INewSendPostView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.util.audio.Compressor;
import com.lorbedor.presentation.util.audio.InitListener;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.lorbedor.presentation.util.view.input.ChatEmoji;
import com.lorbedor.presentation.util.view.input.FaceAdapter;
import com.lorbedor.presentation.util.view.input.ViewPagerAdapter;
import com.lorbedor.presentation.util.view.span.AtAllColorSpan;
import com.lorbedor.presentation.util.view.span.AtAllSpannable;
import com.lorbedor.presentation.util.view.span.AtUserSpannable;
import com.lorbedor.presentation.util.view.span.GroupColorSpan;
import com.lorbedor.presentation.util.view.span.GroupSpannable;
import com.lorbedor.presentation.util.view.span.SpanUtil;
import com.lorbedor.presentation.util.view.span.TagColorSpan;
import com.lorbedor.presentation.util.view.span.TagSpannable;
import com.lorbedor.presentation.util.view.span.UserColorSpan;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class NewSendPostActivity extends BaseActivityV2 implements INewSendPostView {

    private static final String TAG = "NewSendPostActivity";
    /**
     * Dagger injects this presenter in initInjector; bindPresenter hands the same instance to the
     * base activity, and every network send and upload goes through it.
     */
    @Inject
    ISendPostPresenter mSendPostPresenter;

    /**
     * When true, a successful task reply or post opens home tab 1 and posts a sticky
     * ShareSuccessEvent; for posts this replaces the SendPostResultEvent.
     */
    @Arg @Required(false)
    boolean isShare;
    /**
     * A value outside SendType takes the SEND_POST branch in setView, but send, showAtDialog and
     * onSelectRangeResult do nothing for it.
     */
    @Arg @SendType int mSendType ;//1-发布新帖;2-回复帖子;3-回复任务;4-回复项目;5-发投票;6-回复日程
    /**
     * Passed along with this class to every picker this screen opens, and checked against each
     * returned event through check(class, mSourceId).
     */
    @Arg String mSourceId;//帖子repostId或taskId或projectId
    /**
     * Read only by sendScheduleReply.
     */
    @Arg @Required(false) String mRecurTime;
    @Arg @Required(false) String mShareText;
    @Arg @Required(false) String mShareLinkURL;
    @Arg @Required(false) String mShareLinkTitle;
    /**
     * Sent only with project replies; the paired name on the next line only changes the editor
     * hint.
     */
    @Arg @Required(false) String mReply2UserId;
    @Arg @Required(false) String mReply2UserName;
    /**
     * Passed unchanged to each reply call of the presenter.
     */
    @Arg String mReplyId;
    /**
     * initData truncates this to MAX_COUNT and sorts each file into a video, a picture or a
     * document by its path.
     */
    @Arg @Required(false) ArrayList<File> mShareFileList;
    /**
     * Forwarded to the range picker as its default group.
     */
    @Arg @Required(false) String mDefaultShareGroupId;
    /**
     * Carried in each result event posted after a successful send.
     */
    @Arg Class mClass;
    /**
     * initData truncates this to MAX_COUNT and turns each entry into a picture or video upload
     * item.
     */
    @Arg @Required(false) ArrayList<ImageFile> mSelectedImageFileList;//本地相册或拍照的图片列表
    /**
     * initData splits these into picture or video entries and knowledge documents by node name;
     * none of them triggers an upload call there.
     */
    @Arg @Required(false) ArrayList<Node> mSelectNodeList;
    @BindView(R.id.et_content) MyEditTextEx mEtContent;
    @BindView(R.id.tv_link_title) TextView mTvLinkTitle;
    @BindView(R.id.chb_repost) CheckBox mChbRepost;
    @BindView(R.id.iv_tag) ImageView mIvTag;
    @BindView(R.id.iv_at) ImageView mIvAt;
    @BindView(R.id.iv_face) ImageView mIvFace;
    @BindView(R.id.iv_pic) ImageView mIvPic;
    @BindView(R.id.iv_doc) ImageView mIvDoc;
    @BindView(R.id.iv_location) ImageView mIvLocation;
    @BindView(R.id.tv_location) DrawableBoundsTextView mTvLocation;
    @BindView(R.id.ll_post_link) LinearLayout mLlPostLink;
    @BindView(R.id.ll_bottom_operate) LinearLayout mLlBottomOperate;
    @BindView(R.id.iv_link_thumb) ImageView mIvLinkThumb;
    @BindView(R.id.rv_picture) RecyclerView mRvPicture;
    @BindView(R.id.rv_document) RecyclerView mRvDocument;
    @BindView(R.id.rv_vote_options) RecyclerView mRvVoteOptions;
    @BindView(R.id.rl_add_option) TextView mRlAddOption;
    /**
     * Its pages are the emoji grids built in initExpressionView, and the DotsView below mirrors
     * the current page.
     */
    @BindView(R.id.vp_expression) ViewPager mVpExpression;
    //dots
    @BindView(R.id.dv_expression) DotsView mDvExpression;
    @BindView(R.id.ll_expression) LinearLayout mLlExpression;
    @BindView(R.id.layout_dead_line) RelativeLayout mLayoutDeadLine;
    @BindView(R.id.sw_anonymous) SwitchButton mSwAnonymous;
    @BindView(R.id.tv_dead_line) TextView mTvDeadLine;
    @BindView(R.id.vote_view) View mVoteView;
    @BindView(R.id.layout_option_count) RelativeLayout mLayoutOptionCount;
    @BindView(R.id.tv_option_count) TextView mTvOptionCount;

    /**
     * Null until an EventSelectPostAddress arrives; while null, changeLocationToJson returns an
     * empty string.
     */
    private Location mCurrentLocation;
    private SendPostPictureAdapter mSendPostPictureAdapter;
    private SendPostDocumentAdapter mSendPostDocumentAdapter;
    /**
     * The picture adapter is built on this same list object, so each change must be followed by a
     * notify call; doUploadPictureTask also locks on it.
     */
    private final ArrayList<PostUploadPicInfo> mPostUploadPicInfoList = new ArrayList<>();
    /**
     * Every entry here is also added to mIPostDocList; only this document list is checked by
     * checkUploadFinish.
     */
    private final ArrayList<PostUploadDocInfo> mPostUploadDocInfoList = new ArrayList<>();
    /**
     * Every entry here is also in mIPostDocList; these need no upload step, so checkUploadFinish
     * ignores them.
     */
    private final ArrayList<PostDocFromKnowledge> mPostDocFromKnowledgeList = new ArrayList<>();
    private MaterialDialog mCompressDialog;
    private MaterialDialog mSendingDialog;
    /**
     * Read only by finish, which saves the editor text when true and clears the saved draft when
     * false.
     */
    private boolean mSaveDraft = false;
    private static final String SAVE_POST_DRAFT_KEY = "SAVE_POST_DRAFT";
    /**
     * The combined list the document adapter displays: each PostUploadDocInfo and
     * PostDocFromKnowledge is held here and in its own typed list, and the delete handler removes
     * it from both.
     */
    private ArrayList<IPostDoc> mIPostDocList = new ArrayList<>();
    /**
     * setVoteView seeds two empty options; the whole list goes to sendVotePost.
     */
    private ArrayList<Option> mVoteOptionList = new ArrayList<>();
    private Calendar mVoteDeadLine;
    /**
     * Kept in step with the ViewPager so the grid click handler reads its emoji from the adapter
     * of the visible page.
     */
    private int currentExpressionPage = 0;
    private List<FaceAdapter> faceAdapterList;
    private ArrayList<View> mExpressionViewList;
    private List<List<ChatEmoji>> mEmojiList;
    private SendVoteAdapter mSendVoteAdapter;
    /**
     * Set when an option's picture button is clicked; in vote mode the next image result is stored
     * into the option at this index.
     */
    private int mCurrentVotePosition = -1;
    /**
     * The shared limit for pictures plus documents, used by calculateSelectableCount and by the
     * truncation in initData.
     */
    private static final int MAX_COUNT = 10;
    /**
     * A 1-based count of choices each voter may pick; the picker dialog shows it as the 0-based
     * index mCanVoteOptionCount - 1.
     */
    private int mCanVoteOptionCount = 1;
    /**
     * Created in setView and handed to the presenter; the load result is only logged, so the
     * presenter receives it either way.
     */
    private Compressor mCompressor;

    /**
     * Source-retention int constants for mSendType; the values match the numbered list in the
     * comment on that field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SendType {
        int SEND_POST = 1;
        int REPLY_POST = 2;
        int REPLY_TASK = 3;
        int REPLY_PROJECT = 4;
        int SEND_VOTE = 5;
        int REPLY_SCHEDULE = 6;
    }

    /**
     * Each constant is a string resource id, used both to label the @ dialog items and, through
     * getAtStringType, to map the tapped label back to a constant.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface AtString {
        int AT_USER = R.string.at_user;
        int AT_GROUP = R.string.at_group;
        int INPUT_AT = R.string.i_want_to_input_at;
        int AT_ALL_POST_MEMBERS = R.string.at_post_participate_member;
        int AT_ALL_TASK_MEMBERS = R.string.at_task_all_member;
        int AT_ALL_PROJECT_MEMBERS = R.string.at_project_all_member;
        int AT_ALL_SCHEDULE_MEMBERS = R.string.at_schedule_all_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_post;
    }

    /**
     * Runs Dagger injection, then argument injection, then event-bus registration. Because
     * onHandleFileDispatch is a sticky subscriber, a pending sticky EventFileDispatch is delivered
     * as soon as registration happens. onDestroy undoes the registration.
     */
    @Override
    protected void initInjector() {
        PostComponent component = DaggerPostComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    /**
     * The finish item is enabled only when the editor holds non-blank text. afterTextChanged calls
     * invalidateOptionsMenu, so this re-runs after every edit.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_finish, menu);
        menu.findItem(R.id.menu_finish).setEnabled(!StringUtil.isBlank(mEtContent.getText().toString()));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The finish item is the only menu action handled here; every other id goes straight to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_finish:
                send();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSendPostPresenter;
    }

    /**
     * Builds every view-level behaviour. It depends on the bound views and on the injected
     * arguments such as mSendType, mShareText and mReply2UserName.
     */
    @Override
    protected void setView() {
        mCompressor = new Compressor(this);
        mCompressor.loadBinary(new InitListener() {@Override
            public void onLoadSuccess() {
                Log.v(TAG, "load library succeed");
            }@Override
            public void onLoadFail(String reason) {
                Log.i(TAG, "load library fail:" + reason);
            }
        });
        mSendPostPresenter.setCompressor(mCompressor);
        // A reply-to name only replaces the hint; the name is not inserted into the text.
        if (!TextUtils.isEmpty(mReply2UserName)) {
            mEtContent.setHint(getString(R.string.reply_to_user_format, mReply2UserName));
        }
        // SEND_POST shares its branch with default, so an unknown type gets the post title and the
        // share-link handling.
        switch (mSendType) {
            case SendType.SEND_POST:
            default:
                setTitle(R.string.send_post);
                mIvTag.setVisibility(View.VISIBLE);
                dealShareLinkView();
                break;
            case SendType.REPLY_POST:
                setTitle(R.string.reply_trend);
                mIvTag.setVisibility(View.VISIBLE);
                // The repost checkbox appears only for post replies; its state decides whether
                // sendPostReply sends directly or goes through the range picker first.
                mChbRepost.setVisibility(View.VISIBLE);
                break;
            case SendType.REPLY_TASK:
                setTitle(R.string.reply_task);
                mIvTag.setVisibility(View.GONE);
                // Task replies prefill shared text plus a newline and put the cursor at the end,
                // the same as the plain-text branch of dealShareLinkView.
                if (!TextUtils.isEmpty(mShareText)) {
                    mEtContent.setText(mShareText);
                    mEtContent.append("\n");
                    mEtContent.setSelection(mEtContent.getText().length());
                }
                break;
            case SendType.REPLY_PROJECT:
                setTitle(R.string.reply_project);
                mIvTag.setVisibility(View.GONE);
                break;
            // Votes show the option panel and hide the picture and document buttons, so
            // attachments are added mainly through option pictures.
            case SendType.SEND_VOTE:
                setTitle(R.string.send_vote);
                mVoteView.setVisibility(View.VISIBLE);
                mIvTag.setVisibility(View.VISIBLE);
                mIvPic.setVisibility(View.GONE);
                mIvDoc.setVisibility(View.GONE);
                break;
            case SendType.REPLY_SCHEDULE:
                setTitle(R.string.reply_schedule);
                mIvTag.setVisibility(View.GONE);
                break;
        }
        // Only vote mode reacts to focus: the bottom toolbar shows while the editor has focus, and
        // losing focus also closes the emoji panel.
        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mSendType == SendType.SEND_VOTE) {
                    if (hasFocus) {
                        mLlBottomOperate.setVisibility(View.VISIBLE);
                    }
                    else {
                        hideExpressionView();
                        mLlBottomOperate.setVisibility(View.GONE);
                    }
                }
            }
        });
        // On a backspace press with the cursor past position 0, SpanUtil tries to delete a whole
        // user span, then a group span, then an at-all span. Returning true consumes the key, so
        // the default one-character delete is skipped once a span has been removed.
        mEtContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    int selection = mEtContent.getSelectionStart();
                    if (selection > 0) {
                        return SpanUtil.deleteWholeColorSpan(mEtContent, UserColorSpan.class)
                                || SpanUtil.deleteWholeColorSpan(mEtContent, GroupColorSpan.class)
                                || SpanUtil.deleteWholeColorSpan(mEtContent, AtAllColorSpan.class);
                    }
                }
                return false;
            }
        });
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final Editable editable = mEtContent.getText();
                final int selection = mEtContent.getSelectionStart();
                if (before <= 0) {
                    if (s.subSequence(0, selection).toString().endsWith("@")) {
                        // The @ dialog opens only when the @ is at the start of the text or
                        // follows a character that is not a letter. For example, in "hi @" the
                        // character before @ is a space, so the dialog opens; in "ab@" it is 'b',
                        // so the @ stays plain text.
                        if (s.length() < 2 || selection == 1 || !StringUtil.isLetter(s.charAt(selection - 2))) {
                            showAtDialog(true);
                        }
                    }
                    else if (s.subSequence(0, selection).toString().endsWith("#")) {
                        switch (mSendType) {
                            case SendType.SEND_VOTE:
                            case SendType.SEND_POST:
                            case SendType.REPLY_POST:
                                TagColorSpan[] tagColorSpans = editable.getSpans(0, selection, TagColorSpan.class);
                                // The dialog is skipped when the last tag span before the cursor
                                // ends exactly at the cursor.
                                if (tagColorSpans.length == 0 || (tagColorSpans.length > 0 && editable.getSpanEnd(tagColorSpans[tagColorSpans.length - 1]) != selection)) {
                                    showTagDialog();
                                }
                                break;
                        }
                    }
                }
                // Every edit runs the same three span types that the delete-key handler works with
                // through SpanUtil.removeColorSpan.
                SpanUtil.removeColorSpan(mEtContent, UserColorSpan.class);
                SpanUtil.removeColorSpan(mEtContent, GroupColorSpan.class);
                SpanUtil.removeColorSpan(mEtContent, AtAllColorSpan.class);
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the finish item's enabled state after each edit through
                // onCreateOptionsMenu.
                invalidateOptionsMenu();
            }
        });
        // Each click subscription is bound to the destroy event so it stops with the activity;
        // tapping the editor only closes the emoji panel.
        RxViewUtil.clicks(mEtContent).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideExpressionView();
            }
        });
        RxViewUtil.clicks(mIvTag).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideExpressionView();
                KeyBoardUtils.hideKeyboard(mIvTag);
                gotoSelectTagPage();
            }
        });
        // Passes false, so the @ dialog opened from the toolbar has no "input @" item.
        RxViewUtil.clicks(mIvAt).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideExpressionView();
                KeyBoardUtils.hideKeyboard(mIvTag);
                showAtDialog(false);
            }
        });
        // Toggles the emoji panel, and hides the keyboard only when the panel is opening.
        RxViewUtil.clicks(mIvFace).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mLlExpression.getVisibility() == View.VISIBLE) {
                    mLlExpression.setVisibility(View.GONE);
                }
                else {
                    mLlExpression.setVisibility(View.VISIBLE);
                    KeyBoardUtils.hideKeyboard(mLlExpression);
                }
            }
        });
        // The picture button opens the video record screen with this class and mSourceId; its
        // result comes back through onEventRecordVideo.
        RxViewUtil.clicks(mIvPic).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideExpressionView();
                KeyBoardUtils.hideKeyboard(mIvPic);
                Bundler.videoRecordActivity(mSourceId, NewSendPostActivity.class).start(NewSendPostActivity.this);
            }
        });
        // The document button opens the combined image and file selector fragment, not
        // gotoSelectDocPage.
        RxViewUtil.clicks(mIvDoc).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideExpressionView();
                KeyBoardUtils.hideKeyboard(mIvPic);
                gotoSelectImagePage();
            }
        });
        // The picked address comes back as EventSelectPostAddress, handled by
        // onEventSelectPostAddress.
        RxViewUtil.clicks(mIvLocation).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.selectPostAddressActivity().start(NewSendPostActivity.this);
            }
        });
        // A three-column grid over mPostUploadPicInfoList itself, so any change to the list must
        // be followed by a notify call.
        mSendPostPictureAdapter = new SendPostPictureAdapter(this, mPostUploadPicInfoList);
        mRvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        mRvPicture.setAdapter(mSendPostPictureAdapter);
        mSendPostPictureAdapter.setPictureItemClickListener(new SendPostPictureAdapter.OnPictureItemClickListener() {
            @Override
            public void onPictureItemClick(int position, PostUploadPicInfo postUploadPicInfo) {
                gotoViewPicturePage(position);
            }
            // An item with status 2 is flagged isCanceled before it is removed, so anything still
            // holding that object can see it was dropped. The removal is by object, not by index.
            @Override
            public void onDelClick(int position) {
                PostUploadPicInfo picInfo = mPostUploadPicInfoList.get(position);
                if (picInfo.status == 2) {
                    picInfo.isCanceled = true;
                }
                mPostUploadPicInfoList.remove(picInfo);
                mSendPostPictureAdapter.notifyDataSetChanged();
            }
            @Override
            public void onAddPictureClick() {
                gotoSelectImagePage();
            }
        });
        mSendPostDocumentAdapter = new SendPostDocumentAdapter(this, mIPostDocList);
        mRvDocument.setLayoutManager(new LinearLayoutManager(this));
        mRvDocument.setAdapter(mSendPostDocumentAdapter);
        mSendPostDocumentAdapter.setOnDocumentItemClickListener(new SendPostDocumentAdapter.OnDocumentItemClickListener() {
            @Override
            public void onDelDocClick(int position) {
                IPostDoc postDoc = mIPostDocList.get(position);
                if (postDoc instanceof PostUploadDocInfo) {
                    PostUploadDocInfo docInfo = (PostUploadDocInfo) postDoc;
                    if (docInfo.status == 2) {
                        docInfo.isCanceled = true;
                    }
                    if (mPostUploadDocInfoList.contains(docInfo)) {
                        mPostUploadDocInfoList.remove(docInfo);
                    }
                }
                else if (postDoc instanceof PostDocFromKnowledge) {
                    if (mPostDocFromKnowledgeList.contains(postDoc)) {
                        mPostDocFromKnowledgeList.remove(postDoc);
                    }
                }
                mIPostDocList.remove(postDoc);
                mSendPostDocumentAdapter.notifyDataSetChanged();
            }
            @Override
            public void docFileClick(int position) {
                IPostDoc postDoc = mIPostDocList.get(position);
                if (postDoc instanceof PostUploadDocInfo) {
                    if (FileUtil.isLinkFile(postDoc.getFileName())) {
                        PreviewUtil.previewFile(NewSendPostActivity.this, 4, postDoc);
                    }
                }
            }
        });
        // The vote widgets are built only in vote mode, so mSendVoteAdapter and the deadline stay
        // null for the other types.
        if (mSendType == SendType.SEND_VOTE) {
            setVoteView();
        }
        initExpressionView();
        mVpExpression.setAdapter(new ViewPagerAdapter(mExpressionViewList));
        // The dot count equals the number of emoji pages, and the page listener keeps the current
        // dot and currentExpressionPage in step.
        mDvExpression.setCount(mVpExpression.getAdapter().getCount());
        currentExpressionPage = 0;
        mVpExpression.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                currentExpressionPage = position;
                mDvExpression.setCurrent(mVpExpression.getCurrentItem());
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * A share link takes precedence over share text. With a link, the picture and document buttons
     * are hidden, the title falls back to the URL when empty, and the editor is set to a fixed
     * share-link string.
     */
    private void dealShareLinkView() {
        if (!TextUtils.isEmpty(mShareLinkURL)) {
            mIvDoc.setVisibility(View.GONE);
            mIvPic.setVisibility(View.GONE);
            mLlPostLink.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mShareLinkTitle)) {
                mShareLinkTitle = mShareLinkURL;
            }
            mEtContent.setText(R.string.share_link);
            mEtContent.setSelection(mEtContent.getText().length());
            mTvLinkTitle.setText(mShareLinkTitle);
        }
        else if (!TextUtils.isEmpty(mShareText)) {
            mEtContent.setText(mShareText);
            mEtContent.append("\n");
            mEtContent.setSelection(mEtContent.getText().length());
        }
    }

    /**
     * Opens a source chooser when slots remain: item 0 selects a local file, item 1 a knowledge
     * file limited to the remaining count. Vote mode matches no case here, so it gets no dialog.
     */
    @Override
    public void gotoSelectDocPage() {
        final int selectableCount = calculateSelectableCount();
        if (selectableCount <= 0) {
            showError(new CustomException(getString(R.string.post_max_file_count)));
        }
        else {
            switch (mSendType) {
                case SendType.SEND_POST:
                case SendType.REPLY_POST:
                case SendType.REPLY_TASK:
                case SendType.REPLY_PROJECT:
                case SendType.REPLY_SCHEDULE:
                    new MaterialDialog.Builder(this)
                            .items(R.array.document_sources)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    switch (which) {
                                        case 0:
                                            gotoSelectDocFromLocalPage();
                                            break;
                                        case 1:
                                            gotoSelectDocFromKnowledgePage(selectableCount);
                                            break;
                                    }
                                }
                            })
                            .build()
                            .show();
                    break;
            }
        }
    }

    /**
     * Starts with two blank options. The layout manager refuses vertical scrolling, so the option
     * list itself never scrolls.
     */
    @Override
    public void setVoteView() {
        mVoteOptionList.add(new Option());
        mVoteOptionList.add(new Option());
        mSendVoteAdapter = new SendVoteAdapter(this, mVoteOptionList);
        mRvVoteOptions.setLayoutManager(new LinearLayoutManager(this) {@Override
        public boolean canScrollVertically() {
            return false;
        }});
        mRvVoteOptions.setAdapter(mSendVoteAdapter);
        mSendVoteAdapter.setVoteOptionClickListener(new SendVoteAdapter.OnVoteOptionClickListener() {
            @Override
            public void onOptionPicClick(int position) {
                mCurrentVotePosition = position;
                gotoSelectVoteOptionPicPage();
            }
            // After a deletion the allowed-choice count falls back to 1 when it exceeds the
            // remaining options; for example, with 3 options and a count of 3, deleting one leaves
            // 2 options and a count of 1.
            @Override
            public void onOptionDelClick(int position) {
                mVoteOptionList.remove(position);
                mSendVoteAdapter.notifyDataSetChanged();
                if (mCanVoteOptionCount > mVoteOptionList.size()) {
                    mCanVoteOptionCount = 1;
                }
                mTvOptionCount.setText(String.valueOf(mCanVoteOptionCount));
            }
        });
        // New options are appended, so only the last position is reported as inserted.
        RxViewUtil.clicks(mRlAddOption).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mVoteOptionList.add(new Option());
                mSendVoteAdapter.notifyItemInserted(mVoteOptionList.size() - 1);
            }
        });
        RxViewUtil.clicks(mLayoutOptionCount).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                selectVoteCount();
            }
        });
        // The default deadline is two days ahead at the current time; opened at 14:37 on the 10th,
        // it reads the 12th, hour 14.
        mVoteDeadLine = Calendar.getInstance();
        mVoteDeadLine.add(Calendar.DAY_OF_YEAR, 2);
        setVoteDeadLineText();
        RxViewUtil.clicks(mLayoutDeadLine).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                selectVoteDeadline();
            }
        });
        mTvOptionCount.setText(String.valueOf(mCanVoteOptionCount));
    }

    /**
     * The minute is zeroed before the picker opens, so it starts on the hour. The callback
     * replaces the deadline with the picked date, sets the picked hour and forces the minute back
     * to 0.
     */
    @Override
    public void selectVoteDeadline() {
        final SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {}
            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                mVoteDeadLine = selectedDate.getStartDate();
                mVoteDeadLine.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mVoteDeadLine.set(Calendar.MINUTE, 0);
                setVoteDeadLineText();
            }
        });
        mVoteDeadLine.set(Calendar.MINUTE, 0);
        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;
        // displayOptions is non-zero here, so the pair's first element is true; only the options
        // in the second element reach the fragment.
        displayOptions |= 3;
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);
        options.setDateParams(mVoteDeadLine);
        options.setTimeParams(mVoteDeadLine.get(Calendar.HOUR_OF_DAY), mVoteDeadLine.get(Calendar.MINUTE), false);
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>((displayOptions != 0) ? true : false, options);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        FragmentManager fm = getSupportFragmentManager();
        String tag = SublimePickerFragment.TAG;
        if (pickerFrag instanceof DialogFragment) {
            // Shown through VdsAgent's DialogFragment helper rather than a direct show call on
            // this branch.
            VdsAgent.showDialogFragment((DialogFragment) pickerFrag, fm, tag);
        }
        else {
            pickerFrag.show(fm, tag);
        }
    }

    /**
     * Formats the deadline to hour precision, for example 2024-03-12 14, matching the zeroed
     * minutes.
     */
    @Override
    public void setVoteDeadLineText() {
        mTvDeadLine.setText(getString(R.string.vote_dead_line_format, DateUtil.getStr(mVoteDeadLine.getTime(), "yyyy-MM-dd HH")));
    }

    /**
     * Lists "1" up to the current option count and preselects the current count. Picking index i
     * stores i + 1, so choosing the third entry of four gives 3.
     */
    @Override
    public void selectVoteCount() {
        final String[] options = new String[mVoteOptionList.size()];
        for (int i = 0; i < mVoteOptionList.size() ; i++) {
            options[i] = String.valueOf(i + 1);
        }
        new MaterialDialog.Builder(this)
                .title(R.string.allow_vote_numbers)
                .titleGravity(GravityEnum.START)
                .autoDismiss(true)
                .items(options)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(mCanVoteOptionCount - 1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        mCanVoteOptionCount = i + 1;
                        mTvOptionCount.setText(String.valueOf(mCanVoteOptionCount));
                        materialDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * The chosen image returns through onSelectImagesResult, which in vote mode stores it into the
     * option at mCurrentVotePosition.
     */
    @Override
     public void gotoSelectVoteOptionPicPage() {
        Bundler.imageSelectorActivity(true, 1, true, getClass(), mSourceId).start(this);
    }

    /**
     * Blocks every send type until checkUploadFinish passes. Posts and votes always go through the
     * range picker first; replies go to the presenter directly, except a post reply with repost
     * checked.
     */
    @Override
    public void send() {
        if (!checkUploadFinish()) {
            showError(new CustomException(getString(R.string.post_img_or_doc_holding)));
        }
        else {
            switch (mSendType) {
                case SendType.SEND_POST:
                    gotoSelectRangePage();
                    break;
                case SendType.REPLY_POST:
                    sendPostReply();
                    break;
                case SendType.REPLY_TASK:
                    sendTaskReply();
                break;
                case SendType.REPLY_PROJECT:
                    sendProjectReply();
                break;
                case SendType.SEND_VOTE:
                    sendVote();
                    break;
                case SendType.REPLY_SCHEDULE:
                    sendScheduleReply();
                    break;

            }
        }
    }

    /**
     * Schedule replies are the only send that includes mRecurTime.
     */
    private void sendScheduleReply() {
        mSendPostPresenter.sendScheduleReply(mSourceId, mEtContent.getText(), mRecurTime, mReplyId,
                mPostUploadPicInfoList, mPostUploadDocInfoList, mPostDocFromKnowledgeList, changeLocationToJson());
    }

    // Finished only when every picture and document has status 1
    private boolean checkUploadFinish() {
        for (PostUploadPicInfo picInfo : mPostUploadPicInfoList) {
            if (picInfo.status != 1) {
                return false;
            }
        }
        for (PostUploadDocInfo docInfo : mPostUploadDocInfoList) {
            if (docInfo.status != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends straight to the presenter; no range step is involved.
     */
    @Override
    public void sendTaskReply() {
        mSendPostPresenter.sendTaskReply(mSourceId, mReplyId, mEtContent.getText(), mPostUploadPicInfoList, mPostUploadDocInfoList, mPostDocFromKnowledgeList, changeLocationToJson());
    }

    @Override
    public void sendProjectReply() {
        // Project replies are the only send that includes mReply2UserId.
        mSendPostPresenter.sendProjectReply(mSourceId, mReplyId, mReply2UserId, mEtContent.getText(), mPostUploadPicInfoList, mPostUploadDocInfoList, changeLocationToJson(), mPostDocFromKnowledgeList);
    }

    /**
     * Builds the items by send type: posts and votes offer user and group, while each reply type
     * adds its own all-members entry and user, and only post replies also offer group. An unknown
     * type returns without showing anything.
     */
    @Override
    public void showAtDialog(boolean isShowInputAt) {
        final ArrayList<String> dialogItemStrList = new ArrayList<>();
        if (isShowInputAt) {
            dialogItemStrList.add(getString(AtString.INPUT_AT));
        }
        switch (mSendType) {
            case SendType.SEND_POST:
            case SendType.SEND_VOTE:
                dialogItemStrList.add(getString(AtString.AT_USER));
                dialogItemStrList.add(getString(AtString.AT_GROUP));
                break;
            case SendType.REPLY_POST:
                dialogItemStrList.add(getString(AtString.AT_ALL_POST_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_USER));
                dialogItemStrList.add(getString(AtString.AT_GROUP));
                break;
            case SendType.REPLY_TASK:
                dialogItemStrList.add(getString(AtString.AT_ALL_TASK_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_USER));
                break;
            case SendType.REPLY_PROJECT:
                dialogItemStrList.add(getString(AtString.AT_ALL_PROJECT_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_USER));
                break;
            case SendType.REPLY_SCHEDULE:
                dialogItemStrList.add(getString(AtString.AT_ALL_SCHEDULE_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_USER));
                break;
            default:
                return;
        }
        new MaterialDialog.Builder(this)
                .items(dialogItemStrList)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Maps the tapped label back to its resource id. INPUT_AT matches no case,
                        // so choosing it just closes the dialog and leaves the typed @ as plain
                        // text.
                        switch (getAtStringType(text.toString())) {
                            case AtString.AT_GROUP:
                                deleteAt();
                                // Group mentions pass select type 10 and user mentions pass 9; the
                                // picks return through onSelectGroupResult and
                                // onSelectContactResult.
                                gotoAtPage(10);
                                break;
                            case AtString.AT_ALL_POST_MEMBERS:
                                insertAtAll(1);
                                break;
                            case AtString.AT_ALL_PROJECT_MEMBERS:
                                insertAtAll(3);
                                break;
                            case AtString.AT_ALL_SCHEDULE_MEMBERS:
                                insertAtAll(4);
                                break;
                            case AtString.AT_ALL_TASK_MEMBERS:
                                insertAtAll(2);
                                break;
                            case AtString.AT_USER:
                                deleteAt();
                                gotoAtPage(9);
                                break;
                        }
                    }

                    // Removes a typed @ right before the cursor, then inserts the at-all span
                    // there. The type number follows the reply kind: 1 post, 2 task, 3 project, 4
                    // schedule.
                    private void insertAtAll(int type) {
                        deleteAt();
                        AtAllSpannable atAllPostMember = AtAllSpannable.newInstance(type);
                        int selection = mEtContent.getSelectionStart();
                        mEtContent.getText().replace(selection, selection, atAllPostMember);
                    }

                    // Deletes only when the character just before the cursor is @. When the dialog
                    // came from the toolbar button there is usually none, so nothing is removed.
                    public void deleteAt() {
                        Editable editable = mEtContent.getText();
                        int selection = mEtContent.getSelectionStart();
                        if (selection > 0 && editable.toString().substring(selection - 1, selection).equals("@")) {
                            editable.replace(selection - 1, selection, "");
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Only item 1 acts; it removes a typed # before the cursor and opens the tag page. Other items
     * just close the dialog.
     */
    @Override
    public void showTagDialog() {
        new MaterialDialog.Builder(this)
                .items(R.array.post_tag_dialog)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 1:
                                deleteSharp();
                                gotoSelectTagPage();
                                break;
                        }
                    }
                    public void deleteSharp() {
                        Editable editable = mEtContent.getText();
                        int selection = mEtContent.getSelectionStart();
                        if (selection > 0 && editable.toString().substring(selection - 1, selection).equals("#")) {
                            editable.replace(selection - 1, selection, "");
                        }
                    }
                })
                .build()
                .show();
    }

    @Override
    public void gotoAtPage(int selectType) {
        // Passes this class and mSourceId so the contact or group result event can be matched in
        // its check.
        Bundler.addressBookSelectActivity(selectType, getClass(), mSourceId).start(this);
    }

    @Override
    public void gotoViewPicturePage(int position) {
        // Previews the live picture list starting at the tapped position.
        PreviewUtil.previewEditingImage(this, mPostUploadPicInfoList, position);
    }

    @Override
    public void gotoSelectDocFromKnowledgePage(int selectableCount) {
        // selectableCount caps how many knowledge files the picker allows.
        Bundler.selectFileActivity(selectableCount).mClass(getClass()).mId(mSourceId).start(this);
    }

    @Override
    public void gotoSelectDocFromLocalPage() {
        // Passes null as the first argument and this class with mSourceId for matching the
        // FileSelectResultEvent.
        Bundler.selectFileWayActivity(null, NewSendPostActivity.class, mSourceId).start(this);
    }

    @Override
    public void gotoSelectTagPage() {
        // The chosen tag returns as SelectTagResultEvent, which onSelectTagResult inserts without
        // any source check.
        Bundler.selectPostTagActivity().start(this);
    }

    @Override
    public void hideExpressionView() {
        if (mLlExpression.getVisibility() == View.VISIBLE) {
            mLlExpression.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the three optional launch lists, then any saved draft. Each list is capped to
     * MAX_COUNT on its own, so the combined count is not checked here.
     */
    @Override
    protected void initData() {
        if (null != mSelectedImageFileList && mSelectedImageFileList.size() > 0) {
            // For example, 12 selected images keep only the first 10 and show the max-count toast.
            if (mSelectedImageFileList.size() > MAX_COUNT) {
                mSelectedImageFileList = new ArrayList<>(mSelectedImageFileList.subList(0, MAX_COUNT));
                Toastor.showLongToast(this, R.string.post_max_file_count);
            }
            for (ImageFile imageFile : mSelectedImageFileList) {
                if (imageFile.isVideo) {
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(
                            imageFile.path,
                            1,
                            imageFile.isOriginFile,
                            imageFile.isVideo,
                            imageFile.duration
                    ));
                }
                else {
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(
                            imageFile.path,
                            imageFile.isOriginFile
                    ));
                }
            }
            mSendPostPictureAdapter.notifyDataSetChanged();
            // Only image-list entries start uploading here; the call starts at most one status-0
            // item.
            doUploadPictureTask();
        }
        if ((null != mShareFileList) && (mShareFileList.size() != 0)) {
            if (mShareFileList.size() > MAX_COUNT) {
                mShareFileList = new ArrayList<>(mShareFileList.subList(0, MAX_COUNT));
                Toastor.showLongToast(this, R.string.post_max_file_count);
            }
            for (File file : mShareFileList) {
                if (FileUtil.isVideo(file.getAbsolutePath())) {
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(
                            file.getAbsolutePath(),
                            1,
                            true,
                            true,
                            (int) FileUtil.getVideoDuration(this, file)
                    ));
                }
                else if (FileUtil.isPicture(file.getAbsolutePath())) {
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(
                            file.getAbsolutePath(),
                            true
                    ));
                }
                else {
                    PostUploadDocInfo uploadDocInfo = new PostUploadDocInfo(file.getPath());
                    mPostUploadDocInfoList.add(uploadDocInfo);
                    mIPostDocList.add(uploadDocInfo);
                }
            }
            mSendPostDocumentAdapter.notifyDataSetChanged();
            mSendPostPictureAdapter.notifyDataSetChanged();
            // Documents start before pictures, and each call starts at most one status-0 item of
            // its own list.
            doUploadDocumentTask();
            doUploadPictureTask();
        }
        // Knowledge nodes are sorted by name into picture, video or knowledge-document entries; no
        // upload call is made for them here.
        if (mSelectNodeList != null && mSelectNodeList.size() > 0) {
            for (int i = 0; i < mSelectNodeList.size(); i++) {
                Node node = mSelectNodeList.get(i);
                if (FileUtil.isPicture(node.node_name)) {
                    PostUploadPicInfo picInfo = new PostUploadPicInfo(node);
                    mPostUploadPicInfoList.add(picInfo);
                }
                else if (FileUtil.isVideo(node.node_name)) {
                    PostUploadPicInfo picInfo = new PostUploadPicInfo(node, true);
                    mPostUploadPicInfoList.add(picInfo);
                }
                else {
                    PostDocFromKnowledge docFromKnowledge = new PostDocFromKnowledge(node);
                    mPostDocFromKnowledgeList.add(docFromKnowledge);
                    mIPostDocList.add(docFromKnowledge    );
                }
            }
            mSendPostPictureAdapter.notifyDataSetChanged();
            mSendPostDocumentAdapter.notifyDataSetChanged();
        }
        // A non-empty saved draft replaces whatever the editor holds at this point, including
        // prefilled share text, and the cursor moves to its end.
        if (!TextUtils.isEmpty(util().preferenceManager().uGet(SAVE_POST_DRAFT_KEY, ""))) {
            mEtContent.setText(util().preferenceManager().uGet(SAVE_POST_DRAFT_KEY, ""));
            mEtContent.setSelection(mEtContent.getText().length());
        }
    }

    @Override
    public void gotoSelectRangePage() {
        // The chosen groups and projects return as SelectRangeResultEvent, which triggers the
        // actual send.
        Bundler.selectPostRangeActivity().mDefaultSharGroupId(mDefaultShareGroupId).start(this);
    }

    /**
     * Options are validated before the range picker opens, so an invalid vote never reaches
     * onSelectRangeResult.
     */
    @Override
    public void sendVote() {
        if(checkVoteOptions()) {
            gotoSelectRangePage();
        }
    }

    /**
     * Without repost, the reply is sent with false and null group and project lists. With repost
     * checked, the range picker opens and onSelectRangeResult sends it again with true and the
     * chosen ids.
     */
    @Override
    public void sendPostReply() {
        if (!mChbRepost.isChecked()) {
            mSendPostPresenter.sendPostReply(mSourceId, mReplyId, mEtContent.getText(), false, null, null, mPostUploadPicInfoList, mPostUploadDocInfoList, changeLocationToJson(), mPostDocFromKnowledgeList);
        }
        else {
            gotoSelectRangePage();
        }
    }

    /**
     * Locks the picture list and starts at most one upload per call: the first entry whose status
     * is 0. For statuses [1, 0, 0] only the second entry starts; the rest wait for a later call.
     */
    @Override
    public void doUploadPictureTask() {
        synchronized (mPostUploadPicInfoList) {
            for (PostUploadPicInfo picInfo : mPostUploadPicInfoList) {
                if (picInfo.status == 0) {
                    mSendPostPresenter.uploadSinglePicture(picInfo);
                    break;
                }
            }
        }
    }

    /**
     * The same one-at-a-time rule as doUploadPictureTask, applied to the list of documents that
     * need uploading.
     */
    @Override
    public void doUploadDocumentTask() {
        synchronized (mPostUploadDocInfoList) {
            for (PostUploadDocInfo docInfo : mPostUploadDocInfoList) {
                if (docInfo.status == 0) {
                    mSendPostPresenter.uploadSingleDocument(docInfo);
                    break;
                }
            }
        }
    }

    @Override
    public void updatePictureView() {
        mSendPostPictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateDocumentView() {
        mSendPostDocumentAdapter.notifyDataSetChanged();
    }

    /**
     * Free slots are MAX_COUNT minus pictures minus all documents. For example, 4 pictures and 3
     * documents leave 3. The result can go negative after initData, and callers treat anything at
     * or below 0 as full.
     */
    @Override
    public int calculateSelectableCount() {
        return MAX_COUNT - mPostUploadPicInfoList.size() - mIPostDocList.size();
    }

    /**
     * Kept so the result handlers can dismiss the selector once a result arrives; onDestroy clears
     * it.
     */
    private SelectFileV4Fragment selectFragment;

    /**
     * Opens the selector only when slots remain, with the remaining count as its limit. Videos are
     * always offered, but link files only for task and project replies.
     */
    @Override
    public void gotoSelectImagePage() {
        final int selectableCount = calculateSelectableCount();
        if (selectableCount > 0) {
             selectFragment = new SelectFileV4Fragment
                    .Builder(getSupportFragmentManager(), NewSendPostActivity.class, mSourceId)
                     .setShowVideoFile(true)
                     .setShowLinkFile(mSendType == SendType.REPLY_TASK || mSendType == SendType.REPLY_PROJECT)
                     .setMaxSelectCount(selectableCount)
                     .create();
             selectFragment.show();
        }
        else {
            showError(new CustomException(getString(R.string.post_max_file_count)));
        }
    }

    /**
     * The sending dialog is built once and reused. It cannot be dismissed by touching outside, and
     * hideLoading or finish closes it.
     */
    @Override
    public void showLoading() {
        if (mSendingDialog == null) {
            mSendingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.sending_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .build();
            mSendingDialog.setCanceledOnTouchOutside(false);
            mSendingDialog.show();
        }
        else {
            mSendingDialog.show();
        }
    }

    /**
     * Same lazy, reused pattern as showLoading, for the video-compression dialog.
     */
    @Override
    public void showCompressing() {
        if (mCompressDialog == null) {
            mCompressDialog = new MaterialDialog.Builder(this)
                    .content(R.string.compressing_video)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .build();
            mCompressDialog.setCanceledOnTouchOutside(false);
            mCompressDialog.show();
        }
        else {
            mCompressDialog.show();
        }
    }

    /**
     * Dismisses the selector before the match check, so even an event for another screen closes
     * it.
     */
    @Override
    @Subscribe
    public void onSelectImagesResult(final ImageSelectResultEvent imageSelectResultEvent) {
        dimissSelectFragment();
        if (imageSelectResultEvent.check(NewSendPostActivity.this.getClass(), mSourceId)) {
            // In vote mode one image goes to the option at mCurrentVotePosition. thumbnailPic is
            // set at once and its upload starts; uploadVotePicSuccess later fills originalPic by
            // matching that same path.
            if (mSendType == SendType.SEND_VOTE) {
                if (mCurrentVotePosition != -1) {
                    final String imagePath = imageSelectResultEvent.getSingleSelectedImagePath();
                    mVoteOptionList.get(mCurrentVotePosition).thumbnailPic = imagePath;
                    mSendPostPresenter.uploadVotePicture(new PostUploadPicInfo(imagePath, true));
                    mSendVoteAdapter.notifyDataSetChanged();
                }
            }
            else {
                // Other modes append every returned image or video without rechecking the
                // free-slot count, then start the first status-0 upload.
                final List<ImageFile> picList = imageSelectResultEvent.getSelectedImages();
                for (ImageFile imageFile : picList) {
                    if (imageFile.isVideo) {
                        mPostUploadPicInfoList.add(new PostUploadPicInfo(
                                imageFile.path,
                                1,
                                imageFile.isOriginFile,
                                imageFile.isVideo,
                                imageFile.duration
                        ));
                    }
                    else {
                        mPostUploadPicInfoList.add(new PostUploadPicInfo(
                                imageFile.path,
                                imageFile.isOriginFile
                        ));
                    }
                }
                mSendPostPictureAdapter.notifyDataSetChanged();
                doUploadPictureTask();
            }
        }
    }

    /**
     * A picked path must be non-empty and contain a dot, and a zero-size file is rejected. For
     * example, /sdcard/report.pdf becomes a document, while /sdcard/README shows the extension
     * error.
     */
    @Override
    @Subscribe
    public void onSelectFileResult(final FileSelectResultEvent fileSelectResultEvent) {
        dimissSelectFragment();
        if (fileSelectResultEvent.check(NewSendPostActivity.this.getClass(), mSourceId)) {
            String path = fileSelectResultEvent.getSelectedFilePath();
            if (!TextUtils.isEmpty(path)) {
                if (path.contains(".")) {
                    if (FileUtil.getFileSize(path) == 0) {
                        showError(new CustomException(getString(R.string.file_size_is_zero)));
                    }
                    else {
                        File file = new File(fileSelectResultEvent.getSelectedFilePath());
                        if (FileUtil.isVideo(file.getAbsolutePath())) {
                            mPostUploadPicInfoList.add(new PostUploadPicInfo(
                                    file.getAbsolutePath(),
                                    1,
                                    true,
                                    true,
                                    (int) FileUtil.getVideoDuration(NewSendPostActivity.this, file)
                            ));
                        }
                        else if (FileUtil.isPicture(file.getAbsolutePath())) {
                            mPostUploadPicInfoList.add(new PostUploadPicInfo(
                                    file.getAbsolutePath(),
                                    true
                            ));
                        }
                        else {
                            PostUploadDocInfo uploadDocInfo = new PostUploadDocInfo(file.getAbsolutePath());
                            mPostUploadDocInfoList.add(uploadDocInfo);
                            mIPostDocList.add(uploadDocInfo);
                            mSendPostDocumentAdapter.notifyDataSetChanged();
                        }
                        // Both upload kicks run whichever list received the file; each starts at
                        // most one status-0 entry.
                        doUploadPictureTask();
                        doUploadDocumentTask();
                    }
                }
                else {
                    showError(new CustomException(getString(R.string.extension_error)));
                }
            }
        }
    }

    /**
     * Adds a link document to both document lists. This handler neither dismisses the selector nor
     * starts an upload.
     */
    @Subscribe
    public void onLinkFileEvent(LinkFileEvent event) {
        if (event.check(NewSendPostActivity.class, mSourceId)) {
            PostUploadDocInfo uploadDocInfo = new PostUploadDocInfo(event.title, event.linkUrl);
            mPostUploadDocInfoList.add(uploadDocInfo);
            mIPostDocList.add(uploadDocInfo);
            mSendPostDocumentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Knowledge nodes are sorted the same way as in initData, and only the adapters are refreshed;
     * no upload call follows.
     */
    @Override
    @Subscribe
    public void onSelectKnowledgeFileResult(final NodeSelectResultEvent nodeSelectResultEvent) {
        dimissSelectFragment();
        if (nodeSelectResultEvent.check(NewSendPostActivity.this.getClass(), mSourceId)) {
            if (null != nodeSelectResultEvent.mSelectedNodeList) {
                for (int i = 0; i < nodeSelectResultEvent.mSelectedNodeList.size(); i++) {
                    Node node = nodeSelectResultEvent.mSelectedNodeList.get(i);
                    if (FileUtil.isPicture(node.node_name)) {
                        PostUploadPicInfo picInfo = new PostUploadPicInfo(node);
                        mPostUploadPicInfoList.add(picInfo);
                    }
                    else if (FileUtil.isVideo(node.node_name)) {
                        PostUploadPicInfo picInfo = new PostUploadPicInfo(node, true);
                        mPostUploadPicInfoList.add(picInfo);
                    }
                    else {
                        PostDocFromKnowledge docFromKnowledge = new PostDocFromKnowledge(node);
                        mPostDocFromKnowledgeList.add(docFromKnowledge);
                        mIPostDocList.add(docFromKnowledge);
                    }
                }
                mSendPostDocumentAdapter.notifyDataSetChanged();
                mSendPostPictureAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Has no source check, so any range event that arrives while registered sends the current
     * content. Schedule replies match no case here.
     */
    @Override
    @Subscribe
    public void onSelectRangeResult(SelectRangeResultEvent selectRangeResultEvent) {
        ArrayList<String> groupIdList = selectRangeResultEvent.mSelectedGroupIdList;
        ArrayList<String> projectIdList = selectRangeResultEvent.mSelectedProjectIdList;
        switch (mSendType) {
            case SendType.SEND_POST:
            case SendType.REPLY_TASK:
            case SendType.REPLY_PROJECT:
                // Posts, task replies and project replies all go through sendPost with the share
                // link fields and the chosen groups and projects.
                mSendPostPresenter.sendPost(mEtContent.getText(), groupIdList, projectIdList, mPostUploadPicInfoList, mPostUploadDocInfoList, mPostDocFromKnowledgeList, mShareLinkTitle, mShareLinkURL, changeLocationToJson());
                break;
            case SendType.REPLY_POST:
                // The repost path of a post reply sends true plus the chosen group and project
                // ids.
                mSendPostPresenter.sendPostReply(mSourceId, mReplyId, mEtContent.getText(), true, groupIdList, projectIdList, mPostUploadPicInfoList, mPostUploadDocInfoList, changeLocationToJson(), mPostDocFromKnowledgeList);
                break;
            case SendType.SEND_VOTE:
                // Votes carry the options, the anonymous switch, the deadline and the
                // allowed-choice count.
                mSendPostPresenter.sendVotePost(mEtContent.getText(), groupIdList, projectIdList, mVoteOptionList, mSwAnonymous.isChecked(), mVoteDeadLine, mCanVoteOptionCount, changeLocationToJson());
                break;
        }
    }

    /**
     * Returns an empty string when no location is set; otherwise Gson serializes the address,
     * display name and coordinates of the selected location.
     */
    public String changeLocationToJson() {
        String mLocationJson = "";
        if (mCurrentLocation != null) {
            UpLoadLocation upLoadLocation = new UpLoadLocation();
            upLoadLocation.address = mCurrentLocation.getPosition();
            upLoadLocation.name = mCurrentLocation.getLocationShow();
            upLoadLocation.longitude = mCurrentLocation.getLongitude();
            upLoadLocation.latitude = mCurrentLocation.getLatitude();
            mLocationJson = new Gson().toJson(upLoadLocation);
        }
        return mLocationJson;
    }

    /**
     * Always reports the reply; a repost also posts a SendPostResultEvent with a null post. The
     * following finish clears the saved draft because mSaveDraft is still false here.
     */
    @Override
    public void sendPostReplySuccess() {
        MDEventBus.getBus().post(new PostReplyResultEvent(mClass, mSourceId));
        if (mChbRepost.isChecked()) {
            MDEventBus.getBus().post(new SendPostResultEvent(null, mClass, null));
        }
        NewSendPostActivity.this.finish();
    }

    /**
     * A shared task reply opens home tab 1 and posts a sticky ShareSuccessEvent carrying
     * mSourceId, and the TaskReplyResultEvent is posted in both cases.
     */
    @Override
    public void sendTaskReplySuccess(TaskCommentVM vm) {
        if (isShare) {
            Bundler.newHomeActivity().mTabIndex(1).start(this);
            MDEventBus.getBus().postSticky(new ShareSuccessEvent(1, mSourceId, null));
        }
        MDEventBus.getBus().post(new TaskReplyResultEvent(vm, mClass, mSourceId));
        NewSendPostActivity.this.finish();
    }

    /**
     * For a share, the sticky ShareSuccessEvent carries the new post's id; otherwise a
     * SendPostResultEvent with the post goes to listeners.
     */
    @Override
    public void sendPostSuccess(Post post) {
        if (isShare) {
            Bundler.newHomeActivity().mTabIndex(1).start(this);
            MDEventBus.getBus().postSticky(new ShareSuccessEvent(0, post.postId, null));
        }
        else {
            MDEventBus.getBus().post(new SendPostResultEvent(post, mClass, mSourceId));
        }
        NewSendPostActivity.this.finish();
    }

    @Override
    public void sendProjectReplySuccess(ProjectCommentVM projectCommentVM) {
        MDEventBus.getBus().post(new ProjectReplyResultEvent(projectCommentVM, mClass, mSourceId));
        NewSendPostActivity.this.finish();
    }

    /**
     * Matches options by their local path, so two options using the same image file both receive
     * the uploaded URL.
     */
    @Override
    public void uploadVotePicSuccess(PostUploadPicInfo picInfo) {
        for (Option option : mVoteOptionList) {
            if (TextUtils.equals(option.thumbnailPic, picInfo.filePath)) {
                option.originalPic = picInfo.getUrl();
            }
        }
    }

    /**
     * As a sticky subscriber this can run right at registration. Only posts and task replies take
     * the converted item, which is appended to the matching typed list and, for documents, to the
     * combined list.
     */
    @Override
    @Subscribe(sticky = true)
    public void onHandleFileDispatch(EventFileDispatch eventFileDispatch) {
        switch (mSendType) {
            case SendType.SEND_POST:
            case SendType.REPLY_TASK:
                final IUploadInfo uploadInfo = new FileDispatchConvertFactory.Builder()
                        .mDispatchEntity(eventFileDispatch.mDispatchEntity)
                        .mDispatchModuleType(eventFileDispatch.mDispatchModuleType)
                        .build()
                        .getUploadInfo();
                if (uploadInfo instanceof PostUploadPicInfo) {
                    mPostUploadPicInfoList.add((PostUploadPicInfo) uploadInfo);
                }
                else if (uploadInfo instanceof PostUploadDocInfo) {
                    mPostUploadDocInfoList.add((PostUploadDocInfo) uploadInfo);
                    mIPostDocList.add((PostUploadDocInfo) uploadInfo);
                }
                else if (uploadInfo instanceof PostDocFromKnowledge) {
                    mPostDocFromKnowledgeList.add((PostDocFromKnowledge) uploadInfo);
                    mIPostDocList.add((PostDocFromKnowledge) uploadInfo);
                }
                break;
        }
    }

    @Override
    public void sendScheduleReplySuccess(ScheduleCommentVM scheduleCommentVM) {
        MDEventBus.getBus().post(new SendScheduleReplyResultEvent(mClass, mSourceId, scheduleCommentVM));
        NewSendPostActivity.this.finish();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that exists and is showing, so calling this before showLoading
        // is harmless.
        if (mSendingDialog != null && mSendingDialog.isShowing()) {
            mSendingDialog.dismiss();
        }
    }

    @Override
    public void hideCompressing() {
        if (mCompressDialog != null && mCompressDialog.isShowing()) {
            mCompressDialog.dismiss();
        }
    }

    /**
     * Stops at the first bad option with a toast: every option needs a non-blank name, and an
     * option with a picture must already have its uploaded URL.
     */
    @Override
    public boolean checkVoteOptions() {
        for (Option option : mVoteOptionList) {
            if (StringUtil.isBlank(option.optionName)) {
                Toastor.showToast(NewSendPostActivity.this, R.string.option_content_empty);
                return false;
            }
            if (!TextUtils.isEmpty(option.thumbnailPic) && TextUtils.isEmpty(option.originalPic)) {
                Toastor.showToast(NewSendPostActivity.this, R.string.wait_pic_upload_finish);
                return false;
            }
        }
        return true;
    }

    /**
     * Inserts the tag span at the cursor, with no class or source check on the event.
     */
    @Override
    @Subscribe
    public void onSelectTagResult(final SelectTagResultEvent selectTagResultEvent) {
        L.d(selectTagResultEvent.mTagName);
        TagSpannable tagSpannable = new TagSpannable(selectTagResultEvent.mTagName);
        int selection = mEtContent.getSelectionStart();
        mEtContent.getText().replace(selection, selection, tagSpannable);
    }

    /**
     * The cursor is re-read for each contact, so each mention goes where the cursor sits after the
     * previous insert.
     */
    @Override
    @Subscribe
    public void onSelectContactResult(final ContactSelectResultEvent contactSelectResultEvent) {
        if (contactSelectResultEvent.check(NewSendPostActivity.this.getClass(), mSourceId)) {
            for (Contact contact : contactSelectResultEvent.mSelectedContactList) {
                AtUserSpannable atUserSpannable = new AtUserSpannable(contact.contactId, contact.fullName);
                int selection = mEtContent.getSelectionStart();
                mEtContent.getText().replace(selection, selection, atUserSpannable);
            }
        }
    }

    /**
     * Same insertion pattern as contacts, using a group span built from each group's id and name.
     */
    @Override
    @Subscribe
    public void onSelectGroupResult(final GroupSelectResultEvent groupSelectResultEvent) {
        if (groupSelectResultEvent.check(NewSendPostActivity.this.getClass(), mSourceId)) {
            for (Group group : groupSelectResultEvent.mSelectedGroupList) {
                GroupSpannable groupSpannable = new GroupSpannable(group.groupId, group.groupName);
                int selection = mEtContent.getSelectionStart();
                mEtContent.getText().replace(selection, selection, groupSpannable);
            }
        }
    }

    /**
     * Forwards each present part to the image and knowledge handlers; those run their own check
     * and fragment dismissal as well.
     */
    @Override
    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        if (event.check(NewSendPostActivity.class, mSourceId)) {
            dimissSelectFragment();
            if (event.imageSelectResultEvent != null) {
                onSelectImagesResult(event.imageSelectResultEvent);
            }
            if (event.nodeSelectResultEvent != null) {
                onSelectKnowledgeFileResult(event.nodeSelectResultEvent);
            }
        }
    }

    /**
     * Adds the recorded video as a picture-list entry with its duration, then starts the first
     * status-0 upload.
     */
    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        if (event.check(getClass(), mSourceId)) {
            dimissSelectFragment();
            mPostUploadPicInfoList.add(new PostUploadPicInfo(
                    event.filePath,
                    1,
                    true,
                    true,
                    event.duration
            ));
            mSendPostPictureAdapter.notifyDataSetChanged();
            doUploadPictureTask();
        }
    }

    /**
     * Dismisses only a selector whose dialog exists and is showing, so a second call is harmless.
     */
    private void dimissSelectFragment() {
        if (selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
        }
    }

    /**
     * Blank text finishes at once, and finish then clears the draft. Otherwise the dialog sets
     * mSaveDraft from the chosen button before finishing.
     */
    @Override
    public void checkSaveDraft() {
        if (StringUtil.isBlank(mEtContent.getText().toString())) {
            NewSendPostActivity.this.finish();
        }
        else {
            new MaterialDialog.Builder(this)
                    .content(R.string.whether_save_draft)
                    .contentGravity(GravityEnum.CENTER)
                    .positiveText(R.string.save)
                    .neutralText(R.string.not_save)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            mSaveDraft = true;
                            NewSendPostActivity.this.finish();
                        }

                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            super.onNeutral(dialog);
                            mSaveDraft = false;
                            NewSendPostActivity.this.finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * Unregisters from the bus and then posts EventCloseNewSend, so this screen does not receive
     * its own close event.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        MDEventBus.getBus().post(new EventCloseNewSend());
        selectFragment = null;
    }

    /**
     * Splits the emoji into pages of 20 and adds a delete key to each page. The page count is size
     * / 20 + 1, so 45 emoji give pages of 20, 20 and 5 (21, 21 and 6 cells with the delete key),
     * while exactly 40 give a third page holding only the delete key.
     */
    @Override
    public void initExpressionView() {
        List<ChatEmoji> ces = new ArrayList<>();
        for (String text : SmileyParser.SMILEY_TEXT_DEFAULT) {
            ChatEmoji ce = new ChatEmoji();
            ce.setId(SmileyParser.SMILEY_TEXT_TO_RES_MAP.get(text));
            ce.setCharacter(text);
            ces.add(ce);
        }
        int pageCount = 20;
        int pageSize = (ces.size() / pageCount) + 1;
        mEmojiList = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            List<ChatEmoji> temp = new ArrayList<>();
            // Indices past the end add nothing, so the last page holds just its remaining emoji.
            for (int j = i * pageCount; j < (i * pageCount + pageCount); j++) {
                if (j > ces.size() - 1) {
                    ChatEmoji ce = new ChatEmoji();
                    ce.setCharacter("");
                }
                else {
                    temp.add(ces.get(j));
                }
            }
            temp.add(getDeleteEmoji());
            mEmojiList.add(temp);
        }
        mExpressionViewList = new ArrayList<>();
        faceAdapterList = new ArrayList<>();
        int dp16 = DisplayUtil.dp2Px(this, 16f);
        for (int i = 0; i < mEmojiList.size(); i++) {
            GridView view = new GridView(this);
            FaceAdapter adapter = new FaceAdapter(this, mEmojiList.get(i), 1);
            view.setAdapter(adapter);
            faceAdapterList.add(adapter);
            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // Reads from the adapter of the visible page through currentExpressionPage,
                    // not from the grid that was clicked.
                    ChatEmoji emoji = (ChatEmoji) faceAdapterList.get(currentExpressionPage).getItem(position);
                    // Compares against a freshly built delete emoji, so the match depends on
                    // ChatEmoji.equals.
                    if (emoji.equals(getDeleteEmoji())) {
                        int selection = mEtContent.getSelectionStart();
                        String text = mEtContent.getText().toString();
                        if (selection > 0) {
                            // Remove a whole "[...]" emoji text before the cursor, else one character
                            String text2 = text.substring(selection - 1, selection);
                            // For "hi[smile]" with the cursor at the end, the last character is ]
                            // and a [ exists before it, so "[smile]" is deleted as a unit; "hi"
                            // with the cursor at the end loses only the i.
                            int start = text.lastIndexOf("[", selection - 1);
                            if ("]".equals(text2) && start >= 0) {
                                mEtContent.getText().delete(start, selection);
                            }
                            else {
                                mEtContent.getText().delete(selection - 1, selection);
                            }
                        }
                    }
                    else if (!TextUtils.isEmpty(emoji.getCharacter())) {
                        // Items with empty text are ignored; others are inserted through the
                        // editor's insertGif.
                        mEtContent.insertGif(new SpannableString(emoji.getCharacter()));
                    }
                }
            });
            view.setNumColumns(7);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setStretchMode(android.widget.GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(Color.TRANSPARENT);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            view.setPadding(0, dp16, 0, dp16);
            view.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setScrollBarSize(0);
            }
            mExpressionViewList.add(view);
        }
    }

    /**
     * Builds a new object on each call, so comparisons against it depend on equals, not identity.
     */
    public static ChatEmoji getDeleteEmoji() {
        ChatEmoji ceDel = new ChatEmoji();
        ceDel.setCharacter("[delete]");
        ceDel.setId(R.drawable.ic_chat_emoji_delete);
        return ceDel;
    }

    /**
     * Compares the tapped label with each localized string in turn and returns -1 when none
     * matches.
     */
    @AtString private int getAtStringType(String string) {
        if (string.equals(getString(AtString.AT_USER))) {
            return AtString.AT_USER;
        }
        else if (string.equals(getString(AtString.AT_GROUP))) {
            return AtString.AT_GROUP;
        }
        else if (string.equals(getString(AtString.INPUT_AT))) {
            return AtString.INPUT_AT;
        }
        else if (string.equals(getString(AtString.AT_ALL_POST_MEMBERS))) {
            return AtString.AT_ALL_POST_MEMBERS;
        }
        else if (string.equals(getString(AtString.AT_ALL_TASK_MEMBERS))) {
            return AtString.AT_ALL_TASK_MEMBERS;
        }
        else if (string.equals(getString(AtString.AT_ALL_PROJECT_MEMBERS))) {
            return AtString.AT_ALL_PROJECT_MEMBERS;
        }
        else if (string.equals(getString(AtString.AT_ALL_SCHEDULE_MEMBERS))) {
            return AtString.AT_ALL_SCHEDULE_MEMBERS;
        }
        else {
            return -1;
        }
    }

    /**
     * Does not call the superclass; checkSaveDraft always finishes, either directly or from its
     * dialog buttons.
     */
    @Override
    public void onBackPressed() {
        if (mLlExpression.getVisibility() == View.VISIBLE) {
            mLlExpression.setVisibility(View.GONE);
        }
        checkSaveDraft();
        KeyBoardUtils.hideKeyboard(mRootView);
    }

    /**
     * Every finish overwrites the draft key: the editor text when mSaveDraft is true, an empty
     * string otherwise. A successful send or a not-save choice therefore clears any stored draft.
     */
    @Override
    public void finish() {
        if (mSaveDraft) {
            util().preferenceManager().uPut(SAVE_POST_DRAFT_KEY, mEtContent.getText().toString());
        }
        else {
            util().preferenceManager().uPut(SAVE_POST_DRAFT_KEY, "");
        }
        if (mSendingDialog != null && mSendingDialog.isShowing()) {
            mSendingDialog.dismiss();
        }
        super.finish();
    }

    /**
     * The event location may be null, which resets the icon and hides the label.
     */
    @Subscribe
    public void onEventSelectPostAddress(EventSelectPostAddress event) {
        mCurrentLocation = event.mLocation;
        updateLocationViews();
    }

    /**
     * Switches the location icon to its blue variant and shows the label only while a location is
     * set.
     */
    private void updateLocationViews() {
        if (mCurrentLocation == null) {
            mIvLocation.setImageResource(R.drawable.btn_location);
            mTvLocation.setVisibility(View.GONE);
        }
        else {
            mIvLocation.setImageResource(R.drawable.btn_location_blue);
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(getLocationShow());
        }
    }

    /**
     * Shows only the title for the current city, otherwise city·title; for example "Lyon·Station".
     */
    private String getLocationShow() {
        StringBuilder sb = new StringBuilder();
        if (mCurrentLocation.isCurrentCity()) {
            sb.append(mCurrentLocation.getTitle());
        }
        else {
            sb.append(mCurrentLocation.getCity()).append("·").append(mCurrentLocation.getTitle());
        }
        return sb.toString();
    }
}
