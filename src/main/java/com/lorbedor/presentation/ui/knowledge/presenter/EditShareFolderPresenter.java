/*
 * Backs the edit screen of one shared folder. The folder id is set by init and used by every
 * network call, so init must run first. mRootDetail caches the loaded detail. Renaming and adding
 * members change it in place, and renderView always draws from this cache rather than from the
 * item the stream emits. Deleting or leaving the folder posts a DeleteFolderEvent on the bus and
 * closes the view, and renaming posts an UpdateShareFolderNameEvent.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.support.annotation.NonNull;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.event.DeleteFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateShareFolderNameEvent;
import com.lorbedor.presentation.ui.knowledge.view.IEditShareFolderView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class EditShareFolderPresenter<T extends IEditShareFolderView> extends BasePresenter<T> implements IEditShareFolderPresenter {

	private KnowledgeViewData mKnowledgeViewData;

	private String mFolderId;

	/**
	 * Read by the render, rename and member paths; stays null until getShareFolderDetail emits or
	 * updateMembers supplies a detail.
	 */
	private RootDetail mRootDetail;

	@Override
	public RootDetail getDetail() {
		return mRootDetail;
	}

	public EditShareFolderPresenter(KnowledgeViewData knowledgeViewData) {
		mKnowledgeViewData = knowledgeViewData;
	}

	@Override
	public void init(String folderId) {
		mFolderId = folderId;
	}

	@Override
	public void getShareFolderDetail() {
		mKnowledgeViewData.getRootDetail(mFolderId)
				.compose(RxUtil.commonWithDialog(mView))
				.compose(bindToDestroyEvent())
				.doOnNext(new Action1<RootDetail>() {
					@Override
					public void call(RootDetail detail) {
						// Stored before the subscriber runs, because renderView reads this field
						// and not the emitted value.
						mRootDetail = detail;
					}
				})
				.subscribe(renderView());
	}

	@Override
	public void deleteShareFolder() {
		mKnowledgeViewData.deleteRoot(mFolderId)
				.compose(RxUtil.commonWithDialog(mView))
				.compose(bindToDestroyEvent())
				.doOnNext(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						util().toastor().showToast(com.lorbedor.R.string.delete_success);
					}
				})
				.subscribe(quitAction());
	}

	@Override
	public void quitShareFolder() {
		// Leaving means removing the current user's account id from the folder's members.
		mKnowledgeViewData.removeRootMember(mFolderId, getCurUserAccountId())
				.compose(RxUtil.commonWithDialog(mView))
				.compose(bindToDestroyEvent())
				.doOnNext(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						util().toastor().showToast(com.lorbedor.R.string.quit_success);
					}
				})
				.subscribe(quitAction());
	}

	@NonNull
	private <F> SimpleSubscriber<F> quitAction() {
		return new SimpleSubscriber<F>() {
			@Override
			public void onNext(F f) {
				MDEventBus.getBus().post(new DeleteFolderEvent(mFolderId));
				mView.finishView();
			}
		};
	}

	@NonNull
	private <F> SimpleSubscriber<F> renderView() {
		// Ignores the emitted value and redraws the cached detail; does nothing while no detail is
		// cached.
		return new SimpleSubscriber<F>() {
			@Override
			public void onNext(F f) {
				if (mRootDetail != null) {
					mView.renderDetail(mRootDetail);
				}
			}
		};
	}

	@Override
	public void updateRootName(final String name) {
		mKnowledgeViewData.updateRootName(mFolderId, name)
				.compose(RxUtil.commonWithDialog(mView))
				.compose(bindToDestroyEvent())
				.doOnNext(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						// The event goes out first, then the cached name is changed so the
						// following renderView shows the new name.
						MDEventBus.getBus().post(new UpdateShareFolderNameEvent(mFolderId, name));
						mRootDetail.root_name = name;
					}
				})
				.subscribe(renderView());
	}

	@Override
	public void updateMembers(RootDetail detail) {
		// The first call adopts the passed detail as the cache. Later calls keep the cached object
		// and copy in only the permission and the member list contents.
		if (mRootDetail == null) {
			mRootDetail = detail;
		} else {
			mRootDetail.permission = detail.permission;
			mRootDetail.member.clear();
			mRootDetail.member.addAll(detail.member);
		}

		mView.renderDetail(mRootDetail);
	}

	/**
	 * Maps each contact to a FolderMember, collects them into one list and appends that list to
	 * the cached members. member_status is 1 when allowAdmin() is true and 2 otherwise, and
	 * permission is always 3. Example: three contacts with admin not allowed become one list of
	 * three members with status 2, all appended at once.
	 */
	private Observable.Transformer<Contact, List<FolderMember>> addToMemberList() {
		return new Observable.Transformer<Contact, List<FolderMember>>() {
			@Override
			public Observable<List<FolderMember>> call(Observable<Contact> observable) {
				return observable.map(new Func1<Contact, FolderMember>() {
					@Override
					public FolderMember call(Contact contact) {
						FolderMember member = new FolderMember(contact);
						member.member_status = mRootDetail.allowAdmin() ? 1 : 2;
						member.permission = 3;
						return member;
					}
				}).toList().doOnNext(new Action1<List<FolderMember>>() {
					@Override
					public void call(List<FolderMember> members) {
						mRootDetail.member.addAll(members);
					}
				});
			}
		};
	}

	@Override
	public void addMembersFromExtendInvitation(List<Contact> contacts) {
		/*
			这个方法是从封装的通讯录组件返回的联系人，这个时候您还没有点击邀请，所以直接添加到列表即可
		* */
		Observable.from(contacts)
				.compose(addToMemberList())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.compose(bindToDestroyEvent())
				.subscribe(renderView());
	}


	@Override
	public void addMembersFromContact(final List<Contact> contacts) {
		/*
		* 这个方法为知识库通讯录您选择完联系人之后，点击邀请的调用，需要请求网络去添加到知识库
		* */
		mKnowledgeViewData.addRootMember(mFolderId, contacts)
				.flatMap(new Func1<Void, Observable<Contact>>() {
					@Override
					public Observable<Contact> call(Void aVoid) {
						return Observable.from(contacts);
					}
				})
				.compose(addToMemberList())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.compose(bindToDestroyEvent())
				.doOnNext(new Action1<List<FolderMember>>() {
					@Override
					public void call(List<FolderMember> members) {
						// Without admin permission the view also shows the invite_success_wait
						// message.
						if (!mRootDetail.allowAdmin()) {
							mView.showMsg(com.lorbedor.R.string.invite_success_wait);
						}
					}
				})
				.subscribe(renderView());
	}
}
