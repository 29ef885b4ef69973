/*
 * Lets the user invite others by typing an account, by sharing a link or by showing a QR code.
 * setView hands sourceId and inviteType to the presenter and wires the four buttons, and initData
 * requests the QR code. The IInviteExtendView show methods display the results, either copying a
 * link to the clipboard or sharing it through a chooser. A selected contact is posted on the event
 * bus, tagged with clazz and sourceId.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;
import com.google.zxing.BarcodeFormat;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteExtendView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.qrcode.QRUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Invite people to a friend list, group, task, folder, company, schedule or project: by account,
 * by link (copied or sent through another app) or by QR code.
 */
@RequireBundler
public class InviteExtendFragment extends BaseFragmentV2 implements IInviteExtendView, View.OnClickListener {
    /**
     * Codes passed to getInviteLink, telling it which kind of link the pressed button asked for.
     */
    private static final int LINK_TYPE_WECHAT = 1;
    private static final int LINK_TYPE_QQ = 2;
    private static final int LINK_TYPE_LINK = 3;

    @BindView(R.id.et_invite_account)
    EditText mEtAccount;
    @BindView(R.id.btn_invite_account)
    Button mBtnInviteAccount;
    @BindView(R.id.btn_invite_link)
    Button mBtnInviteLink;
    @BindView(R.id.btn_invite_wechat)
    Button mBtnInviteWechat;
    @BindView(R.id.btn_invite_qq)
    Button mBtnInviteQQ;
    @BindView(R.id.tv_invite_link)
    TextView mTvInviteLink;
    @BindView(R.id.iv_invite_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_invite_qr_name)
    TextView mTvQrName;

    @Inject
    IInviteExtendPresenter mPresenter;

    @Arg
    String sourceId;
    @Arg
    Class clazz;
    @Arg
    int inviteType;
    @Arg
    int mode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_extend;
    }

    @Override
    protected void initInjector() {
        // Arguments are read before Dagger injection, so sourceId and inviteType are in place when
        // setView passes them to the presenter.
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The presenter gets sourceId and inviteType before any click can reach it.
        mPresenter.setSourceId(sourceId);
        mPresenter.setInviteType(inviteType);
        mBtnInviteAccount.setOnClickListener(this);
        mBtnInviteLink.setOnClickListener(this);
        mBtnInviteWechat.setOnClickListener(this);
        mBtnInviteQQ.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.getQrCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invite_account:
                String account = mEtAccount.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    mEtAccount.setError(getString(R.string.error_field_required));
                } else if (StringUtil.isEmail(account)) {
                    mPresenter.inviteByEmail(account);
                } else {
                    mPresenter.inviteByPhone(account);
                }
                break;
            case R.id.btn_invite_link:
                mPresenter.getInviteLink(LINK_TYPE_LINK);
                break;
            case R.id.btn_invite_wechat:
                mPresenter.getInviteLink(LINK_TYPE_WECHAT);
                break;
            case R.id.btn_invite_qq:
                mPresenter.getInviteLink(LINK_TYPE_QQ);
                break;
        }
    }

    @Override
    public void showInviteLink(String link, String content, String logo) {
        // The link is shown before the copy, so it stays visible even without a clipboard service.
        // content becomes the clip's label, and the copied message appears only when the service
        // was obtained.
        mTvInviteLink.setText(link);
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(content, link));
            showMsg(R.string.invite_link_copied);
        }
    }

    @Override
    public void showWechatInvite(String link, String content, String logo) {
        // Both share results take the same plain-text path through sendText.
        sendText(link, content);
    }

    @Override
    public void showQQInvite(String link, String content, String logo) {
        sendText(link, content);
    }

    /**
     * Hands the invitation to any app that takes text.
     */
    private void sendText(String link, String content) {
        mTvInviteLink.setText(link);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the content, a space, then the link. The chooser title reuses
        // content.
        intent.putExtra(Intent.EXTRA_TEXT, content + " " + link);
        // A failure to start the chooser is logged instead of crashing the fragment.
        try {
            startActivity(Intent.createChooser(intent, content));
        } catch (RuntimeException e) {
            L.e(e);
        }
    }

    @Override
    public void showMyQrCode(final String qrCode, String name, String avatar) {
        mTvQrName.setText(name);
        // Posted so it runs after layout, when the ImageView has a width. Math.max keeps the size
        // at least 1 if the width is still 0, because the encoder uses this one value for both
        // sides.
        mIvQrCode.post(new Runnable() {
            @Override
            public void run() {
                int size = Math.max(mIvQrCode.getWidth(), 1);
                try {
                    // Draws opaque black (0xFF000000) on white, as a square of size by size
                    // pixels. If encoding fails, the error is logged and the image is left as it
                    // was.
                    Bitmap bitmap = QRUtil.encodeAsBitmap(qrCode, BarcodeFormat.QR_CODE, 0xFF000000, Color.WHITE, size, size);
                    mIvQrCode.setImageBitmap(bitmap);
                } catch (Exception e) {
                    L.e(e);
                }
            }
        });
    }

    @Override
    public void sendContactSelectEvent(Contact contact) {
        // The result event always carries a list, here holding exactly one contact, together with
        // clazz and sourceId from the arguments.
        ArrayList<Contact> contacts = new ArrayList<>();
        contacts.add(contact);
        MDEventBus.getBus().post(new ContactSelectResultEvent(clazz, sourceId, contacts));
    }
}
