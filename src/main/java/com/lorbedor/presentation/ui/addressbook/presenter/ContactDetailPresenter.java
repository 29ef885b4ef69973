/*
 * Drives a contact's detail screen: answering a friend request, loading the contact card, deleting
 * the friend and opening a chat. Requests are answered through updateFriendStatus with a status
 * code, 1 to agree and 3 to refuse, and a true result both notifies the view and calls
 * updateNewFriendCount. Detail loading runs in two steps: the local Contact is shown first as a
 * card, then the card from getContactCard replaces it.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ContactDetailPresenter<T extends IContactDetailView> extends BasePresenter<T> implements IContactDetailPresenter
{
	private ContactViewData	mContactViewData;

	@Inject
	public ContactDetailPresenter( ContactViewData contactViewData )
	{
		mContactViewData = contactViewData;
	}

	@Override
	public void agreeApply( String contactId )
	{
		mContactViewData.updateFriendStatus( contactId, 1 )
				.compose( bindToDestroyEvent() )
				.compose( RxUtil.applyAsySchedulers() )
				.compose( RxUtil.error( mView ) )
				.subscribe( new SimpleSubscriber<Boolean>()
				{
					@Override
					public void onNext( Boolean aBoolean )
					{
						// Only a true result refreshes the new-friend count; false reports failure
						// and leaves the count alone.
						if( aBoolean )
						{
							mView.agreeApplySuccess();
							updateNewFriendCount();
						}
						else
						{
							mView.agreeApplyFailed();
						}
					}
				} );
	}

	@Override
	public void updateNewFriendCount()
	{
		// The service is started with the app component's context rather than a screen's, via the
		// generated Bundler builder.
		Bundler.unReadCountIntentService().start( getAppComponent().context() );
	}

	@Override
	public void refuseApply( String contactId )
	{
		mContactViewData.updateFriendStatus( contactId, 3 )
				.compose( bindToDestroyEvent() )
				.compose( RxUtil.applyAsySchedulers() )
				.compose( RxUtil.error( mView ) )
				.subscribe( new SimpleSubscriber<Boolean>()
				{
					@Override
					public void onNext( Boolean aBoolean )
					{
						if( aBoolean )
						{
							mView.refuseApplySuccess();
							updateNewFriendCount();
						}
						else
						{
							mView.refuseApplyFailed();
						}
					}
				} );
	}

	@Override
	public void refreshContactDetail( String contactId )
	{
		mContactViewData.getContact( contactId )
				.compose( bindToDestroyEvent() )
				.compose( RxUtil.applyAsySchedulers() )
				.doOnNext( new Action1<Contact>()
				{
					@Override
					public void call( Contact contact )
					{
						// A non-null local contact is wrapped in a ContactCard and shown at once,
						// before the card request finishes; a null contact skips the early display
						// but the card request still runs.
						if( contact != null )
						{
							ContactCard contactCard = new ContactCard( contact );
							mView.updateInfo( contactCard );
						}
					}
				} )
				.observeOn( Schedulers.io() )
				.flatMap( new Func1<Contact, Observable<ContactCard>>()
				{
					@Override
					public Observable<ContactCard> call( Contact contact )
					{
						return mContactViewData.getContactCard( contactId );
					}
				} )
				.compose( bindToDestroyEvent() )
				.compose( RxUtil.applyAsySchedulers() )
				.compose( RxUtil.error( mView ) )
				.subscribe( new SimpleSubscriber<ContactCard>()
				{
					@Override
					public void onNext( ContactCard card )
					{
						// The fetched card replaces the local one shown earlier.
						mView.updateInfo( card );
					}
				} );
	}

	@Override
	public void deleteFriend( String contactId )
	{
		mContactViewData.deleteFriend( contactId )
				.compose( bindToDestroyEvent() )
				.compose( RxUtil.applyAsySchedulers() )
				.compose( RxUtil.error( mView ) )
				.subscribe( new SimpleSubscriber<Void>()
				{
					@Override
					public void onNext( Void aVoid )
					{
						mView.deleteFriendSuccess();
					}
				} );
	}

	@Override
	public boolean isMySelf( String contactId )
	{
		// TextUtils.equals treats two nulls as equal, so a null contactId matches a current user
		// whose contactId is also null.
		return TextUtils.equals( getCurUser().contactId, contactId );
	}

	@Override
	public void enterChatActivity( Activity activity, String contactId, ContactCard contactCard )
	{
		// An existing local session is reused; otherwise a new Session of type 1 is built from the
		// contact id, taking avatar and full name from the card only when a card is given.
		Session session = mContactViewData.getSessionFromLocal( contactId );
		if( session == null )
		{
			session = new Session();
			session.id = contactId;
			session.type = 1;
			if( contactCard != null )
			{
				session.avatar = contactCard.avatar;
				session.name = contactCard.fullName;
			}
		}
		// CLEAR_TOP with SINGLE_TOP brings an existing chat activity to the front and clears
		// activities above it instead of stacking a second one.
		Intent intent = Bundler.chatActivity( session )
				.intent( activity )
				.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
		activity.startActivity( intent );
	}
}
