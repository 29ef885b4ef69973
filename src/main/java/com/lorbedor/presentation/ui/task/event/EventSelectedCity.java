/*
 * Wraps a ProvinceCity. A null argument leaves the field null, so readers must null-check it.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.ProvinceCity;

public class EventSelectedCity {

    public ProvinceCity mProvinceCity;

    public EventSelectedCity(ProvinceCity provinceCity) {
        if (provinceCity != null) {
            mProvinceCity = provinceCity;
        }
    }
}
