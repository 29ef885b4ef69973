/*
 * Supplies the country code list for registration and sends registration requests. Country codes
 * come from the local data source when it holds any. Otherwise they come from the network and are
 * saved locally; refreshCountryCode always goes to the network. Either way the list becomes rows
 * for a sectioned list: one header per first letter, followed by the countries under it, keyed on
 * the pinyin of the Chinese name or on the English name. Code sending and account creation are
 * passed to the repository unchanged.
 */
package com.lorbedor.domain.viewdata.login;

import android.support.annotation.NonNull;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.base.HeaderListItem;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class RegisterViewData extends BaseViewData<CountryCode> {

    IRegisterRepository mRepository;

    IRegisterDataSource mRegisterDataSource;

    @Inject
    public RegisterViewData(IRegisterRepository registerRepository, IRegisterDataSource registerDataSource)
    {
        mRepository = registerRepository;
        mRegisterDataSource = registerDataSource;
    }

    public Observable<List<IListItem>> getCountryCode(final boolean isEn) {
        return mRegisterDataSource.getCountryCode()
                .flatMap(new Func1<List<CountryCode>, Observable<List<CountryCode>>>() {
                    @Override
                    public Observable<List<CountryCode>> call(List<CountryCode> countryCodes) {
                        // Null and empty both count as a cache miss. A non-empty cached list is
                        // used as it is, and no network call is made.
                        if(countryCodes == null || countryCodes.size() == 0)
                        {
                            return mRepository.getCountryCode().doOnNext(new Action1<List<CountryCode>>() {
                                @Override
                                public void call(List<CountryCode> countryCodes) {
                                    // The fetched list is saved as it passes through, and the same
                                    // list goes on to the grouping step.
                                    mRegisterDataSource.saveCountryCode(countryCodes);
                                }
                            });
                        }
                        else
                        {
                            return Observable.just(countryCodes);
                        }
                    }
                })
                .map(new Func1<List<CountryCode>, List<IListItem>>() {
                    @Override
                    public List<IListItem> call(List<CountryCode> countryCodes){
                        return isEn ? getEnCountryItems(countryCodes) : getZhCountryItems(countryCodes);
                    }
                });
    }

    /**
     * Skips the local source entirely. The fresh list is saved through the same saveCountryCode
     * call and is also the one grouped into rows.
     */
    public Observable<List<IListItem>> refreshCountryCode(final boolean isEn) {
        return mRepository.getCountryCode().doOnNext(new Action1<List<CountryCode>>() {
            @Override
            public void call(List<CountryCode> countryCodes) {
                mRegisterDataSource.saveCountryCode(countryCodes);
            }
        })
                .map(new Func1<List<CountryCode>, List<IListItem>>() {
                    @Override
                    public List<IListItem> call(List<CountryCode> countryCodes) {
                        return isEn ? getEnCountryItems(countryCodes) : getZhCountryItems(countryCodes);
                    }

                });
    }

    @NonNull
    private List<IListItem> getZhCountryItems(List<CountryCode> list) {
        List<IListItem> items = new ArrayList<>();
        // A null list gives an empty list, never null, matching @NonNull.
        if (list != null) {
            // LinkedHashMap keeps letters in the order first met, not sorted. For names whose
            // pinyin starts with Z, A, Z the result is header Z, first, third, then header A,
            // second, so any alphabetical order must already be in the input.
            Map<String, List<CountryCodeVM>> map = new LinkedHashMap<>();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // A null Chinese name goes under "#". Otherwise the pinyin of the name is cut to
                // its first character and upper-cased.
                String firstLetter = list.get(i).zh == null ? "#" : PinYinUtil.getPingYin(list.get(i).zh).substring(0, 1).toUpperCase();
                if (!map.containsKey(firstLetter))
                    map.put(firstLetter, new ArrayList<CountryCodeVM>());
                CountryCodeVM countryCodeVM = VMUtil.toVM(list.get(i), CountryCodeVM.class);
                countryCodeVM.setFirstLetter(firstLetter);
                map.get(firstLetter).add(countryCodeVM);
            }
            // Each key adds one HeaderListItem titled with the letter, then all its CountryCodeVM
            // rows. The list thus holds one header per distinct letter plus one row per country.
            for (String key : map.keySet()) {
                HeaderListItem headerListItem = new HeaderListItem();
                headerListItem.setTitle(key);
                items.add(headerListItem);
                items.addAll(map.get(key));
            }
        }
        return items;
    }

    @NonNull
    private List<IListItem> getEnCountryItems(List<CountryCode> list) {
        List<IListItem> items = new ArrayList<>();
        if (list != null) {
            Map<String, List<CountryCodeVM>> map = new LinkedHashMap<>();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Same grouping as getZhCountryItems, but on the English name. A non-null en must
                // have at least one character, since substring(0, 1) needs one.
                String firstLetter = list.get(i).en == null ? "#" : list.get(i).en.substring(0, 1).toUpperCase();
                if (!map.containsKey(firstLetter))
                    map.put(firstLetter, new ArrayList<CountryCodeVM>());
                CountryCodeVM countryCodeVM = VMUtil.toVM(list.get(i), CountryCodeVM.class);
                countryCodeVM.setFirstLetter(firstLetter);
                map.get(firstLetter).add(countryCodeVM);
            }
            for (String key : map.keySet()) {
                HeaderListItem headerListItem = new HeaderListItem();
                headerListItem.setTitle(key);
                items.add(headerListItem);
                items.addAll(map.get(key));
            }
        }
        return items;
    }

    /**
     * Passed to the repository as it is; registerFirst and codeType are not checked here.
     */
    public Observable<Boolean> sendRegisterCode(String account, Boolean registerFirst, int codeType) {
        return mRepository.sendRegisterCode(account, registerFirst, codeType);
    }

    public Observable<Boolean> registerAccount(String account, String code, String fullName, String pwd) {
        return mRepository.registerAccount(account, code, fullName, pwd);
    }
}
