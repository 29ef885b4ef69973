/*
 * Screen where the user writes a message and sends a friend request to the contact whose id
 * arrives in mContactId. The message is prefilled with the current user's name, and a clear icon
 * tracks whether the message is empty. initData asks the presenter for the user's work info, and
 * showWorkInfo and hideWorkInfo toggle the work-info panel. Sending from the menu checks that
 * panel, saves the work info when the panel is shown, then asks the presenter to send the request.
 * sendApplyMsgResult shows a toast for the outcome and closes the screen.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendApplyVerifyView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class SendApplyVerifyActivity extends BaseActivityV2 implements ISendApplyVerifyView {

    @Inject
    ISendApplyVerifyPresenter mSendApplyVerifyPresenter;

    @BindView(R.id.et_apply_msg)
    EditText mEtApplyMsg;
    @BindView(R.id.iv_delete_all_text)
    ImageView mIvDeleteAllText;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.et_job)
    EditText mEtJob;
    @BindView(R.id.ll_work_info)
    LinearLayout mLlWorkInfo;

    @Arg
    String mContactId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_apply_verify;
    }

    @Override
    protected void initInjector() {
        // The presenter field stays null until component.inject runs, and bindPresenter returns
        // that field.
        AddressBookComponent component = DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
        Bundler.inject(SendApplyVerifyActivity.this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSendApplyVerifyPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.friend_verify);
        mEtApplyMsg.setText(getString(R.string.i_am_format, mSendApplyVerifyPresenter.getCurrentUserName()));
        // The watcher is added after the prefill, so that first setText does not reach it. The
        // icon keeps its layout visibility until the text next changes.
        mEtApplyMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.toString().length() > 0) {
                    mIvDeleteAllText.setVisibility(View.VISIBLE);
                } else {
                    mIvDeleteAllText.setVisibility(View.GONE);
                }
            }
        });

        // Clearing the text fires the watcher above, which then hides the icon.
        RxViewUtil.clicks(mIvDeleteAllText)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mEtApplyMsg.setText("");
                    }
                });
    }

    @Override
    protected void initData() {
        mSendApplyVerifyPresenter.getCurrentUserWorkInfo();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_send:
                sendApplyVerify();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void sendApplyVerify() {
        KeyBoardUtils.hideKeyboard(mRootView);
        // Work info is required only while its panel is visible. The trimmed checks reject blank
        // input: a company of two spaces stops here with a message and no request is sent. Filled
        // values are saved untrimmed.
        if (mLlWorkInfo.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mEtCompany.getText().toString().trim()) || TextUtils.isEmpty(mEtJob.getText().toString().trim())) {
                showMsg(R.string.you_need_fill_work_info);
                return;
            } else {
                mSendApplyVerifyPresenter.saveUserWorkInfo(mEtCompany.getText().toString(), mEtJob.getText().toString());
            }
        }
        // Runs when the panel is hidden, or when both fields are filled and the work info has
        // already been passed to the presenter.
        mSendApplyVerifyPresenter.sendApply(mContactId, mEtApplyMsg.getText().toString());
    }

    @Override
    public void sendApplyMsgResult(AddFriendResult addFriendResult) {
        // Only result 0 posts AddFriendSuccessEvent. Results 1 and 2 just show a toast, any other
        // value shows nothing, and the screen closes in every case.
        switch (addFriendResult.mResutlType) {
            case 0:
                Toastor.showToast(this, R.string.add_friend_success);
                MDEventBus.getBus().post(new AddFriendSuccessEvent());
                break;
            case 1:
                Toastor.showToast(this, R.string.add_friend_success_wait_approve);
                break;
            case 2:
                Toastor.showToast(this, R.string.nobody_cant_add_friend);
                break;
        }
        finish();
    }

    @Override
    public void hideWorkInfo() {
        mLlWorkInfo.setVisibility(View.GONE);
    }

    @Override
    public void showWorkInfo(String company, String job) {
        mLlWorkInfo.setVisibility(View.VISIBLE);
        mEtCompany.setText(company);
        mEtJob.setText(job);
    }
}
