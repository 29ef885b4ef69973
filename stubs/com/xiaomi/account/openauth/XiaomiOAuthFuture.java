// Stand-in for the Xiaomi account SDK (see XiaomiOAuthorize): a finished result.
package com.xiaomi.account.openauth;

public class XiaomiOAuthFuture<V> {
    private final V mResult;

    XiaomiOAuthFuture(V result) {
        mResult = result;
    }

    public V getResult() {
        return mResult;
    }
}
