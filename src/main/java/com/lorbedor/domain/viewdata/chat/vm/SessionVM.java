package com.lorbedor.domain.viewdata.chat.vm;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.base.BaseListItem;

/**
 * A chat session row. It equals another SessionVM or a Session when the sessions are equal, so a
 * list of picked sessions can be matched against the rows.
 */
public class SessionVM extends BaseListItem<Session> {

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (data == null) {
            return false;
        }
        if (obj instanceof SessionVM) {
            return data.equals(((SessionVM) obj).getData());
        }
        return obj instanceof Session && data.equals(obj);
    }

    @Override
    public int hashCode() {
        return data == null || data.id == null ? 0 : data.id.hashCode();
    }
}
