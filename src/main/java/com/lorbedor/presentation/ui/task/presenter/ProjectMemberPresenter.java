/*
 * Manages a project's members: it loads the project, adds members, approves pending ones, removes
 * members, toggles admin rights and sets the charger. getProjectDetailById stores the loaded
 * ProjectDetail in mProjectDetail. deleteMember and addProjectAdmin later change that object's
 * members list in place, so the load must succeed before either is used. Each server call that
 * succeeds is followed by the matching view refresh method, so local data and the view are updated
 * without fetching the project again.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ProjectMemberPresenter<T extends IProjectMemberView> extends BasePresenter<T> implements
        IProjectMemberPresenter {
    private TaskViewData mTaskViewData;
    /**
     * The last project loaded by getProjectDetailById. It is null until that call succeeds, and
     * later calls change its members list in place.
     */
    private ProjectDetail mProjectDetail;

    public ProjectMemberPresenter(TaskViewData taskViewData) {
        this.mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectDetailById(String id) {
        mTaskViewData.getProjectDetailById(id)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mProjectDetail = projectDetail;
                        mView.loadData(projectDetail);
                    }
                });
    }

    @Override
    public void addMember(List<Contact> contacts, final String projectId, String companyId) {
        // Stays empty when no contact is given, and the empty string is still sent to
        // addProjectMember.
        String memberString = "";
        final List<ProjectMember> newMember = new ArrayList<>();
        for (Contact contact : contacts) {
            ProjectMember member = new ProjectMember(contact);
            // New members are created with member_type 1, the same value agreeSingleMember sets
            // when it approves a pending member.
            member.member_type = 1;
            newMember.add(member);
        }
        // Joins contact ids with commas: contacts with ids a and b give "a,b,", and the trailing
        // comma is cut below to leave "a,b".
        StringBuilder members = new StringBuilder();
        for (ProjectMember projectMember : newMember) {
            members.append(projectMember.contactId).append(",");
        }
        if (members.toString().endsWith(",")) {
            memberString = members.toString().substring(0, (members.toString().length() - 1));
        }
        mTaskViewData.addProjectMember(memberString, projectId, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(Void aVoid) {
                        // The view gets the ProjectMember objects built here, not data returned by
                        // the server.
                        mView.refreshMembers(newMember);
                    }
                });
    }

    @Override
    public void agreeSingleMember(final ProjectMember pendingMemberModel, final String projectId, String companyId) {
        // Approving a pending member sends only its contactId through the same add-member call.
        String memberString = pendingMemberModel.contactId;
        mTaskViewData.addProjectMember(memberString, projectId, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The model changes only after the server accepts, so a failed call leaves
                        // its member_type as it was.
                        pendingMemberModel.member_type = 1;
                        mView.refreshMemberForSingleAdd();
                    }
                });
    }

    @Override
    public void deleteMember(final ProjectMember member, final String projectId, boolean removeFromTasks, String companyId) {
        // removeFromTasks is passed to quitProject unchanged.
        mTaskViewData.quitProject(projectId, member.contactId, removeFromTasks, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Removes the member from the stored project's list by equals, which needs
                        // mProjectDetail from an earlier getProjectDetailById.
                        mProjectDetail.members.remove(member);
                        // Unlike addMember, this call passes null instead of a member list.
                        mView.refreshMembers(null);
                    }
                });
    }

    @Override
    public void addProjectAdmin(int position, String charger, String folderId, boolean isAdmin, String companyId) {
        mTaskViewData.addProjectAdmin(charger, folderId, isAdmin, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Marks the first member whose contactId equals charger. If none matches,
                        // no member changes, but the view still refreshes.
                        for (ProjectMember member : mProjectDetail.members){
                            if (member.contactId.equals(charger)){
                                member.is_admin = isAdmin;
                                break;
                            }
                        }
                        mView.refreshAdminNoPos();
                    }
                });
    }

    @Override
    public void setProjectCharger(final ProjectMember member, String projectId, String companyId) {
        // Sets the new charger through updateProjectDetail with the name and description passed as
        // null, as ProjectDetailInfoPresenter.updateProjectCharger also does.
        mTaskViewData.updateProjectDetail(member.contactId, null, projectId, null, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Refreshes the member list first and then the charger; mProjectDetail
                        // itself is not updated here.
                        mView.refreshMembers(null);
                        mView.refreshCharger(member);
                    }
                });
    }
}
