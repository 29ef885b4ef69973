/*
 * Declares a Dagger component that injects fields into five service classes. The bindings they
 * need come from PatchModule and from whatever ApplicationComponent exposes.
 */
package com.lorbedor.presentation.common.di.componet;

import com.lorbedor.domain.common.di.module.PatchModule;
import com.lorbedor.domain.common.di.scope.ScopePatch;
import com.lorbedor.presentation.service.ContactIntentService;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GroupIntentService;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.UnReadCountIntentService;

import dagger.Component;

/**
 * The component is scoped by ScopePatch, so bindings with that scope exist once per built
 * component instance.
 */
@ScopePatch
@Component(dependencies = ApplicationComponent.class, modules = PatchModule.class)
public interface PatchComponent {
    void inject(UnReadCountIntentService unReadCountIntentService);

    void inject(GetQrCodeResultService getQrCodeResultService);

    void inject(OnBoardIntentService onBoardIntentService);

    void inject(GroupIntentService groupIntentService);

    void inject(ContactIntentService contactIntentService);
}
