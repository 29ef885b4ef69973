/*
 * getProxy wraps a Retrofit service in a java.lang.reflect.Proxy whose handler calls the real
 * service, then attaches an error handler to any Observable it returns. That handler maps HTTP
 * errors with toApiException and, on a bad or disabled token, refreshes through the unproxied
 * login service before repeating the call with the new access token in the same argument slot. The
 * refreshed AuthEntity replaces the old one in storage and in the shared GlobalEntity, so
 * getAuthEntity returns it afterwards.
 */
package com.lorbedor.data.net.common.proxy;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.login.ILoginService;
import com.lorbedor.data.util.ErrorCode;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Makes the Retrofit services. A proxied service turns the server's error answers into
 * APIException, and when the token has expired it refreshes the token once and repeats the call
 * with the new one.
 */
@Singleton
public class ApiServiceProxy {

    private final Retrofit mRetrofit;
    private final GlobalEntity mGlobalEntity;
    private final IAppParam mAppParam;

    @Inject
    public ApiServiceProxy(Retrofit retrofit, GlobalEntity globalEntity, IAppParam appParam) {
        mRetrofit = retrofit;
        mGlobalEntity = globalEntity;
        mAppParam = appParam;
    }

    /**
     * Returns Retrofit's plain service with no error mapping or refresh; refreshToken uses it, so
     * a failing refresh is never itself refreshed.
     */
    public <T> T getNoProxy(Class<T> service) {
        return mRetrofit.create(service);
    }

    @SuppressWarnings("unchecked")
    public <T> T getProxy(Class<T> service) {
        final T target = getNoProxy(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals, hashCode and toString go straight to the Retrofit object, so they are
                // not treated as server calls.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(target, args);
                }
                Object result = call(target, method, args);
                // Only Observable results get error handling; a method returning another type is
                // passed back as is.
                if (result instanceof Observable) {
                    return withErrorHandling(target, method, args, (Observable<Object>) result);
                }
                return result;
            }
        });
    }

    /**
     * Unwraps InvocationTargetException so callers see the exception the service method threw, not
     * the reflection wrapper.
     */
    private static Object call(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private Observable<Object> withErrorHandling(final Object target, final Method method, final Object[] args,
                                                 Observable<Object> source) {
        return source.onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
            @Override
            public Observable<Object> call(Throwable throwable) {
                final Throwable error = toApiException(throwable);
                final AuthEntity authEntity = mGlobalEntity.getAuthEntity();
                // A null AuthEntity gives -1 here, and the tokenIndex test comes before the
                // refresh_token read, so a missing AuthEntity never reaches that field.
                final int tokenIndex = indexOfToken(args, authEntity);
                // Any other error, a call that did not pass the current token, or no refresh
                // token, ends here with the mapped error.
                if (!isTokenExpired(error) || tokenIndex < 0 || TextUtils.isEmpty(authEntity.refresh_token)) {
                    return Observable.error(error);
                }
                return refreshToken(authEntity).flatMap(new Func1<AuthEntity, Observable<Object>>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public Observable<Object> call(AuthEntity newEntity) {
                        // Cloned so the original argument array keeps the old token; only the
                        // repeated call sees the new one.
                        Object[] newArgs = args.clone();
                        newArgs[tokenIndex] = newEntity.access_token;
                        try {
                            // Errors from the repeated call are mapped but not refreshed again, so
                            // a call is retried at most once per failure.
                            Observable<Object> retry = (Observable<Object>) ApiServiceProxy.call(target, method, newArgs);
                            return retry.onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
                                @Override
                                public Observable<Object> call(Throwable e) {
                                    return Observable.error(toApiException(e));
                                }
                            });
                        } catch (Throwable e) {
                            return Observable.error(e);
                        }
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(Throwable e) {
                        // A mapped server error from the retry is passed on; anything else, such
                        // as a failed refresh, which comes from the unproxied service as a raw
                        // HttpException, yields the first call's error instead.
                        return Observable.error(e instanceof APIException ? e : error);
                    }
                });
            }
        });
    }

    /**
     * Sends the app key and secret with the old refresh token; on success the new entity takes
     * over the old one's user id.
     */
    private Observable<AuthEntity> refreshToken(final AuthEntity old) {
        return getNoProxy(ILoginService.class)
                .refreshToken(mAppParam.getAppKey(), mAppParam.getAppSecret(),
                        ILoginService.GrantType.REFRESH_TOKEN, old.refresh_token)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        authEntity.curUserId = old.curUserId;
                        // If the server returns no new refresh token the old one is kept, so a
                        // later expiry can still be refreshed.
                        if (TextUtils.isEmpty(authEntity.refresh_token)) {
                            authEntity.refresh_token = old.refresh_token;
                        }
                        // The old record is deleted before the new one is saved, and GlobalEntity
                        // is updated last, before the retry runs.
                        old.delete();
                        authEntity.save();
                        mGlobalEntity.setAuthEntity(authEntity);
                    }
                });
    }

    /**
     * Finds the token by value: for args ("abc", "p1", 0, 20) and access_token "abc" the result is
     * 0; the first equal argument wins, and -1 means none matched.
     */
    private static int indexOfToken(Object[] args, AuthEntity authEntity) {
        if (args == null || authEntity == null || TextUtils.isEmpty(authEntity.access_token)) {
            return -1;
        }
        for (int i = 0; i < args.length; i++) {
            if (authEntity.access_token.equals(args[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only these two error codes count as expired; an unmapped error or any other code does not.
     */
    private static boolean isTokenExpired(Throwable error) {
        return error instanceof APIException
                && (((APIException) error).errorCode == ErrorCode.BaseBadToken
                || ((APIException) error).errorCode == ErrorCode.BaseDisabledToken);
    }

    /**
     * An HTTP error answer becomes an APIException with the body's error_code and error_msg;
     * other errors stay as they are.
     */
    public static Throwable toApiException(Throwable throwable) {
        if (!(throwable instanceof HttpException)) {
            return throwable;
        }
        HttpException httpException = (HttpException) throwable;
        int code = httpException.code();
        String message = httpException.message();
        // For example a 400 reply with body {"error_code":7,"error_msg":"bad"} gives
        // APIException(7, "bad"); a JSON body without these keys keeps 400 and the HTTP message.
        try {
            // A missing error body throws here and lands in the catch, like a body that is not
            // JSON.
            String body = httpException.response().errorBody().string();
            JsonElement element = new JsonParser().parse(body);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("error_code")) {
                    code = object.get("error_code").getAsInt();
                }
                if (object.has("error_msg")) {
                    message = object.get("error_msg").getAsString();
                }
            }
        } catch (Exception ignored) {
            // the body is not JSON: keep the HTTP status and message
        }
        return new APIException(code, message);
    }
}
