/*
 * Binds each local-storage interface to an implementation that works over the database helper. All
 * nine providers take a DbHelper, and only the user source also receives the GlobalEntity. Every
 * binding is @Singleton, so within one component each interface resolves to one instance, and all
 * the sources share whichever DbHelper the graph supplies.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.ApplicationDataSourceImpl;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.ChatDataSourceImpl;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.CompanyDataSourceImpl;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.ContactDataSourceImpl;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.knowledge.DownloadUploadDataSourceImpl;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.preview.PreviewDataSourceImpl;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.cache.source.qiniu.QiNiuDataSourceImpl;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.register.RegisterDataSourceImpl;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.cache.source.user.UserDataSourceImpl;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * What the app keeps in its database, one source per area.
 */
@Module
public class DataSourceModule {

    /**
     * The user source is the only one here that also needs GlobalEntity. Any factory calling this
     * method must therefore supply both values.
     */
    @Singleton
    @Provides
    IUserDataSource provideUserDataSource(DbHelper dbHelper, GlobalEntity globalEntity) {
        // Arguments are passed in declared order: the helper first, then the global entity.
        return new UserDataSourceImpl(dbHelper, globalEntity);
    }

    @Singleton
    @Provides
    ICompanyDataSource provideCompanyDataSource(DbHelper dbHelper) {
        return new CompanyDataSourceImpl(dbHelper);
    }

    @Singleton
    @Provides
    IContactDataSource provideContactDataSource(DbHelper dbHelper) {
        return new ContactDataSourceImpl(dbHelper);
    }

    @Singleton
    @Provides
    IChatDataSource provideChatDataSource(DbHelper dbHelper) {
        return new ChatDataSourceImpl(dbHelper);
    }

    @Singleton
    @Provides
    IDownloadUploadDataSource provideDownloadUploadDataSource(DbHelper dbHelper) {
        return new DownloadUploadDataSourceImpl(dbHelper);
    }

    @Singleton
    @Provides
    IPreviewDataSource providePreviewDataSource(DbHelper dbHelper) {
        return new PreviewDataSourceImpl(dbHelper);
    }

    @Singleton
    @Provides
    IQiNiuDataSource provideQiNiuDataSource(DbHelper dbHelper) {
        return new QiNiuDataSourceImpl(dbHelper);
    }

    @Singleton
    @Provides
    IRegisterDataSource provideRegisterDataSource(DbHelper dbHelper) {
        return new RegisterDataSourceImpl(dbHelper);
    }

    /**
     * Unlike IApplicationRepository in RepositoryModule, this source does not depend on other
     * sources. It only needs the helper.
     */
    @Singleton
    @Provides
    IApplicationDataSource provideApplicationDataSource(DbHelper dbHelper) {
        return new ApplicationDataSourceImpl(dbHelper);
    }
}
