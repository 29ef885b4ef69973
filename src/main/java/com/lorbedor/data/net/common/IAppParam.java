package com.lorbedor.data.net.common;

/**
 * The app's key and secret that identify it to the server.
 */
public interface IAppParam {

    String getAppKey();

    String getAppSecret();
}
