/*
 * Dagger component for the chat screens, scoped per activity, that takes shared bindings from
 * ApplicationComponent and adds those of ChatModule and ViewDataModule. Each inject method fills
 * the @Inject members of the given activity or fragment, which has to call it before using those
 * members.
 */
package com.lorbedor.presentation.ui.chat.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatContainerActivity;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.module.ChatModule;

import dagger.Component;

/**
 * 聊天相关
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        ChatModule.class,
        ViewDataModule.class
})
public interface ChatComponent {
    // Dagger matches these methods by parameter type, so each target class needs its own overload,
    // and a subclass passed here receives only the members declared on the parameter's type.
    void inject(ChatSelectActivity activity);

    void inject(ChatListFragment fragment);

    void inject(ChatActivity chatListActivity);

    void inject(ChatHistoryPagerFragment fragment);

    void inject(ChatFileFragment fragment);

    void inject(ChatHistoryTimelineFragment fragment);

    void inject(ChatHistorySearchFragment fragment);

    void inject(ChatMemberAtActivity fragment);

    void inject(ChatContainerActivity chatContainerActivity);

    void inject(DebugInfoActivity debugInfoActivity);
}
