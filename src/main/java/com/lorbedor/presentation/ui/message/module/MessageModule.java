package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageExaminePresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageKCPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessagePostPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageSystemPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageTaskPresenter;

import dagger.Provides;

@dagger.Module
public class MessageModule {
    @PerActivity
    @Provides
    IMessageSystemPresenter provideMessageSystemPresenter(MessageViewData messageViewData,
                                                           IChatDataSource chatDataSourceDb) {
        return new MessageSystemPresenter(messageViewData, chatDataSourceDb);
    }

    @PerActivity
    @Provides
    IMessageSchedulePresenter provideMessageSchedulePresenter(MessageViewData messageViewData,
                                                               IChatDataSource chatDataSourceDb) {
        return new MessageSchedulePresenter(messageViewData, chatDataSourceDb);
    }

    @PerActivity
    @Provides
    IMessageKCPresenter provideMessageKCPresenter(MessageViewData messageViewData,
                                                               IChatDataSource chatDataSourceDb,
                                                               KnowledgeViewData knowledgeViewData) {
        return new MessageKCPresenter(messageViewData, chatDataSourceDb, knowledgeViewData);
    }

    @PerActivity
    @Provides
    IMessageTaskPresenter provideMessageTaskPresenter(MessageViewData messageViewData,
                                                               IChatDataSource chatDataSourceDb) {
        return new MessageTaskPresenter(messageViewData, chatDataSourceDb);
    }

    @PerActivity
    @Provides
    IMessagePostPresenter provideMessagePostPresenter(MessageViewData messageViewData,
                                                               IChatDataSource chatDataSourceDb) {
        return new MessagePostPresenter(messageViewData, chatDataSourceDb);
    }

    @PerActivity
    @Provides
    IMessageExaminePresenter provideMessageExaminePresenter(MessageViewData messageViewData,
                                                               IChatDataSource chatDataSourceDb) {
        return new MessageExaminePresenter(messageViewData, chatDataSourceDb);
    }
}
