/*
 * Exposes the passport repository's unread count as an Observable; execute only delegates, so each
 * call returns whatever the injected repository returns.
 */
package com.lorbedor.domain.interactor.passport;

import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.repository.passport.IPassportRepository;

import javax.inject.Inject;

import rx.Observable;

public class UnReadCountPatch {
    private final IPassportRepository mPassportRepository;

    @Inject
    public UnReadCountPatch(IPassportRepository repository) {
        mPassportRepository = repository;
    }

    public Observable<UnReadCount> execute() {
        return mPassportRepository.getUnReadCount();
    }
}
