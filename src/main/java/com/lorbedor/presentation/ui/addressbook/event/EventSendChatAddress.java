/*
 * Holds one Location in a public, reassignable field so it can be passed along as a single object.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import com.lorbedor.presentation.ui.map.Location;

public class EventSendChatAddress {
    public Location mLocation;

    public EventSendChatAddress(Location location) {
        mLocation = location;
    }
}
