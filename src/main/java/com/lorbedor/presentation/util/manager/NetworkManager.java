/*
 * Adapts an Android context to the network-manager interface. It checks connectivity through
 * NetworkUtil and shows, returns, or wraps in an exception one localized "network not available"
 * message.
 */
package com.lorbedor.presentation.util.manager;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.lorbedor.R;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.util.INetworkManager;

public class NetworkManager implements INetworkManager {
    Context mContext;

    public NetworkManager(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isAvailable() {
        return NetworkUtil.isAvailable(mContext);
    }

    @Override
    public void showNotAvailable() {
        // Shows the same string that getErrorConnectMsg returns as a short toast, posted through
        // VdsAgent.showToast rather than Toast.show().
        VdsAgent.showToast(Toast.makeText(mContext, getErrorConnectMsg(), Toast.LENGTH_SHORT));
    }

    @Override
    public String getErrorConnectMsg() {
        return mContext.getString(R.string.common_network_not_available);
    }

    @Override
    public NetworkConnectionException exception() {
        return new NetworkConnectionException(getErrorConnectMsg());
    }
}
