package com.lorbedor.data.util.rx;

import com.dalteza.assist.L;

import rx.Subscriber;

/**
 * A subscriber that needs only the callbacks it overrides; errors are logged.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        L.e(e);
    }

    @Override
    public void onNext(T t) {
    }
}
