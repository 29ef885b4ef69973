/*
 * Bundles a tapped location with the search keywords and the result list it came from, stored
 * exactly as given.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import com.lorbedor.presentation.ui.map.Location;
import java.util.List;

public class EventSearchLocationClick {
    public Location mLocation;
    public String mKeyWords;
    public List<Location> mLocations;

    public EventSearchLocationClick(Location location, String keyWords, List<Location> locations) {
        mLocation = location;
        mKeyWords = keyWords;
        mLocations = locations;
    }
}
