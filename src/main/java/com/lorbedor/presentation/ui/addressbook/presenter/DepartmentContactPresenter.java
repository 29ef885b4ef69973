/*
 * Fetches the contacts of a named department in a company and hands only the stamp's contacts list
 * to the view. It makes the same getProjectContactsByDepartment call as
 * DepartmentContactListPresenter but is bound to IDepartmentContactView directly rather than a
 * generic view type.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class DepartmentContactPresenter extends BasePresenter<IDepartmentContactView> implements IDepartmentContactPresenter
{
	private ContactViewData	mContactViewData;

	public DepartmentContactPresenter(ContactViewData contactViewData)
	{
		mContactViewData = contactViewData;
	}

	@Override
	public void getDepartmentContact( final String companyId, final String departmentName )
	{
		mContactViewData.getProjectContactsByDepartment(companyId, departmentName )
				.compose(RxUtil.commonWithDialog(mView))
				.compose(bindToDestroyEvent())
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
						// stamp.contacts is passed as it is, so the view gets whatever list the
						// stamp carries, including an empty one.
						mView.updateDepartmentContact( stamp.contacts );
					}
				} );
	}
}
