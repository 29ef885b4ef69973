/*
 * Builds the object graph for the chat screens. A Builder collects a ChatModule, a ViewDataModule
 * and a required ApplicationComponent, and initialize wires providers from them once per component
 * instance. Seven plain factories forward to the application component for repositories, data
 * sources and other shared objects. These feed two view-data providers, which feed five presenter
 * providers, each wrapped in ScopedProvider so this component hands out one instance of each.
 * Members injectors push the presenters into activities and fragments through the inject
 * overloads, five of which do nothing because their injector is a no-op.
 */
package com.lorbedor.presentation.ui.chat.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatContainerActivity;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.module.ChatModule;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatListPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatSelectPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideDebugInfoPresenterFactory;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatHistoryPagerPresenterFactory;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerChatComponent implements ChatComponent {
    /**
     * Unscoped forwarders to the application component. Every get() asks it again, so any caching
     * is left to that component.
     */
    private Provider<IChatRepository> chatRepositoryProvider;
    private Provider<IGroupRepository> groupRepositoryProvider;
    private Provider<IChatDataSource> chatDataSourceProvider;
    private Provider<IDownloadInteractor> downloadInteractorProvider;
    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;
    private Provider<GlobalEntity> globalEntityProvider;
    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;
    /**
     * Scoped view data: one ChatViewData and one KnowledgeViewData per component, shared by every
     * presenter that takes them.
     */
    private Provider<ChatViewData> provideChatViewDataProvider;
    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;
    /**
     * Scoped presenters. A second injection of the same screen type from this component receives
     * the same presenter object.
     */
    private Provider<IChatListPresenter> provideChatListPresenterProvider;
    private Provider<IChatSelectPresenter> provideChatSelectPresenterProvider;
    private Provider<IDebugInfoPresenter> provideDebugInfoPresenterProvider;
    private Provider<IChatPresenter> provideChatPresenterProvider;
    private Provider<IChatHistoryPagerPresenter> provideChatHistoryPagerPresenterProvider;
    /**
     * Per-target injectors built in initialize; the inject overloads only delegate to these.
     */
    private MembersInjector<ChatSelectActivity> chatSelectActivityMembersInjector;
    private MembersInjector<ChatListFragment> chatListFragmentMembersInjector;
    private MembersInjector<ChatActivity> chatActivityMembersInjector;
    private MembersInjector<ChatHistoryPagerFragment> chatHistoryPagerFragmentMembersInjector;
    private MembersInjector<ChatFileFragment> chatFileFragmentMembersInjector;
    private MembersInjector<ChatHistoryTimelineFragment> chatHistoryTimelineFragmentMembersInjector;
    private MembersInjector<ChatHistorySearchFragment> chatHistorySearchFragmentMembersInjector;
    private MembersInjector<ChatMemberAtActivity> chatMemberAtActivityMembersInjector;
    private MembersInjector<ChatContainerActivity> chatContainerActivityMembersInjector;
    private MembersInjector<DebugInfoActivity> debugInfoActivityMembersInjector;

    /**
     * Only build reaches here, after it has filled the module defaults and checked the application
     * component, so initialize can read the builder's fields directly.
     */
    private DaggerChatComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point. Set applicationComponent on the returned Builder before calling build, which
     * throws otherwise.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters. Each create call captures the current value of the provider fields
     * it is given, so a provider must be assigned before anything that depends on it. Moving a
     * dependent line above its inputs would pass null, and the factory asserts catch that only
     * when assertions are enabled.
     */
    private void initialize(final Builder builder) {
        this.chatRepositoryProvider = new Factory<IChatRepository>() {
            // Captured when the anonymous factory is created, so later changes to the builder do
            // not reach this factory.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IChatRepository get() {
                IChatRepository provided = applicationComponent.chatRepository();
                // A null from the application component becomes an immediate NullPointerException
                // here, rather than reaching a presenter later.
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Same forwarding pattern as the chat repository factory; the same null check applies to
        // each of the following five factories.
        this.groupRepositoryProvider = new Factory<IGroupRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IGroupRepository get() {
                IGroupRepository provided = applicationComponent.groupRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.chatDataSourceProvider = new Factory<IChatDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IChatDataSource get() {
                IChatDataSource provided = applicationComponent.chatDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.downloadInteractorProvider = new Factory<IDownloadInteractor>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IDownloadInteractor get() {
                IDownloadInteractor provided = applicationComponent.downloadInteractor();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IKnowledgeRepository get() {
                IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.globalEntityProvider = new Factory<GlobalEntity>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public GlobalEntity get() {
                GlobalEntity provided = applicationComponent.globalEntity();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.downloadUploadDataSourceProvider = new Factory<IDownloadUploadDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IDownloadUploadDataSource get() {
                IDownloadUploadDataSource provided = applicationComponent.downloadUploadDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // ChatViewData is built from the four chat-side inputs (chat and group repositories, chat
        // data source, download interactor) and memoized, so every presenter below that takes it
        // shares one instance.
        this.provideChatViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideChatViewDataFactory.create(builder.viewDataModule, this.chatRepositoryProvider, this.groupRepositoryProvider, this.chatDataSourceProvider, this.downloadInteractorProvider));
        // KnowledgeViewData takes the other three application inputs; only the chat and history
        // pager presenters pull it in.
        this.provideKnowledgeViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, this.knowledgeRepositoryProvider, this.globalEntityProvider, this.downloadUploadDataSourceProvider));
        // The list, select and debug info presenters need only ChatViewData. Each is scoped, so
        // its provider creates the presenter on the first get and reuses it afterwards.
        this.provideChatListPresenterProvider = ScopedProvider.create(ChatModule_ProvideChatListPresenterFactory.create(builder.chatModule, this.provideChatViewDataProvider));
        this.provideChatSelectPresenterProvider = ScopedProvider.create(ChatModule_ProvideChatSelectPresenterFactory.create(builder.chatModule, this.provideChatViewDataProvider));
        this.provideDebugInfoPresenterProvider = ScopedProvider.create(ChatModule_ProvideDebugInfoPresenterFactory.create(builder.chatModule, this.provideChatViewDataProvider));
        // The chat presenter takes both view data providers, so getting it the first time creates
        // both view data objects if they do not exist yet.
        this.provideChatPresenterProvider = ScopedProvider.create(ChatModule_ProvideChatPresenterFactory.create(builder.chatModule, this.provideChatViewDataProvider, this.provideKnowledgeViewDataProvider));
        // The supertype injector passed here is a no-op, so only the presenter provider
        // contributes to what is injected into the screen.
        this.chatSelectActivityMembersInjector = ChatSelectActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideChatSelectPresenterProvider);
        this.chatListFragmentMembersInjector = ChatListFragment_MembersInjector.create(MembersInjectors.<BaseFragmentV2>noOp(), this.provideChatListPresenterProvider);
        this.chatActivityMembersInjector = ChatActivity_MembersInjector.create(MembersInjectors.<BaseActivity3V2>noOp(), this.provideChatPresenterProvider);
        // Built after the chat activity injector but before its own injector; the line that uses
        // it is the only order constraint it has.
        this.provideChatHistoryPagerPresenterProvider = ScopedProvider.create(ChatModule_ProvideChatHistoryPagerPresenterFactory.create(builder.chatModule, this.provideChatViewDataProvider, this.provideKnowledgeViewDataProvider));
        this.chatHistoryPagerFragmentMembersInjector = ChatHistoryPagerFragment_MembersInjector.create(MembersInjectors.<BaseFragmentV2>noOp(), this.provideChatHistoryPagerPresenterProvider);
        // These five screens receive nothing from this component, so their inject calls return
        // without effect.
        this.chatFileFragmentMembersInjector = MembersInjectors.noOp();
        this.chatHistoryTimelineFragmentMembersInjector = MembersInjectors.noOp();
        this.chatHistorySearchFragmentMembersInjector = MembersInjectors.noOp();
        this.chatMemberAtActivityMembersInjector = MembersInjectors.noOp();
        this.chatContainerActivityMembersInjector = MembersInjectors.noOp();
        // The debug info screen gets its presenter the same way as the select screen.
        this.debugInfoActivityMembersInjector = DebugInfoActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideDebugInfoPresenterProvider);
    }

    /**
     * Call this before the screen uses its presenter. The injector takes the presenter from the
     * scoped provider, so repeated calls hand out the same object.
     */
    @Override
    public void inject(ChatSelectActivity chatSelectActivity) {
        chatSelectActivityMembersInjector.injectMembers(chatSelectActivity);
    }

    /**
     * Supplies the list fragment's presenter from the scoped provider, so every list fragment
     * injected by this component shares one presenter.
     */
    @Override
    public void inject(ChatListFragment chatListFragment) {
        chatListFragmentMembersInjector.injectMembers(chatListFragment);
    }

    /**
     * The chat activity's presenter is created on its first injection, which in turn creates both
     * view data objects if needed.
     */
    @Override
    public void inject(ChatActivity chatActivity) {
        chatActivityMembersInjector.injectMembers(chatActivity);
    }

    /**
     * Same delegation for the history pager fragment, backed by its own scoped presenter.
     */
    @Override
    public void inject(ChatHistoryPagerFragment chatHistoryPagerFragment) {
        chatHistoryPagerFragmentMembersInjector.injectMembers(chatHistoryPagerFragment);
    }

    /**
     * A no-op injection; calling it is harmless but sets nothing.
     */
    @Override
    public void inject(ChatFileFragment chatFileFragment) {
        chatFileFragmentMembersInjector.injectMembers(chatFileFragment);
    }

    @Override
    public void inject(ChatHistoryTimelineFragment chatHistoryTimelineFragment) {
        chatHistoryTimelineFragmentMembersInjector.injectMembers(chatHistoryTimelineFragment);
    }

    @Override
    public void inject(ChatHistorySearchFragment chatHistorySearchFragment) {
        chatHistorySearchFragmentMembersInjector.injectMembers(chatHistorySearchFragment);
    }

    @Override
    public void inject(ChatMemberAtActivity chatMemberAtActivity) {
        chatMemberAtActivityMembersInjector.injectMembers(chatMemberAtActivity);
    }

    @Override
    public void inject(ChatContainerActivity chatContainerActivity) {
        chatContainerActivityMembersInjector.injectMembers(chatContainerActivity);
    }

    /**
     * Delegates to the debug info injector, whose presenter shares ChatViewData with the other
     * chat presenters of this component.
     */
    @Override
    public void inject(DebugInfoActivity debugInfoActivity) {
        debugInfoActivityMembersInjector.injectMembers(debugInfoActivity);
    }

    /**
     * Holds the three inputs until build. A Builder can only come from builder(), because the
     * constructor is private.
     */
    public static final class Builder {
        private ChatModule chatModule;
        private ViewDataModule viewDataModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Missing modules are replaced with default instances; only the application component has
         * no default. For example, builder().applicationComponent(app).build() uses a new
         * ChatModule and a new ViewDataModule.
         */
        public ChatComponent build() {
            if (chatModule == null) {
                this.chatModule = new ChatModule();
            }
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            // Checked after the defaults are filled, so the exception names the one input a caller
            // cannot skip.
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerChatComponent(this);
        }

        /**
         * Rejects null at once instead of letting build substitute a default; to get the default,
         * skip this call.
         */
        public Builder chatModule(ChatModule chatModule) {
            if (chatModule == null) {
                throw new NullPointerException("chatModule");
            }
            this.chatModule = chatModule;
            return this;
        }

        public Builder viewDataModule(ViewDataModule viewDataModule) {
            if (viewDataModule == null) {
                throw new NullPointerException("viewDataModule");
            }
            this.viewDataModule = viewDataModule;
            return this;
        }

        /**
         * Required input; this null check complements the unset check in build.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
