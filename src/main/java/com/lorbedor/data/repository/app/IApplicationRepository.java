package com.lorbedor.data.repository.app;

/**
 * Applications of the user's account.
 */
public interface IApplicationRepository {
}
