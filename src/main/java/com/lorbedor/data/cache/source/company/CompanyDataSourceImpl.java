/*
 * Keeps the current user's companies in the local database through DbHelper, hiding the "my
 * friends" pseudo-company from the list while keeping its row across list updates. The writing
 * methods wrap their work in Observable.fromCallable, so nothing touches the database until a
 * subscriber subscribes, and an exception thrown inside reaches the subscriber as an error.
 */
package com.lorbedor.data.cache.source.company;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Company_Table;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

public class CompanyDataSourceImpl implements ICompanyDataSource {

    private final DbHelper mDbHelper;

    @Inject
    public CompanyDataSourceImpl(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<List<Company>> getCompanyList() {
        // Returns every stored company except the friends pseudo-company, with sortKey passed as
        // the order column; updateCompanyList sets sortKey to each company's position in the
        // server list.
        return mDbHelper.select(Company.class, Company_Table.sortKey, true,
                Company_Table.companyId.notEq(Company.MY_FRIEND_COMPANY));
    }

    @Override
    public Observable<Boolean> updateCompanyList(final List<Company> companies) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<Company> toSave = new ArrayList<>();
                for (int i = 0; i < companies.size(); i++) {
                    Company company = companies.get(i);
                    // Whenever a row already exists, its stored colleague version overwrites the
                    // incoming timestamp, so replacing the company keeps the version of the
                    // colleagues already on the device.
                    Company stored = mDbHelper.selectSingleNormal(Company.class, Company_Table.companyId.eq(company.companyId));
                    if (stored != null) {
                        company.timestamp = stored.timestamp;
                    }
                    // The server order becomes the sort order: for the input [A, B], A gets 0 and
                    // B gets 1.
                    company.sortKey = i;
                    toSave.add(company);
                }
                List<String> ids = new ArrayList<>();
                for (Company company : toSave) {
                    ids.add(company.companyId);
                }
                // The friends pseudo-company never arrives in this list, so its id is added here
                // to protect its row from the delete below. With an empty input, every other
                // company is removed.
                ids.add(Company.MY_FRIEND_COMPANY);
                mDbHelper.delete(Company.class, new SQLOperator[]{Company_Table.companyId.notIn(ids)});
                return mDbHelper.save(Company.class, toSave);
            }
        });
    }

    @Override
    public Observable<Company> getCompany(String companyId) {
        return mDbHelper.selectSingle(Company.class, Company_Table.companyId.eq(companyId));
    }

    @Override
    public Observable<Company> getMyFriendCompany() {
        return getCompany(Company.MY_FRIEND_COMPANY);
    }

    @Override
    public Observable<Boolean> updateVersionToZero() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mDbHelper.update(Company.class, new SQLOperator[]{Company_Table.timestamp.eq("0")},
                        Company_Table.companyId.isNotNull());
            }
        });
    }
}
