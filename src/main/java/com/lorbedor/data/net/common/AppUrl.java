package com.lorbedor.data.net.common;

/**
 * Addresses read from NetConstant, so a changed setting applies at once.
 */
public class AppUrl implements IAppUrl {

    @Override
    public String getHttpHostAddress() {
        return NetConstant.API;
    }
}
