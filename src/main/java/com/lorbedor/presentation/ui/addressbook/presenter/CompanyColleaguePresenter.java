/*
 * Loads a company's colleague data for an ICompanyColleagueView: all contacts, subordinates,
 * groups, department names and role contacts, each fetched by company id through one of four
 * view-data sources. Every public method builds an RxJava chain from a view-data call, composes
 * the RxUtil scheduler and error transformers, and passes the result to a matching update method
 * on the view, with a matching failure method on error where one is defined. Apart from the four
 * sources the presenter keeps no state between calls, so the methods can run in any order, and
 * results reach the view through mView, inherited from BasePresenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.model.Department;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyColleagueView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * The view type is generic, so views that extend ICompanyColleagueView can share this presenter;
 * the four sources are set once in the constructor and never replaced.
 */
public class CompanyColleaguePresenter<T extends ICompanyColleagueView> extends BasePresenter<T> implements ICompanyColleaguePresenter
{
	private ContactViewData	mContactViewData;
	private GroupViewData	mGroupViewData;
	private CompanyViewData	mCompanyViewData;
	private RoleViewData	mRoleViewData;

	public CompanyColleaguePresenter( ContactViewData contactViewData, GroupViewData groupViewData, CompanyViewData companyViewData, RoleViewData roleViewData )
	{
		mContactViewData = contactViewData;
		mGroupViewData = groupViewData;
		mCompanyViewData = companyViewData;
		mRoleViewData = roleViewData;
	}

	@Override
	public void initAllColleague( String companyId )
	{
		// initAllColleague and refreshAllColleague differ only in the view-data call,
		// getProjectContacts here and refreshProjectContacts below; both report to
		// updateAllColleague on success and updateAllColleagueFailed on error.
		mContactViewData.getProjectContacts( companyId )
				.compose( bindToDestroyEvent() )
				.compose( RxUtil.applyAsySchedulers() )
				.compose( RxUtil.error( mView ) )
				.compose( RxUtil.error( mView ) )
				.subscribe( new SimpleSubscriber<List<Contact>>()
				{
					@Override
					public void onError( Throwable e )
					{
						mView.updateAllColleagueFailed();
					}

					@Override
					public void onNext( List<Contact> contacts )
					{
						mView.updateAllColleague( contacts );
					}
				} );
	}

	@Override
	public void refreshAllColleague( String companyId )
	{
		mContactViewData.refreshProjectContacts( companyId )
				.compose( bindToDestroyEvent() )
				.compose( RxUtil.applyAsySchedulers() )
				.compose( RxUtil.error( mView ) )
				.compose( RxUtil.error( mView ) )
				.subscribe( new SimpleSubscriber<List<Contact>>()
				{
					@Override
					public void onError( Throwable e )
					{
						mView.updateAllColleagueFailed();
					}

					@Override
					public void onNext( List<Contact> contacts )
					{
						mView.updateAllColleague( contacts );
					}
				} );
	}

	@Override
	public void refreshDepartment( String companyId )
	{
		mCompanyViewData.refreshDepartmentList( companyId )
				.map( new Func1<List<String>, List<Department>>()
				{
					@Override
					public List<Department> call( List<String> departmentNamestrings )
					{
						List<Department> data = new ArrayList<>();
						for( String departmentName : departmentNamestrings )
						{
							Department department = new Department( departmentName );
							data.add( department );
						}
						return data;
					}
				} )
				.compose( RxUtil.applyAsySchedulers() )
				.subscribe( new Subscriber<List<Department>>()
				{
					@Override
					public void onCompleted()
					{

					}

					@Override
					public void onError( Throwable e )
					{
						mView.showMsg( e.getMessage() );
						mView.updateDepartmentFailed();
					}

					@Override
					public void onNext( List<Department> departments )
					{
						mView.updateDepartment( departments );
					}
				} );

	}

	@Override
	public void refreshSubordinate( String companyId )
	{
		// Subordinates under the company go to updateSubordinate; a failure calls
		// updateSubordinateFailed instead.
		mContactViewData.getSubordinate( companyId )
				.compose( RxUtil.applyAsySchedulers() )
				.compose( RxUtil.error( mView ) )
				.subscribe( new SimpleSubscriber<List<Contact>>()
				{
					@Override
					public void onError( Throwable e )
					{
						mView.updateSubordinateFailed();
					}

					@Override
					public void onNext( List<Contact> contacts )
					{
						mView.updateSubordinate( contacts );
					}
				} );
	}

	@Override
	public void refreshGroup( String companyId )
	{
		// The full group list is refreshed for the company and handed over unchanged;
		// updateGroupFailed signals an error.
		mGroupViewData.refreshAllGroup( companyId )
				.compose( RxUtil.applyAsySchedulers() )
				.compose( RxUtil.error( mView ) )
				.subscribe( new SimpleSubscriber<List<Group>>()
				{
					@Override
					public void onError( Throwable e )
					{
						mView.updateGroupFailed();
					}

					@Override
					public void onNext( List<Group> groups )
					{
						mView.updateGroup( groups );
					}
				} );
	}

	@Override
	public void refreshDepartmentName( String companyId )
	{
		// This is the same request as refreshDepartment, but the raw names go to the view. A
		// failed load shows the message and tells the view the department load failed.
		mCompanyViewData.refreshDepartmentList( companyId )
				.compose( RxUtil.applyAsySchedulers() )
				.subscribe( new Subscriber<List<String>>()
				{
					@Override
					public void onCompleted()
					{

					}

					@Override
					public void onError( Throwable e )
					{
						mView.showMsg( e.getMessage() );
						mView.updateDepartmentFailed();
					}

					@Override
					public void onNext( List<String> strings )
					{
						mView.updateDepartmentOnlyName( strings );
					}
				} );
	}

	@Override
	public void refreshAllRole( String companyId )
	{
		// Role contacts arrive as Contact objects for updateAllRoles; only onNext is overridden,
		// so errors are left to the composed transformers and SimpleSubscriber.
		mRoleViewData.getRoleContacts( companyId )
				.compose( RxUtil.applyAsySchedulers() )
				.compose( RxUtil.error( mView ) )
				.subscribe( new SimpleSubscriber<List<Contact>>()
				{
					@Override
					public void onNext( List<Contact> roles )
					{
						mView.updateAllRoles( roles );
					}
				} );
	}
}
