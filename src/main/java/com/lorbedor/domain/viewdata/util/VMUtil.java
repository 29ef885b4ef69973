package com.lorbedor.domain.viewdata.util;

import com.lorbedor.domain.viewdata.base.BaseListItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Wraps models into their view models. A view model class needs a public no-argument
 * constructor; the model is handed over through setData.
 */
public class VMUtil {

    private VMUtil() {
    }

    public static <VM extends BaseListItem<T>, T> VM toVM(T data, Class<VM> clazz) {
        try {
            VM vm = clazz.getDeclaredConstructor().newInstance();
            vm.setData(data);
            return vm;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /**
     * A null list gives an empty list. The result is an ArrayList.
     */
    public static <VM extends BaseListItem<T>, T> List<VM> toVMList(List<T> dataList, Class<VM> clazz) {
        ArrayList<VM> vms = new ArrayList<>();
        if (dataList != null) {
            for (T data : dataList) {
                vms.add(toVM(data, clazz));
            }
        }
        return vms;
    }

    public static <VM extends BaseListItem<T>, T> Observable.Transformer<List<T>, List<VM>> toVMList(final Class<VM> clazz) {
        return new Observable.Transformer<List<T>, List<VM>>() {
            @Override
            public Observable<List<VM>> call(Observable<List<T>> observable) {
                return observable.map(new Func1<List<T>, List<VM>>() {
                    @Override
                    public List<VM> call(List<T> dataList) {
                        return toVMList(dataList, clazz);
                    }
                });
            }
        };
    }
}
