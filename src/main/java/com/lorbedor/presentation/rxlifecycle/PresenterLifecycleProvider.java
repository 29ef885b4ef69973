/*
 * Describes a presenter that can bind Rx streams to its lifecycle. lifecycle emits PresenterEvent
 * values, and bindUntilEvent ends a stream at a chosen event. bindToLifecycle ends it at the event
 * that PRESENTER_LIFECYCLE pairs with the latest one.
 */
package com.lorbedor.presentation.rxlifecycle;

import android.support.annotation.NonNull;

import rx.Observable;
import rx.functions.Func1;

/**
 * A presenter whose lifecycle can end Rx streams.
 */
public interface PresenterLifecycleProvider {

    /**
     * For the latest event, the event that ends a stream bound to the lifecycle.
     */
    Func1<PresenterEvent, PresenterEvent> PRESENTER_LIFECYCLE = new Func1<PresenterEvent, PresenterEvent>() {
        @Override
        public PresenterEvent call(PresenterEvent lastEvent) {
            // Pairs each event with the one that ends it. CREATE ends at DESTROY, START at STOP
            // and RESUME at PAUSE. Binding after PAUSE waits for STOP, and binding after STOP
            // waits for DESTROY.
            switch (lastEvent) {
                case CREATE:
                    return PresenterEvent.DESTROY;
                case START:
                    return PresenterEvent.STOP;
                case RESUME:
                    return PresenterEvent.PAUSE;
                case PAUSE:
                    return PresenterEvent.STOP;
                case STOP:
                    return PresenterEvent.DESTROY;
                case DESTROY:
                    // Nothing follows DESTROY to end a stream, so binding at that point fails at
                    // once.
                    throw new IllegalStateException("Cannot bind to presenter lifecycle after destroy.");
                default:
                    throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
            }
        }
    };

    @NonNull
    Observable<PresenterEvent> lifecycle();

    @NonNull
    <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull PresenterEvent event);

    @NonNull
    <T> Observable.Transformer<T, T> bindToLifecycle();
}
