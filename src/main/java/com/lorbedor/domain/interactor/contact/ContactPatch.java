/*
 * Refreshes locally cached contacts from the remote repository as Rx chains: first the contacts of
 * the my-friend company, then the contacts of each project company. Each step sends the timestamp
 * stored for that company so the repository can return changes since then. Local data sources
 * supply the timestamps and the company list and store the results, while repositories fetch from
 * the network. executeFullUpdate first resets the stored version through updateVersionToZero and
 * then runs the same update. Results are Booleans, with false marking a step that reported
 * failure; errors pass through as Rx errors.
 */
package com.lorbedor.domain.interactor.contact;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ContactPatch {
    IContactDataSource mContactDataSource;
    ICompanyDataSource mCompanyDataSource;
    IContactRepository mContactRepository;
    ICompanyRepository mCompanyRepository;

    @Inject
    public ContactPatch(IContactDataSource contactDataSource,
                        ICompanyDataSource companyDataSource,
                        IContactRepository contactRepository,
                        ICompanyRepository companyRepository) {
        mContactDataSource = contactDataSource;
        mCompanyDataSource = companyDataSource;
        mContactRepository = contactRepository;
        mCompanyRepository = companyRepository;
    }

    public Observable<Boolean> executeUpdate() {
        // The Boolean from the my-contacts step is ignored: the project step runs for each value
        // it emits, false included, and only an error stops the chain.
        return executeMyContactUpdate().flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                return executeProjectContactsUpdate();
            }
        });
    }

    public Observable<Boolean> executeFullUpdate() {
        return mCompanyDataSource.updateVersionToZero().flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                // A false reset ends the chain with false and skips both contact updates.
                if (aBoolean) {
                    return executeUpdate();
                } else {

                    return Observable.just(false);
                }
            }
        });
    }

    public Observable<Boolean> executeMyContactUpdate() {
        return mCompanyDataSource.getMyFriendCompany().flatMap(new Func1<Company, Observable<ContactStamp>>() {
            @Override
            public Observable<ContactStamp> call(Company company) {
                // A missing company or timestamp leaves null, which is passed on as no timestamp.
                String timestamp = null;
                if (company != null && company.timestamp != null) {
                    timestamp = company.timestamp;
                }
                return mContactRepository.getMyContacts(timestamp);
            }
        }).map(new Func1<ContactStamp, Boolean>() {
            @Override
            public Boolean call(ContactStamp contactStamp) {
                // Storing runs inside map, so its Boolean result becomes the emitted value
                // directly.
                return mContactDataSource.updateCompanyMyFriend(contactStamp);
            }
        });
    }

    public Observable<Boolean> executeProjectContactsUpdate() {
        return mCompanyDataSource.getCompanyList().flatMap(new Func1<List<Company>, Observable<Company>>() {
            @Override
            public Observable<Company> call(List<Company> companies) {
                // With no cached companies the list is fetched remotely; the local save is
                // subscribed without waiting, so the updates below may run before it finishes.
                if (companies == null || companies.size() == 0) {
                    return mCompanyRepository.getCompanyList().flatMap(new Func1<List<Company>, Observable<Company>>() {
                        @Override
                        public Observable<Company> call(List<Company> companyList) {
                            mCompanyDataSource.updateCompanyList(companyList).subscribe();
                            return Observable.from(companyList);
                        }
                    });
                } else {
                    return Observable.from(companies);
                }
            }
        }).flatMap(new Func1<Company, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Company company) {
                // A company without an id counts as a failed update rather than being skipped.
                if (company != null && company.companyId != null) {
                    return executeProjectContactUpdate(company.companyId);
                } else {
                    return Observable.just(false);
                }
            }
        }).toList().map(new Func1<List<Boolean>, Boolean>() {
            @Override
            public Boolean call(List<Boolean> booleen) {
                // toList has waited for every per-company result, which flatMap may deliver in any
                // order; this AND does not depend on order. For example, [true, false, true] gives
                // false, and an empty list gives true.
                for (boolean p : booleen) {
                    if (!p) {

                        return false;
                    }
                }

                return true;
            }
        });
    }

    public Observable<Boolean> executeProjectContactUpdate(final String companyId) {
        return mCompanyDataSource.getCompany(companyId).flatMap(new Func1<Company, Observable<ContactStamp>>() {
            @Override
            public Observable<ContactStamp> call(Company company) {
                // Same timestamp rule as the my-contacts update, but read from this company's
                // cached entry.
                String timestamp = null;
                if (company != null && company.timestamp != null) {
                    timestamp = company.timestamp;
                }
                return mContactRepository.getProjectContacts(companyId, timestamp);
            }
        }).flatMap(new Func1<ContactStamp, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(ContactStamp contactStamp) {
                return mContactDataSource.updateCompanyContact(companyId, contactStamp);
            }
        });
    }

    public Observable<Boolean> uploadMobiles(List<String> mobiles) {
        return mContactRepository.uploadMobiles(mobiles);
    }
}
