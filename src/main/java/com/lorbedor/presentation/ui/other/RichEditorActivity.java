/*
 * Shows a description as HTML and, when the caller allows it, lets the user edit it in a rich-text
 * editor and send the result back. Four Bundler arguments arrive by injection: mId and mClass
 * identify the owner, mCanEdit decides whether the edit menu appears, and mContent holds the
 * optional starting HTML. The screen opens in read mode, with the content loaded into a WebView
 * and the editor hidden. Choosing edit swaps the two views and shows the formatting bar, whose
 * buttons each call the matching editor command. The text-change listener keeps mContent current,
 * and finish posts it with mId and mClass on the event bus before closing.
 */
package com.lorbedor.presentation.ui.other;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.EventCloseRichEditor;
import com.lorbedor.presentation.ui.other.view.IRichEditorView;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import jp.wasabeef.richeditor.RichEditor;

import rx.functions.Action1;

@RequireBundler
public class RichEditorActivity extends BaseActivityV2 implements IRichEditorView {

    @Arg
    String mId;
    /**
     * Compared by identity in setView to pick the title, and posted back unchanged in the result
     * event.
     */
    @Arg
    Class mClass;
    @Arg
    boolean mCanEdit;
    /**
     * This argument is not required, so it may be null; renderContent turns null into an empty
     * editor, and the text-change listener overwrites the field on every edit.
     */
    @Arg
    @Required(false)
    String mContent;
    @BindView(R.id.re_editor)
    RichEditor mReEditor;
    @BindView(R.id.ib_bold)
    ImageButton mIbBold;
    @BindView(R.id.ib_italic)
    ImageButton mIbItalic;
    @BindView(R.id.ib_underline)
    ImageButton mIbUnderline;
    @BindView(R.id.ib_heading1)
    ImageButton mIbHeading1;
    @BindView(R.id.ib_heading2)
    ImageButton mIbHeading2;
    @BindView(R.id.ib_heading3)
    ImageButton mIbHeading3;
    @BindView(R.id.ib_heading4)
    ImageButton mIbHeading4;
    @BindView(R.id.ib_heading5)
    ImageButton mIbHeading5;
    @BindView(R.id.ib_heading6)
    ImageButton mIbHeading6;
    @BindView(R.id.ib_txt_color)
    ImageButton mIbTxtColor;
    @BindView(R.id.ib_align_left)
    ImageButton mIbAlignLeft;
    @BindView(R.id.ib_align_center)
    ImageButton mIbAlignCenter;
    @BindView(R.id.ib_align_right)
    ImageButton mIbAlignRight;
    @BindView(R.id.ib_insert_link)
    ImageButton mIbInsertLink;
    @BindView(R.id.hsv_controller)
    HorizontalScrollView mHsvController;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.v_space)
    View mVSpace;
    private MenuItem mMenuEditItem;
    private MenuItem mMenuFinishItem;
    private boolean mIsEditing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_editor;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示

        // Only ProjectDetailInfoActivity as the caller gets the project-description title, and any
        // other class gets the general one.
        if (mClass == ProjectDetailInfoActivity.class) {
            setTitle(R.string.task_project_description);
        } else {
            setTitle(R.string.task_description);
        }

        initWebView();
        // The screen starts in read mode: the WebView is visible, and the editor is gone and
        // cannot take focus.
        switchEditable(false);
        // The placeholder resource is chosen by mCanEdit.
        mReEditor.setPlaceholder(mCanEdit ? res().getString(R.string.add_description) : res().getString(R.string.not_add_description));
        mReEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // The finish action posts mContent, so it must follow every change; without this
                // line the starting argument would be sent back.
                mContent = text;
            }
        });
        RxViewUtil.clicks(mIbBold).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setBold();
            }
        });
        RxViewUtil.clicks(mIbItalic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setItalic();
            }
        });
        RxViewUtil.clicks(mIbUnderline).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setUnderline();
            }
        });
        RxViewUtil.clicks(mIbHeading1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(1);
            }
        });
        RxViewUtil.clicks(mIbHeading2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(2);
            }
        });
        RxViewUtil.clicks(mIbHeading3).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(3);
            }
        });
        RxViewUtil.clicks(mIbHeading4).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(4);
            }
        });
        RxViewUtil.clicks(mIbHeading5).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(5);
            }
        });
        RxViewUtil.clicks(mIbHeading6).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(6);
            }
        });
        RxViewUtil.clicks(mIbTxtColor).subscribe(new Action1<Void>() {
            // This state belongs to the subscription. The first click sets red and flips isChanged
            // to true, the second sets black and flips it back, and the colors alternate from then
            // on.
            boolean isChanged;

            @Override
            public void call(Void aVoid) {
                mReEditor.setTextColor(isChanged ? Color.BLACK : Color.RED);
                isChanged = !isChanged;
            }
        });
        RxViewUtil.clicks(mIbAlignLeft).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setAlignLeft();
            }
        });
        RxViewUtil.clicks(mIbAlignCenter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setAlignCenter();
            }
        });
        RxViewUtil.clicks(mIbAlignRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setAlignRight();
            }
        });
        RxViewUtil.clicks(mIbInsertLink).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new DialogBuilder(RichEditorActivity.this)
                        .title(R.string.insert_link)
                        .input("", "http://", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                String link = input.toString();
                                if (!link.matches("http(s)?://.+")) {
                                    util().toastor().showToast(R.string.not_link);
                                } else {
                                    // The link's URL also serves as its visible text.
                                    mReEditor.insertLink(link, link);
                                }
                            }
                        })
                        .show();
            }
        });
        // The hide is posted with a 100 ms delay, so it runs after this setup pass rather than
        // inside it.
        mReEditor.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.hideKeyboard(mReEditor);
            }
        }, 100);
    }

    private void initWebView() {
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        refreshWebViewContent();
    }

    private void refreshWebViewContent() {
        // Loads mContent into the read-mode WebView with the HTML MIME type and UTF-8 charset;
        // this method is called only from initWebView.
        mWebView.loadData(mContent, "text/html; charset=UTF-8", null);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            Bundler.webViewActivity(url, RichEditorActivity.class, "").start(RichEditorActivity.this);
            return true;
        }

    }

    @Override
    protected void initData() {
        renderContent(mContent);
    }

    @Override
    public void renderContent(String content) {
        // A null argument becomes an empty string so that the editor always receives a defined
        // value.
        if (content == null) {
            mReEditor.setHtml("");
        } else {
            mReEditor.setHtml(content);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without edit rights no menu is inflated, so neither an edit item nor a finish item is
        // shown.
        if (mCanEdit) {
            getMenuInflater().inflate(R.menu.menu_rich_editor, menu);
            mMenuEditItem = menu.findItem(R.id.menu_rich_editor_edit);
            mMenuFinishItem = menu.findItem(R.id.menu_rich_editor_finish);
            // The finish item stays hidden until edit is chosen.
            mMenuFinishItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Edit swaps the two menu items, shows the formatting bar, switches to edit mode and
            // raises the keyboard.
            case R.id.menu_rich_editor_edit:
                mMenuFinishItem.setVisible(true);
                mMenuEditItem.setVisible(false);
                mHsvController.setVisibility(View.VISIBLE);
                switchEditable(true);
                KeyBoardUtils.showKeyboard(mReEditor);
                break;
            case R.id.menu_rich_editor_finish:
                // Posts the current mContent with mClass and mId so that a receiver can match the
                // text to its owner, then closes the screen.
                MDEventBus.getBus().post(new EventRichEditorResult(mClass, mId, mContent));
                finishView();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 切换是否可编辑
     */
    private void switchEditable(boolean editable) {
        // The WebView and the editor are shown one at a time, never together.
        mWebView.setVisibility(editable ? View.GONE : View.VISIBLE);
        mReEditor.setVisibility(editable ? View.VISIBLE : View.GONE);
        // Focus and enabled state follow editable, so the editor cannot take input in read mode.
        mReEditor.setFocusable(editable);
        mReEditor.setFocusableInTouchMode(editable);
        mReEditor.setEnabled(editable);
        if (editable) {
            mReEditor.focusEditor();
        } else {
            mReEditor.clearFocusEditor();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden on both pause and resume, so it does not stay up when the screen
        // leaves or returns.
        KeyBoardUtils.hideKeyboard(mReEditor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyBoardUtils.hideKeyboard(mReEditor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A close event is posted after the base teardown, so subscribers learn that the editor is
        // gone whether or not finish was chosen.
        MDEventBus.getBus().post(new EventCloseRichEditor());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
