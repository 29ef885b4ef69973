package com.lorbedor.data.repository.share;

/**
 * The ambassador (referral) programme.
 */
public interface IAmbassadorRepository {
}
