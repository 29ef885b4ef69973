/*
 * Lists the objects the data layer hands to the rest of the app: shared infrastructure, one
 * repository per feature area, and the local data sources. Each method takes no arguments and
 * returns an instance from whatever graph implements this interface. Adding a type here therefore
 * means that graph must be able to provide it.
 */
package com.lorbedor.data.di.component;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.user.IUserRepository;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * What the data layer gives the rest of the app: repositories, data sources and the network
 * pieces they share.
 */
public interface RepositoryComponent {

    /**
     * The process-wide holder of the current token and user, which UserDataSourceImpl both writes
     * and reads.
     */
    GlobalEntity globalEntity();

    /**
     * The database helper that every data source implementation takes in its constructor.
     */
    DbHelper dbHelper();

    /**
     * The network pieces: the API proxy, Retrofit, an OkHttpClient, and the app parameters and
     * addresses.
     */
    ApiServiceProxy apiServiceProxy();

    Retrofit retrofit();

    OkHttpClient okHttpClient();

    /**
     * ApiConfigModule provides these two as singletons, so every caller shares the same AppParam
     * and AppUrl instance.
     */
    IAppParam appParam();

    IAppUrl appUrl();

    /**
     * One repository per feature area; which implementation each accessor returns depends on the
     * bindings of the implementing graph.
     */
    IUserRepository useRepository();

    ICompanyRepository companyRepository();

    IContactRepository contactRepository();

    IKnowledgeRepository knowledgeRepository();

    IMessageRepository messageRepository();

    IOauthRepository oauthRepository();

    IPassportRepository passportRepository();

    IPostRepository postRepository();

    IRegisterRepository registerRepository();

    ITaskRepository taskRepository();

    IScheduleRepository scheduleRepository();

    IChatRepository chatRepository();

    IGroupRepository groupRepository();

    IInvitationRepository invitationRepository();

    IQiNiuRepository qiNiuRepository();

    ISearchRepository searchRepository();

    IUpgradeRepository upgradeRepository();

    IDownloadRepository downloadRepository();

    IApplicationRepository applicationRepository();

    IAmbassadorRepository ambassadorRepository();

    IAttanceServiceRepository attanceServiceRepository();

    /**
     * The local data source interfaces, exposed alongside the repositories so code can read the
     * device cache directly.
     */
    IUserDataSource userDataSource();

    ICompanyDataSource companyDataSource();

    IContactDataSource contactDataSource();

    IChatDataSource chatDataSource();

    IDownloadUploadDataSource downloadUploadDataSource();

    IPreviewDataSource previewDataSource();

    IQiNiuDataSource qiNiuDataSource();

    IRegisterDataSource registerDataSource();

    IApplicationDataSource applicationDataSource();
}
