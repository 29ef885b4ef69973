/*
 * Builds RxJava 1 transformers that presenters apply with compose. One moves the work to the io
 * scheduler and the results to the main thread; others tie a view's loading indicator or error
 * display to a stream's lifecycle; common and commonWithDialog chain three of them in a fixed
 * order. Every view call goes through onMainThread, so each transformer works whichever thread the
 * subscription, termination or error happens on. Each factory returns a new transformer per call,
 * and a null view just skips the side effects.
 */
package com.lorbedor.presentation.util.rx;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;

import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Transformers that the presenters put on their streams: threads, loading indicators and errors.
 */
public class RxUtil {

    /**
     * Bound to the main looper when the class loads, so posts from any thread run on the UI
     * thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private RxUtil() {
    }

    /**
     * Works on the io scheduler and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applyAsySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn puts the subscription, and so the upstream work, on the io pool;
                // observeOn hands every onNext, onError and onCompleted to the main thread.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Shows the error on the view; the error still reaches the subscriber.
     */
    public static <T> Observable.Transformer<T, T> error(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        // The throwable is captured as final so that the posted Runnable can still
                        // show it after this callback has returned.
                        onMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    view.showError(throwable);
                                }
                            }
                        }).call();
                    }
                });
            }
        };
    }

    /**
     * Shows the given message instead of the error's own when the stream fails.
     */
    public static <T> Observable.Transformer<T, T> error(final IBaseView view, final String message) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Unlike error(view), the throwable itself is never shown; only the fixed
                        // message is.
                        onMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    view.showMsg(message);
                                }
                            }
                        }).call();
                    }
                });
            }
        };
    }

    /**
     * Shows the given message instead of the error's own when the stream fails.
     */
    public static <T> Observable.Transformer<T, T> error(final IBaseView view, @StringRes final int messageRes) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    view.showMsg(messageRes);
                                }
                            }
                        }).call();
                    }
                });
            }
        };
    }

    /**
     * Shows the view's loading state from subscription until the stream ends or is unsubscribed.
     */
    public static <T> Observable.Transformer<T, T> loadingView(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // One hide action serves both doOnTerminate and doOnUnsubscribe, so the indicator
                // goes away on completion, on error and when the subscriber leaves early. After a
                // normal end both can fire, so hideLoading may be called twice for one stream.
                final Action0 hide = onMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
                // doOnSubscribe runs on whichever thread subscribes; onMainThread covers the case
                // where that is not the main thread.
                return observable.doOnSubscribe(onMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })).doOnTerminate(hide)
                        .doOnUnsubscribe(hide);
            }
        };
    }

    /**
     * Shows the loading dialog from subscription until the stream ends or is unsubscribed.
     */
    public static <T> Observable.Transformer<T, T> loadingDialog(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // As in loadingView, hideLoadingDialog can run twice: once on termination and
                // again on the unsubscribe that follows it.
                final Action0 hide = onMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.hideLoadingDialog();
                        }
                    }
                });
                return observable.doOnSubscribe(onMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.showLoadingDialog();
                        }
                    }
                })).doOnTerminate(hide)
                        .doOnUnsubscribe(hide);
            }
        };
    }

    /**
     * Runs the work on the main thread: at once when already there, else posted to it.
     */
    private static Action0 onMainThread(final Runnable work) {
        return new Action0() {
            @Override
            public void call() {
                // Comparing loopers tells whether this is the main thread. A posted Runnable runs
                // later, after this Action0 has already returned.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    work.run();
                } else {
                    MAIN_HANDLER.post(work);
                }
            }
        };
    }

    /**
     * Threads, loading state and errors.
     */
    public static <T> Observable.Transformer<T, T> common(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Order matters here. error comes after observeOn, so onError already arrives on
                // the main thread and showError runs at once. loadingView's doOnSubscribe sits
                // below subscribeOn, so it runs on the subscribing thread.
                return observable.compose(RxUtil.<T>applyAsySchedulers())
                        .compose(RxUtil.<T>loadingView(view))
                        .compose(RxUtil.<T>error(view));
            }
        };
    }

    /**
     * Threads, loading dialog and errors.
     */
    public static <T> Observable.Transformer<T, T> commonWithDialog(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Same chain as common, with the dialog in place of the inline loading view.
                return observable.compose(RxUtil.<T>applyAsySchedulers())
                        .compose(RxUtil.<T>loadingDialog(view))
                        .compose(RxUtil.<T>error(view));
            }
        };
    }

    /**
     * The items of the list that the predicate accepts, in order.
     */
    public static <T> List<T> filter(List<T> list, Func1<T, Boolean> predicate) {
        // A new list is always returned and the input is left unchanged; a null input gives an
        // empty list.
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (T t : list) {
            // Boolean.TRUE.equals treats a null answer from the predicate as a rejection; for
            // example [1, 2, 3] with an odd-number test gives [1, 3].
            if (Boolean.TRUE.equals(predicate.call(t))) {
                result.add(t);
            }
        }
        return result;
    }
}
