/*
 * Wraps a ProvinceCity. A null argument leaves the field null, so readers must null-check it.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.ProvinceCity;

public class EventSelectedArea {

    public ProvinceCity mProvinceCity;

    public EventSelectedArea(ProvinceCity provinceCity) {
        if (provinceCity != null) {
            mProvinceCity = provinceCity;
        }
    }
}
