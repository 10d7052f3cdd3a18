package com.lorretor.lorsazo_android.api.v2;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;

/**
 * The call adapter that ApiClient gives Retrofit: V3Service's rx.Observable calls are built by RxJava's adapter, and
 * their errors reach subscribers as SkipHttpException (with the server's ApiErrorDetails when the error body holds
 * them).
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
  private final RxJavaCallAdapterFactory original = RxJavaCallAdapterFactory.create();

  private RxErrorHandlingCallAdapterFactory() {
  }

  public static CallAdapter.Factory create() {
    return new RxErrorHandlingCallAdapterFactory();
  }

  @Override
  public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
    final CallAdapter<?, ?> adapter = original.get(returnType, annotations, retrofit);
    return adapter == null ? null : new RxCallAdapterWrapper<>(adapter);
  }

  private static final class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
    private final CallAdapter<R, ?> wrapped;

    @SuppressWarnings("unchecked")
    RxCallAdapterWrapper(CallAdapter<?, ?> wrapped) {
      this.wrapped = (CallAdapter<R, ?>) wrapped;
    }

    @Override
    public Type responseType() {
      return wrapped.responseType();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object adapt(@NonNull Call<R> call) {
      final Object adapted = wrapped.adapt(call);
      if (adapted instanceof Observable) {
        return ((Observable<Object>) adapted).onErrorResumeNext(
            (Throwable throwable) -> Observable.error(asSkipHttpException(throwable)));
      }
      return adapted;
    }
  }

  /**
   * An HTTP error whose body parses as ApiErrorDetails carries them (the status code is the response's); any other
   * failure is wrapped as it is.
   */
  static SkipHttpException asSkipHttpException(Throwable throwable) {
    if (throwable instanceof SkipHttpException) {
      return (SkipHttpException) throwable;
    }
    if (throwable instanceof HttpException) {
      final HttpException httpException = (HttpException) throwable;
      final retrofit2.Response<?> response = httpException.response();
      final ResponseBody body = response == null ? null : response.errorBody();
      if (body != null) {
        try {
          final ApiErrorDetails details = new Gson().fromJson(body.string(), ApiErrorDetails.class);
          if (details != null) {
            details.statusCode = httpException.code();
            return SkipHttpException.withApiErrorDetails(throwable, details);
          }
        } catch (IOException | JsonSyntaxException ignored) {
          // An unreadable body leaves only the HTTP error itself.
        }
      }
    }
    return SkipHttpException.withThrowable(throwable);
  }
}
