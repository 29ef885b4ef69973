// Stand-in for the Xiaomi MiPush SDK (not served here): no MiPush service runs here, so nothing registers; only the members lorbedor calls.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
