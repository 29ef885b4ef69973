/*
 * Shows one contact's card and lets the user chat, ask to be friends, answer a pending request or
 * remove the friend. The contact id arrives as a launch argument, and initData asks the presenter
 * to load the card. The presenter answers through the IContactDetailView callbacks, and updateInfo
 * fills in the name, company lines and avatar and decides which buttons show. Clicks go to the
 * presenter or to the friend-request screen; result callbacks either reload the card or close the
 * screen. The activity stays on the event bus from initInjector to onDestroy.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactDetailView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * A contact's card: name, avatar and company cards, with chat, friend request and remove-friend actions.
 */
@RequireBundler
public class ContactDetailActivity extends BaseActivityV2 implements IContactDetailView, View.OnClickListener {

    @BindView(R.id.iv_contact_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_contact_name)
    TextView mTvName;
    @BindView(R.id.tv_contact_company_cards)
    TextView mTvCompanyCards;
    @BindView(R.id.btn_send_message)
    Button mBtnSendMessage;
    @BindView(R.id.btn_add_friend)
    Button mBtnAddFriend;
    @BindView(R.id.btn_agree_apply)
    Button mBtnAgreeApply;
    @BindView(R.id.btn_refuse_apply)
    Button mBtnRefuseApply;
    @BindView(R.id.btn_delete_friend)
    Button mBtnDeleteFriend;

    @Inject
    IContactDetailPresenter mPresenter;

    @Arg
    String mContactId;

    /**
     * The last card received, passed along when a chat is opened. It stays null until updateInfo
     * gets a non-null card.
     */
    private ContactCard mContactCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_detail;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Paired with the unregister in onDestroy, so add-friend events reach the activity for its
        // whole life.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.contact_detail);
        // On the user's own card all actions are hidden. Otherwise send, add and delete show until
        // updateInfo narrows them by friend status. Agree and refuse start hidden in both cases.
        boolean isMySelf = mPresenter.isMySelf(mContactId);
        int actionVisibility = isMySelf ? View.GONE : View.VISIBLE;
        mBtnSendMessage.setVisibility(actionVisibility);
        mBtnAddFriend.setVisibility(actionVisibility);
        mBtnDeleteFriend.setVisibility(actionVisibility);
        mBtnAgreeApply.setVisibility(View.GONE);
        mBtnRefuseApply.setVisibility(View.GONE);
        mBtnSendMessage.setOnClickListener(this);
        mBtnAgreeApply.setOnClickListener(this);
        mBtnRefuseApply.setOnClickListener(this);
        mBtnAddFriend.setOnClickListener(this);
        mBtnDeleteFriend.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.refreshContactDetail(mContactId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_message:
                // mContactCard is still null here if no card has arrived yet.
                mPresenter.enterChatActivity(this, mContactId, mContactCard);
                break;
            case R.id.btn_add_friend:
                Bundler.sendApplyVerifyActivity(mContactId).start(this);
                break;
            case R.id.btn_agree_apply:
                mPresenter.agreeApply(mContactId);
                break;
            case R.id.btn_refuse_apply:
                mPresenter.refuseApply(mContactId);
                break;
            case R.id.btn_delete_friend:
                mPresenter.deleteFriend(mContactId);
                break;
        }
    }

    @Override
    public void updateInfo(ContactCard contactCard) {
        // A null card leaves both the screen and the stored card as they were.
        if (contactCard == null) {
            return;
        }
        mContactCard = contactCard;
        mTvName.setText(contactCard.fullName);
        // one line a company card: its company, department and job
        List<String> cards = new ArrayList<>();
        if (contactCard.companyCards != null) {
            for (Company.CompanyCard card : contactCard.companyCards) {
                List<String> parts = new ArrayList<>();
                // Null or empty parts are skipped. A card with company "A", no department and job
                // "B" gives "A · B", and a card with all three empty adds an empty line.
                for (String part : new String[] {card.companyName, card.department, card.job}) {
                    if (!TextUtils.isEmpty(part)) {
                        parts.add(part);
                    }
                }
                cards.add(TextUtils.join(" · ", parts));
            }
        }
        // Each card gets its own line; with no company cards the text is set to empty.
        mTvCompanyCards.setText(TextUtils.join("\n", cards));
        if (!mPresenter.isMySelf(mContactId)) {
            // A friend can be removed; a pending request is answered; anyone else can be asked.
            int status = contactCard.friendStatus;
            // Exactly one button set shows: NORMAL shows delete, APPLIED shows agree and refuse,
            // and any other status shows add. Send message keeps the visibility set in setView.
            mBtnDeleteFriend.setVisibility(status == Contact.FriendStatus.NORMAL ? View.VISIBLE : View.GONE);
            mBtnAgreeApply.setVisibility(status == Contact.FriendStatus.APPLIED ? View.VISIBLE : View.GONE);
            mBtnRefuseApply.setVisibility(status == Contact.FriendStatus.APPLIED ? View.VISIBLE : View.GONE);
            mBtnAddFriend.setVisibility(status == Contact.FriendStatus.NORMAL || status == Contact.FriendStatus.APPLIED
                    ? View.GONE : View.VISIBLE);
        }
        // With no avatar URL, the image view keeps whatever it already showed.
        if (!TextUtils.isEmpty(contactCard.avatar)) {
            ImageLoader.displayImage(this, contactCard.avatar, mIvAvatar);
        }
    }

    @Override
    public void agreeApplySuccess() {
        showMsg(R.string.agree_apply_success);
        // Reloads the card so the buttons move on from the answered request.
        mPresenter.refreshContactDetail(mContactId);
    }

    @Override
    public void agreeApplyFailed() {
        showMsg(R.string.agree_apply_failed);
    }

    @Override
    public void refuseApplySuccess() {
        showMsg(R.string.refuse_apply_success);
        // Refusing or deleting closes the screen instead of reloading it.
        finish();
    }

    @Override
    public void refuseApplyFailed() {
        showMsg(R.string.refuse_apply_failed);
    }

    @Override
    public void deleteFriendSuccess() {
        showMsg(R.string.delete_friend_success);
        finish();
    }

    @Override
    @Subscribe
    public void OnAddFriendSuccessResult(AddFriendSuccessEvent event) {
        // Reloads to pick up the new friend status and update the buttons.
        mPresenter.refreshContactDetail(mContactId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
