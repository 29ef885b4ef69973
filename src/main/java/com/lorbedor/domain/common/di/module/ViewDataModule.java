/*
 * Dagger module that builds the view-data objects used by screens, each from repositories, data
 * sources and helpers that other modules provide. Every provider is marked @PerActivity, so within
 * an activity-scoped component each view-data type is created once and then shared. Each method
 * only calls a constructor, and the graph decides when it runs. Changing a view-data constructor
 * means updating its provider here and the factory that calls it, such as
 * ViewDataModule_ProvideTaskViewDataFactory.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.attanceconfig.AttanceViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactVmViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import dagger.Provides;

@dagger.Module
public class ViewDataModule {

    /**
     * The method name says login, but it provides CurUserViewData from the user repository and the
     * user data source.
     */
    @PerActivity
    @Provides
    CurUserViewData provideLoginViewData(IUserRepository repository, IUserDataSource userDataSource) {
        return new CurUserViewData(repository, userDataSource);
    }

    @PerActivity
    @Provides
    ContactVmViewData provideContactVmViewData(IContactDataSource contactDataSource, ICompanyDataSource companyDataSource, IContactRepository contactRepository) {
        // Arguments are passed in the same order they are received: contact source, company
        // source, then contact repository.
        return new ContactVmViewData(contactDataSource, companyDataSource, contactRepository);
    }

    @PerActivity
    @Provides
    TaskViewData provideTaskViewData(ITaskRepository taskRepository, GlobalEntity globalEntity) {
        // TaskViewData also receives the shared GlobalEntity, the same object UserRepositoryImpl
        // writes the session into.
        return new TaskViewData(taskRepository, globalEntity);
    }

    @PerActivity
    @Provides
    RegisterViewData provideRegisterViewData(IRegisterDataSource dataSource, IRegisterRepository registerRepository) {
        // The constructor takes the repository first, so the parameter order is swapped here; keep
        // that in mind when editing.
        return new RegisterViewData(registerRepository, dataSource);
    }

    @PerActivity
    @Provides
    ChatViewData provideChatViewData(IChatRepository chatRepository, IGroupRepository groupRepository, IChatDataSource chatDataSource,
                                     IDownloadInteractor downloadInteractor) {
        // Besides the two repositories and the chat data source, chat view data gets the download
        // interactor.
        return new ChatViewData(chatRepository, groupRepository, chatDataSource, downloadInteractor);
    }

    @PerActivity
    @Provides
    OauthViewData provideOauthViewData(IOauthRepository repository) {
        return new OauthViewData(repository);
    }

    @PerActivity
    @Provides
    ScheduleViewData provideScheduleViewData(IScheduleRepository scheduleRepository, GlobalEntity globalEntity) {
        // Like TaskViewData, ScheduleViewData gets the shared GlobalEntity.
        return new ScheduleViewData(scheduleRepository, globalEntity);
    }

    @PerActivity
    @Provides
    ScheduleListViewData provideScheduleListViewData(IScheduleRepository scheduleRepository, IResUtil resUtil, IPreferenceManager preferenceManager) {
        // The list view needs resource and preference helpers in addition to the schedule
        // repository.
        return new ScheduleListViewData(scheduleRepository, resUtil, preferenceManager);
    }

    @PerActivity
    @Provides
    CompanyViewData provideCompanyRViewData(ICompanyDataSource dataSource, ICompanyRepository companyRepository) {
        // Same swap as RegisterViewData: the constructor expects the repository before the data
        // source.
        return new CompanyViewData(companyRepository, dataSource);
    }

    @PerActivity
    @Provides
    MessageViewData provideMessageViewData(IMessageRepository messageRepository) {
        return new MessageViewData(messageRepository);
    }

    @PerActivity
    @Provides
    SearchViewData provideSearchViewData(ISearchRepository searchRepository) {
        return new SearchViewData(searchRepository);
    }

    @PerActivity
    @Provides
    PassportViewData providePassportViewData(IPassportRepository passportRepository) {
        return new PassportViewData(passportRepository);
    }

    @PerActivity
    @Provides
    ApplicationViewData provideApplicationViewData(IApplicationDataSource applicationDataSource, IApplicationRepository applicationRepository) {
        return new ApplicationViewData(applicationDataSource, applicationRepository);
    }

    @PerActivity
    @Provides
    KnowledgeViewData provideKnowledgeViewData(IKnowledgeRepository knowledgeRepository, GlobalEntity globalEntity, IDownloadUploadDataSource dataSource) {
        // KnowledgeViewData is built from the repository and the download/upload data source only.
        return new KnowledgeViewData(knowledgeRepository, dataSource);
    }

    @PerActivity
    @Provides
    PreviewViewData providePreviewViewData(IPreviewDataSource dataSource) {
        return new PreviewViewData(dataSource);
    }

    @PerActivity
    @Provides
    DispatchViewData provideDiapatchViewData(IQiNiuRepository qiNiuRepository) {
        // DispatchViewData is built from the QiNiu repository alone.
        return new DispatchViewData(qiNiuRepository);
    }

    @PerActivity
    @Provides
    AttanceViewData provideAttanceViewData(IAttanceServiceRepository attanceServiceRepository) {
        return new AttanceViewData(attanceServiceRepository);
    }

    @PerActivity
    @Provides
    AmbassadorData provideAmbassadorData(IAmbassadorRepository repository) {
        // AmbassadorData is the only type here without the ViewData suffix; it wraps the
        // ambassador repository.
        return new AmbassadorData(repository);
    }

}
