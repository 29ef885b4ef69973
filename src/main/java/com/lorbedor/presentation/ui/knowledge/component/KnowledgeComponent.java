/*
 * Declares the Dagger component that performs field injection for the knowledge screens and their
 * fragments, two file-picking fragments from the post package, and a transfer service. Dagger
 * generates the implementation, and building it requires an ApplicationComponent instance. Its
 * bindings come from KnowledgeModule, ViewDataModule, whatever ApplicationComponent exposes, and
 * any @Inject constructors. Each inject call fills the @Inject members of the object passed in, so
 * it must run before those members are used.
 */
package com.lorbedor.presentation.ui.knowledge.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {KnowledgeModule.class, ViewDataModule.class})
public interface KnowledgeComponent {

    // Injection is keyed by the parameter's declared type, so a subclass passed here only gets the
    // members visible to that type.
    void inject(KnowledgeActivity activity);

    void inject(KnowledgeSettingActivity activity);

    void inject(EditShareFolderActivity activity);

    void inject(CreateShareFolderActivity activity);

    void inject(NodeDetailActivity activity);

    void inject(SelectFileActivity activity);

    void inject(SelectFolderActivity activity);

    void inject(MultipleFileSelectFragment fragment);

    void inject(SelectFileFragment fragment);

    void inject(SelectFolderFragment fragment);

    void inject(DownloadedFragment fragment);

    void inject(LoadingFragment fragment);

    void inject(UploadedFragment fragment);

    void inject(KCRecentUsedFileFragment fragment);

    void inject(KnowledgeCenterFragment fragment);

    void inject(FolderMemberActivity activity);

    void inject(SelectFileV4Fragment fragment);

    void inject(NodeListActivity activity);

    void inject(SaveLinkActivity activity);

    void inject(DownloadUploadService service);
}
