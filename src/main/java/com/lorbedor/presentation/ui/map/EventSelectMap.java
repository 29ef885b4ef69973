package com.lorbedor.presentation.ui.map;

/**
 * The map app picked to open a place: 0 AMap, 1 Baidu, 2 Google, 3 others.
 */
public class EventSelectMap {
    public int mapType;

    public EventSelectMap(int mapType) {
        this.mapType = mapType;
    }
}
