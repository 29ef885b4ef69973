package com.lorbedor.data.net.common;

/**
 * Addresses of the server.
 */
public interface IAppUrl {

    /**
     * The address of the REST API.
     */
    String getHttpHostAddress();
}
