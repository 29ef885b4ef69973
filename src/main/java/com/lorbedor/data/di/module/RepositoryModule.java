/*
 * Binds each repository interface to its implementation for the dependency graph. Most of the
 * providers build over an ApiServiceProxy and the GlobalEntity, and a few take extra inputs. The
 * application repository is composed from three other repositories in this module instead of a
 * proxy. Every binding is @Singleton, so within one component each interface resolves to one
 * instance, and repositories that depend on another here receive that same instance.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.app.impl.ApplicationRepositoryImpl;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.data.repository.attanceconfig.impl.AttanceServiceRepositoryImpl;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.chat.impl.ChatRepositoryImpl;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.company.impl.CompanyRepositoryImpl;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.contact.impl.ContactRepositoryImpl;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.impl.DownloadRepositoryImpl;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.group.impl.GroupRepositoryImpl;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.invitation.impl.InvitationRepositoryImpl;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.knowledge.impl.KnowledgeRepositoryImpl;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.message.impl.MessageRepositoryImpl;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.oauth.impl.OauthRepositoryImpl;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.passport.impl.PassportRepositoryImpl;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.post.impl.PostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.qiniu.impl.QiNiuRepositoryImpl;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.register.impl.RegisterRepositoryImpl;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.schedule.impl.ScheduleRepositoryImpl;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.search.impl.SearchRepositoryImpl;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.share.impl.AmbassadorRepositoryImpl;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.task.impl.TaskRepositoryImpl;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.upgrade.impl.UpgradeRepositoryImpl;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.user.impl.UserRepositoryImpl;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.IResUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * The repositories, each over its server calls.
 */
@Module
public class RepositoryModule {

    /**
     * The user repository is one of only two providers here that also need IAppParam; the oauth
     * repository is the other.
     */
    @Singleton
    @Provides
    IUserRepository provideUserRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity, IAppParam appParam) {
        return new UserRepositoryImpl(apiServiceProxy, globalEntity, appParam);
    }

    /**
     * Only the company repository takes IMDGlobalManager, alongside the proxy and the global
     * entity.
     */
    @Singleton
    @Provides
    ICompanyRepository provideCompanyRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity, IMDGlobalManager globalManager) {
        return new CompanyRepositoryImpl(apiServiceProxy, globalEntity, globalManager);
    }

    @Singleton
    @Provides
    IContactRepository provideContactRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new ContactRepositoryImpl(apiServiceProxy, globalEntity);
    }

    /**
     * The knowledge repository receives an OkHttpClient directly, besides the proxy. It therefore
     * depends on whatever client the graph binds, such as the one ApiServiceModule builds.
     */
    @Singleton
    @Provides
    IKnowledgeRepository provideKnowledgeRepository(ApiServiceProxy apiServiceProxy, OkHttpClient okHttpClient, GlobalEntity globalEntity) {
        return new KnowledgeRepositoryImpl(apiServiceProxy, okHttpClient, globalEntity);
    }

    @Singleton
    @Provides
    IMessageRepository provideMessageRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new MessageRepositoryImpl(apiServiceProxy, globalEntity);
    }

    /**
     * The oauth repository has the most inputs in this module: the proxy, the global entity,
     * IAppParam and IAppUrl. A factory calling this method must supply all four in this order.
     */
    @Singleton
    @Provides
    IOauthRepository provideOauthRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity, IAppParam appParam, IAppUrl appUrl) {
        return new OauthRepositoryImpl(apiServiceProxy, globalEntity, appParam, appUrl);
    }

    /**
     * From here through provideUpgradeRepository, each repository takes exactly the proxy and the
     * global entity.
     */
    @Singleton
    @Provides
    IPassportRepository providePassportRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new PassportRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Singleton
    @Provides
    IPostRepository providePostRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new PostRepository(apiServiceProxy, globalEntity);
    }

    @Singleton
    @Provides
    IRegisterRepository provideRegisterRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new RegisterRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Singleton
    @Provides
    ITaskRepository provideTaskRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new TaskRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Singleton
    @Provides
    IScheduleRepository provideScheduleRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new ScheduleRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Singleton
    @Provides
    IChatRepository provideChatRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new ChatRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Singleton
    @Provides
    IGroupRepository provideGroupRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new GroupRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Singleton
    @Provides
    IInvitationRepository provideInvitationRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new InvitationRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Singleton
    @Provides
    IQiNiuRepository provideQiNiuRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new QiNiuRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Singleton
    @Provides
    ISearchRepository provideSearchRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new SearchRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Singleton
    @Provides
    IUpgradeRepository provideUpgradeRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new UpgradeRepositoryImpl(apiServiceProxy, globalEntity);
    }

    /**
     * The download repository does not use the proxy at all. It works from an OkHttpClient and
     * IResUtil, so it does not go through the proxy that the other repositories use.
     */
    @Singleton
    @Provides
    IDownloadRepository provideDownloadRepository(OkHttpClient okHttpClient, IResUtil resUtil) {
        return new DownloadRepositoryImpl(okHttpClient, resUtil);
    }

    @Singleton
    @Provides
    IApplicationRepository provideApplicationRepository(IPostRepository postRepository, IScheduleRepository scheduleRepository,
                                                        IMessageRepository messageRepository) {
        // The arguments are passed in the order post, schedule, message. Swapping any two of them
        // would not compile, because their types differ.
        return new ApplicationRepositoryImpl(postRepository, scheduleRepository, messageRepository);
    }

    @Singleton
    @Provides
    IAmbassadorRepository provideAmbassadorRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new AmbassadorRepositoryImpl(apiServiceProxy, globalEntity);
    }

    /**
     * The attendance repository needs nothing from the graph, so its factory takes no providers.
     */
    @Singleton
    @Provides
    IAttanceServiceRepository provideAttanceServiceRepository() {
        return new AttanceServiceRepositoryImpl();
    }
}
