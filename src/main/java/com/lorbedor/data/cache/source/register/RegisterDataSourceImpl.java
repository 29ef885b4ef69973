/*
 * Stores country codes in the local database and reads them back with the code column as the
 * order.
 */
package com.lorbedor.data.cache.source.register;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.register.CountryCode_Table;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RegisterDataSourceImpl implements IRegisterDataSource {

    private final DbHelper mDbHelper;

    @Inject
    public RegisterDataSourceImpl(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<List<CountryCode>> getCountryCode() {
        // The code column and true are passed as DbHelper.select's order arguments, the same way
        // companies are read by sortKey.
        return mDbHelper.select(CountryCode.class, CountryCode_Table.code, true);
    }

    @Override
    public boolean saveCountryCode(List<CountryCode> countryCodes) {
        return mDbHelper.save(CountryCode.class, countryCodes);
    }
}
