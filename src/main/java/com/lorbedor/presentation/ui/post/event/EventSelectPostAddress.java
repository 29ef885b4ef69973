package com.lorbedor.presentation.ui.post.event;

import com.lorbedor.presentation.ui.map.Location;

/**
 * The place chosen for a post, or null for none.
 */
public class EventSelectPostAddress {
    public Location mLocation;

    public EventSelectPostAddress(Location location) {
        mLocation = location;
    }
}
