package com.galrotro.android.rx;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.gson.GalroTroGsonUtilsKt;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorProvider;
import java.util.List;
import retrofit2.HttpException;
import rx.Subscriber;

/**
 * An RxJava 1 subscriber that sorts a failure the way the API reports it: 401, API errors in the
 * body, another HTTP error, or anything else. Every failure also reaches onAnyError, and HTTP ones
 * are recorded for analytics.
 */
public abstract class AnalyticsApiSubscriber<T, EB extends ApiErrorProvider<? extends ApiError>> extends Subscriber<T> {
    private final Class<EB> errorClass;
    protected final Logger logger;

    protected AnalyticsApiSubscriber(Class<EB> errorClass, Logger logger) {
        this.errorClass = errorClass;
        this.logger = logger;
    }

    public abstract void recordAnalyticsError(int code, String message);

    /** Runs when the call succeeds. */
    public void completed() {
    }

    /** Runs when the call ends, after completed or the error callbacks. */
    public void onEnd() {
    }

    public abstract void onUnknownError(Throwable e);

    public abstract void onHttpError(HttpException ex, String message, String url);

    public abstract void onUnauthorized(HttpException ex, List<ApiError> errors);

    public abstract void onApiErrors(EB bodyAs, List<? extends ApiError> errors);

    public abstract void onAnyError(Throwable throwable);

    @Override
    public void onCompleted() {
        completed();
        onEnd();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException ex = (HttpException) e;
            EB body = GalroTroGsonUtilsKt.getBodyAs(ex, errorClass);
            List<ApiError> errors = body == null ? null : (List<ApiError>) body.getErrors();
            recordAnalyticsError(ex.code(), ex.message());
            if (ex.code() == 401) {
                onUnauthorized(ex, errors);
            } else if (errors != null && !errors.isEmpty()) {
                onApiErrors(body, errors);
            } else {
                String url = ex.response() == null ? "" : ex.response().raw().request().url().toString();
                onHttpError(ex, String.valueOf(ex.message()), url);
            }
        } else {
            logger.e("AnalyticsApiSubscriber", "API call failed", e);
            onUnknownError(e);
        }
        onAnyError(e);
        onEnd();
    }
}
