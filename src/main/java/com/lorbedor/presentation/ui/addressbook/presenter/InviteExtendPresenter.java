/*
 * Builds invitations to a source such as a group, task or project: it fetches share links or QR
 * codes and invites a user by phone or email. Callers set the source id, invite type and source
 * name first, because every request and every share text reads those fields. A sticky
 * InviteExtendExtraEvent, delivered when create registers the presenter on the event bus, can
 * supply custom success and error messages for account invites; it is removed after delivery so
 * later subscribers do not receive it.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteExtendView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class InviteExtendPresenter<T extends IInviteExtendView> extends BasePresenter<T> implements IInviteExtendPresenter
{

	InvitationViewData			mInvitationViewData;
	private String				mSourceId;
	/**
	 * Selects the share text in getShareContent: 0 is a friend invite and 1 to 6 each name a kind
	 * of source.
	 */
	private int					mInviteType;
	private String				mSourceName;
	/**
	 * Null until a sticky extra event arrives; after that its non-blank messages replace the
	 * default invite messages.
	 */
	private InviteExtendExtraEvent mExtendExtraEvent;

	public InviteExtendPresenter( InvitationViewData invitationViewData )
	{
		mInvitationViewData = invitationViewData;
	}

	@Override
	public void getInviteLink( final int linkType )
	{
		mInvitationViewData.getInviteLink( mSourceId, mInviteType, linkType )
				.compose( RxUtil.commonWithDialog( mView ) )
				.subscribe( new SimpleSubscriber<String>()
				{
					@Override
					public void onNext( String s )
					{
						// An empty link shows nothing, and a linkType outside 1 to 4 also falls
						// through the switch with no call to the view.
						if( !TextUtils.isEmpty( s ) )
						{
							// 1: WeChat, 2: QQ, 3: plain link, 4: QR code
							switch( linkType )
							{
								case 3:
									mView.showInviteLink( s, getShareContent(), getString( R.string.invite_share_logo ) );
									break;
								case 4:
									// The QR code appears only if showQrCode's current-user check
									// also passes.
									showQrCode( s );
									break;
								case 1:
									mView.showWechatInvite( s, getShareContent(), getString( R.string.invite_share_lorbedor ) );
									break;
								case 2:
									mView.showQQInvite( s, getShareContent(), getString( R.string.invite_share_logo ) );
									break;
							}
						}
					}
				} );
	}

	private String getShareContent()
	{
		// Starts empty, so an invite type outside 0 to 6 shares an empty text. Type 0 formats only
		// the user's full name; types 1 to 6 also fill in mSourceName, e.g. type 1 puts the user
		// and group name into the group template.
		String shareContent = "";
		switch( mInviteType )
		{
			case 0:
				shareContent = String.format( getString( R.string.invite_share_friend ), getCurUserStrictly().fullName );
				break;
			case 1:
				shareContent = String.format( getString( R.string.invite_share_group ), getCurUserStrictly().fullName, mSourceName );
				break;
			case 2:
				shareContent = String.format( getString( R.string.invite_share_task ), getCurUserStrictly().fullName, mSourceName );
				break;
			case 3:
				shareContent = String.format( getString( R.string.invite_share_knowledge ), getCurUserStrictly().fullName, mSourceName );
				break;
			case 4:
				shareContent = String.format( getString( R.string.invite_share_company ), getCurUserStrictly().fullName, mSourceName );
				break;
			case 5:
				shareContent = String.format( getString( R.string.invite_share_schedule ), getCurUserStrictly().fullName, mSourceName );
				break;
			case 6:
				shareContent = String.format( getString( R.string.invite_share_project ), getCurUserStrictly().fullName, mSourceName );
				break;
		}
		return shareContent;
	}

	@Override
	public void inviteByPhone( String phone )
	{
		inviteByAccount( phone );
	}

	@Override
	public void inviteByEmail( String email )
	{
		inviteByAccount( email );
	}

	private void inviteByAccount( String account )
	{
		// Phone and email share this path: the account string is sent unchanged with the current
		// source id and invite type.
		mInvitationViewData.inviteUserByAccount( mSourceId, mInviteType, account )
				.compose( RxUtil.common( mView ) )
				.subscribe( new SimpleSubscriber<List<Contact>>()
				{
					@Override
					public void onNext( List<Contact> contacts )
					{
						// A non-empty list means success, and only the first contact is sent on as
						// a selection event. A null or empty list is reported as the account
						// already existing, unless the extra event gives its own error message.
						if( contacts != null && contacts.size() > 0 )
						{
							Contact contact = contacts.get( 0 );
							mView.sendContactSelectEvent( contact );
							if( mExtendExtraEvent != null && !StringUtil.isBlank( mExtendExtraEvent.successMsg ) )
								mView.showMsg( mExtendExtraEvent.successMsg );
							else
								mView.showMsg( getString( R.string.invite_ok ) );
						}
						else
						{
							if( mExtendExtraEvent != null && !StringUtil.isBlank( mExtendExtraEvent.errorMsg ) )
								mView.showMsg( mExtendExtraEvent.errorMsg );
							else
								mView.showMsg( getString( R.string.invite_account_exist ) );
						}
					}
				} );
	}

	@Override
	public void getQrCode()
	{
		// Requests link type 3 and shows the result as a QR code; a null link is skipped here and
		// an empty one is dropped inside showQrCode.
		mInvitationViewData.getInviteLink( mSourceId, mInviteType, 3 )
				.compose( RxUtil.applyAsySchedulers() )
				.compose( RxUtil.common( mView ) )
				.compose( RxUtil.loadingDialog( mView ) )
				.subscribe( new SimpleSubscriber<String>()
				{
					@Override
					public void onNext( String s )
					{
						if( s != null )
							showQrCode( s );
					}
				} );
	}

	private void showQrCode( String qrCode )
	{
		// Both checks must pass: an empty code, or a current user for which isNull is true, shows
		// nothing.
		if( !TextUtils.isEmpty( qrCode ) && !getCurUser().isNull() )
		{
			mView.showMyQrCode( qrCode, getCurUser().fullName, getCurUser().avatar );
		}
	}

	@Override
	public String getAccountId()
	{
		return getCurUserAccountId();
	}

	@Override
	public void setSourceId( String sourceId )
	{
		// An empty id is ignored, so an earlier non-empty id stays in place.
		if( !TextUtils.isEmpty( sourceId ) )
			mSourceId = sourceId;
	}

	@Override
	public void setInviteType( int inviteType )
	{
		mInviteType = inviteType;
	}

	@Override
	public void setSourceName( String name )
	{
		mSourceName = name;
	}

	@Override
	@Subscribe( sticky = true )
	public void onInviteExtendExtraEvent( InviteExtendExtraEvent extraEvent )
	{
		mExtendExtraEvent = extraEvent;
		// Removing the sticky event after storing it means the bus delivers it only once.
		MDEventBus.getBus().removeStickyEvent( extraEvent );
	}

	@Override
	public void create()
	{
		super.create();
		// Registering delivers any pending sticky InviteExtendExtraEvent at once; destroy
		// unregisters so the bus stops calling this presenter.
		MDEventBus.getBus().register( this );
	}

	@Override
	public void destroy()
	{
		super.destroy();
		MDEventBus.getBus().unregister( this );
	}
}
