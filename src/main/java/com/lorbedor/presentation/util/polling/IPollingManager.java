package com.lorbedor.presentation.util.polling;

/**
 * Refreshes contacts and groups now and then while a user is signed in.
 */
public interface IPollingManager {

    void start();

    void stop();

    void runningBackground();
}
