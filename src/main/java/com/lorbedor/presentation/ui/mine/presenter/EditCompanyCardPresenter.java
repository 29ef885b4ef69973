/*
 * Drives the company-card form used to join a company, to edit the user's card and to approve or
 * refuse a member's join request. Settings, work sites, jobs and the join requests go through
 * CompanyViewData, the card and its update through PassportViewData, and approval decisions
 * through ContactViewData. The init methods share one pattern: a value passed by the caller is
 * used when non-null, otherwise the matching remote request runs, and the result is handed to the
 * view. Every result reaches the screen only through mView, so it must be non-null before any
 * method runs.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent;
import com.lorbedor.presentation.ui.mine.view.IEditCompanyCardView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EditCompanyCardPresenter<T extends IEditCompanyCardView> extends BasePresenter<T> implements IEditCompanyCardPresenter {

    CompanyViewData mCompanyViewData;
    PassportViewData mPassportViewData;
    /**
     * Used only by the approve and refuse methods.
     */
    private final ContactViewData mContactViewData;

    public EditCompanyCardPresenter(CompanyViewData companyViewData, PassportViewData passportViewData,
                                    ContactViewData contactViewData) {
        mCompanyViewData = companyViewData;
        mPassportViewData = passportViewData;
        mContactViewData = contactViewData;
    }

    @Override
    public void getWorkLocations(String companyId) {
        mCompanyViewData.getWorkLocationsWithId(companyId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<List<CompanyWorkSite>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<CompanyWorkSite>>() {
                    @Override
                    public void onNext(List<CompanyWorkSite> workSites) {
                        mView.showWorkLocationPickDialog(workSites);
                    }
                });
    }

    @Override
    public void joinCompanyByCode(String companyCode, String verifyCode, String companyName, String workLocation, String job, String jobNumber, String workPhone, String department) {
        // TextUtils.isEmpty is true for both null and "", so either becomes null and the
        // department is sent as absent rather than as an empty string.
        mCompanyViewData.joinCompanyByCode(companyCode, verifyCode, companyName, workLocation, job, jobNumber, workPhone, TextUtils.isEmpty(department) ? null : department)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(joinSubscriber());
    }

    @Override
    public void joinCompanyById(String companyId, String companyName, String workLocation, String job, String jobNumber, String workPhone,String department) {
        // Keyed by company id with no verify code; both join methods share joinSubscriber, so
        // their success and audit handling stay identical.
        mCompanyViewData.joinCompanyById(companyId, companyName, workLocation, job, jobNumber, workPhone,TextUtils.isEmpty(department) ? null : department)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(joinSubscriber());
    }

    /**
     * Built fresh for each request because an RxJava 1 Subscriber stays unsubscribed once its
     * stream ends and cannot serve a second join.
     */
    private Subscriber<Boolean> joinSubscriber() {
        return new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 80001 and 80002 mean the join request has to be audited
                if (e instanceof APIException) {
                    // For example, errorCode 80002 shows error_code_80002 and returns, so
                    // showError is skipped; any other code, or any non-APIException, falls through
                    // to showError.
                    if (((APIException) e).errorCode == 80001) {
                        mView.showNeedAuditMessage(R.string.error_code_80001);
                        return;
                    } else if (((APIException) e).errorCode == 80002) {
                        mView.showNeedAuditMessage(R.string.error_code_80002);
                        return;
                    }
                }
                mView.showError(e);
            }

            @Override
            public void onNext(Boolean aVoid) {
                // The emitted Boolean is not inspected, so even false shows the success message.
                mView.showJoinSuccessMessage();
            }
        };
    }

    @Override
    public void updateCompanyCard(String companyId, String companyName, String job, String jobNumber, String workLocation, String workPhone) {
        // Field order here is id, name, job, job number, location, phone, which differs from the
        // join methods' name, location, job order, so callers must match each signature.
        mPassportViewData.updateCompanyCard(companyId, companyName, job, jobNumber, workLocation, workPhone)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.onUpdateCompanyCardSuccess();
                    }
                });
    }

    @Override
    public void initDataById(final String companyId, CompanySetting companySetting) {
        // requestCompanySetting already passes the setting to the view in its doOnNext, so this
        // subscriber only starts the chain.
        requestCompanySetting(companyId, companySetting)
                .compose(RxUtil.<CompanySetting>loadingDialog(mView))
                .compose(RxUtil.<CompanySetting>error(mView))
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting setting) {
                    }
                });
    }

    @Override
    public void initDataById(final String companyId, CompanySetting companySetting, final Company.CompanyCard companyCard) {
        requestCompanySetting(companyId, companySetting)
                .observeOn(Schedulers.io())
                .flatMap(new Func1<CompanySetting, Observable<Company.CompanyCard>>() {
                    @Override
                    public Observable<Company.CompanyCard> call(CompanySetting t) {
                        // first stops at the first non-null card, so a non-null companyCard is
                        // used and the remote Observable, though created, is never subscribed; if
                        // both are null, first signals NoSuchElementException down the error path.
                        return Observable.concat(Observable.just(companyCard), mPassportViewData.getCompanyCard(companyId))
                                .first(new Func1<Company.CompanyCard, Boolean>() {
                                    @Override
                                    public Boolean call(Company.CompanyCard companyCard) {
                                        return companyCard != null;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.<Company.CompanyCard>loadingDialog(mView))
                .compose(RxUtil.<Company.CompanyCard>error(mView))
                .subscribe(new SimpleSubscriber<Company.CompanyCard>() {
                    @Override
                    public void onNext(Company.CompanyCard card) {
                        mView.refreshView(card);
                    }
                });
    }

    /**
     * Shared by both initDataById overloads: it yields the caller's setting when non-null and
     * otherwise the result of getCompanyById, and a null setting with an empty remote result ends
     * in NoSuchElementException.
     */
    private Observable<CompanySetting> requestCompanySetting(final String companyId, CompanySetting companySetting) {
        return Observable.concat(Observable.just(companySetting), mCompanyViewData.getCompanyById(companyId))
                .first(new Func1<CompanySetting, Boolean>() {
                    @Override
                    public Boolean call(CompanySetting setting) {
                        return setting != null;
                    }
                }).compose(RxUtil.<CompanySetting>applyAsySchedulers())
                .doOnNext(new Action1<CompanySetting>() {
                    @Override
                    public void call(CompanySetting setting) {
                        mView.onRequestSettingSuccess(setting);
                    }
                });
    }

    @Override
    public void initDataByCode(String companyCode, CompanySetting companySetting) {
        // Same cached-or-remote choice keyed by company code; a non-null companySetting reaches
        // onRequestSettingSuccess without getCompanyByCode being subscribed.
        Observable.concat(Observable.just(companySetting), mCompanyViewData.getCompanyByCode(companyCode))
                .first(new Func1<CompanySetting, Boolean>() {
                    @Override
                    public Boolean call(CompanySetting companySetting) {
                        return companySetting != null;
                    }
                })
                .compose(RxUtil.<CompanySetting>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting setting) {
                        mView.onRequestSettingSuccess(setting);
                    }
                });
    }

    @Override
    public void getCompanyJobs(String companyId) {
        // The arguments 1 and 20 are passed unchanged; because onError below is empty, a failed
        // request shows no job dialog.
        mCompanyViewData.getCompanyJobs(companyId, 1, 20)
                .compose(RxUtil.<ArrayList<CompanyJob>>common(mView))
                .compose(this.<ArrayList<CompanyJob>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<CompanyJob>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<CompanyJob> companyJobs) {
                        mView.showSelectJobDialog(companyJobs);
                    }
                });
    }

    @Override
    public void agreeApprovalUser(final String project_id, final String account_id, String department_id, String work_site_id, String job_id, String job_number, String phone) {
        // Every placement field is sent as given; because onError is empty, a failed approval
        // neither posts the event nor closes the screen.
        mContactViewData.agreeUserJoin(project_id, account_id, department_id, work_site_id, job_id, job_number, phone)
                .compose(RxUtil.<Void>common(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The event carries true and this project_id and is posted before
                        // finishView; project_id is final so the anonymous subscriber can capture
                        // it.
                        MDEventBus.getBus().post(new RefuseAgreeApprovalEvent(true, project_id));
                        mView.finishView();
                    }
                });
    }

    @Override
    public void refuseApprovalUser(final String project_id, final String account_id) {
        // Unlike approval, refusal posts no bus event and leaves the screen open; the Boolean
        // result goes to refuseSuccess unchanged.
        mContactViewData.refuseUserJoin(project_id, account_id)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.refuseSuccess(aBoolean);
                    }
                });
    }
}
