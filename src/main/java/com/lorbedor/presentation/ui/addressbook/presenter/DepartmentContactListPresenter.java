/*
 * Loads the contacts of one department within a project and passes the resulting ContactStamp to
 * the view's renderData. Each getDepartContacts call makes one request through the view-data
 * source, which is final and set once in the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactListView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class DepartmentContactListPresenter<T extends IDepartmentContactListView> extends BasePresenter<T> implements IDepartmentContactListPresenter
{

	private final ContactViewData mContactViewData;

	public DepartmentContactListPresenter( ContactViewData contactViewData )
	{
		mContactViewData = contactViewData;
	}

	@Override
	public void getDepartContacts(String projectId, String depart)
	{
		// The whole ContactStamp is rendered, not just its contacts list, unlike
		// DepartmentContactPresenter; onError and onCompleted do nothing, so only a successful
		// stamp changes the view.
		mContactViewData.getProjectContactsByDepartment( projectId, depart )
				.compose( RxUtil.commonWithDialog( mView ) )
				.compose( bindToDestroyEvent() )
				.subscribe( new Subscriber<ContactStamp>()
				{
					@Override
					public void onCompleted()
					{

					}

					@Override
					public void onError( Throwable e )
					{

					}

					@Override
					public void onNext( ContactStamp stamp )
					{
						mView.renderData( stamp );
					}
				} );
	}
}
