package com.lorbedor.data.repository.share;

import rx.Observable;

/**
 * The ambassador (referral) programme.
 */
public interface IAmbassadorRepository {

    /**
     * The address the user shares to invite others.
     */
    Observable<String> getAmbassadorSpreadUrl();
}
