/*
 * The contract for reading the stored country codes and storing a new list.
 */
package com.lorbedor.data.cache.source.register;

import com.lorbedor.data.model.local.register.CountryCode;

import java.util.List;

import rx.Observable;

/**
 * Country codes kept on the device.
 */
public interface IRegisterDataSource {

    Observable<List<CountryCode>> getCountryCode();

    boolean saveCountryCode(List<CountryCode> countryCodes);
}
