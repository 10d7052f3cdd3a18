/*
 * Runs one HTTP request through a Volley queue and blocks until its Gson-parsed result arrives,
 * either as a deferred RxJava Observable or as a direct call. Both paths go through getRouteData,
 * which checks connectivity, builds the request with a fixed retry policy, queues it and waits on
 * a RequestFuture. A failed request comes back as an ExecutionException; the handler unwraps its
 * VolleyError and turns it into a VolleySkipError whose reason is looked up in the caller's
 * status-code map. The Observable path also publishes each unwrapped VolleyError on a static
 * subject that all instances share.
 */
package com.lorretor.lorsazo_android.api;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import ca.lorsazo.customer.api.SkipApi;
import ca.lorsazo.customer.logging.logs.Timber;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.annimon.stream.Optional;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;


import rx.Observable;
import rx.subjects.PublishSubject;

public class GsonRxHandler<T> {

	/**
	 * One minute in milliseconds (60000), used as the initial timeout of the retry policy.
	 */
	private static int RETRY_TIME = (int) TimeUnit.MINUTES.toMillis(1);
	private DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(RETRY_TIME, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
	/**
	 * Static, so one stream carries network errors from every handler instance; as a
	 * PublishSubject it delivers only errors raised after a subscriber joins.
	 */
	private static PublishSubject<VolleyError> networkErrorObservable = PublishSubject.create();
	private boolean addAuthHeaders;

	private ConnectivityManager connectivityManager;
	private RequestQueue requestQueue;

	/**
	 * Auth headers are added by default.
	 */
	public GsonRxHandler(ConnectivityManager connectivityManager, RequestQueue requestQueue) {
		this(connectivityManager, requestQueue, true);
	}

	public GsonRxHandler(ConnectivityManager connectivityManager, RequestQueue requestQueue, boolean addAuthHeaders) {
		this.addAuthHeaders = addAuthHeaders;
		this.connectivityManager = connectivityManager;
		this.requestQueue = requestQueue;
	}

	public Observable<T> buildObserver(int method, String route, Object obj,
	                                   Class<T> classOfT, SparseArray<VolleySkipError.SkipApiErrorReason> reasons) {
		return buildObserver(method, route, obj, TypeToken.get(classOfT), reasons);
	}

	public Observable<T> buildObserver(int method, String route, Object obj,
	                                   TypeToken<T> tTypeToken, SparseArray<VolleySkipError.SkipApiErrorReason> reasons) {
		// Deferred, so the blocking request runs anew on every subscription, on the subscribing
		// thread, and not when the Observable is built.
		return Observable.defer(() -> {
			try {
				return Observable.just(getRouteData(method, route, obj, tTypeToken));
			} catch (InterruptedException | ExecutionException | VolleyError e) {
				Timber.w(e.getMessage());
				// Only request failures arrive as an ExecutionException with a VolleyError cause;
				// an interrupt or the NoInternet error thrown before queueing goes out unchanged
				// through the else branch.
				if ((e instanceof ExecutionException) && (e.getCause() instanceof VolleyError)) {
					VolleyError volleyError = (VolleyError) e.getCause();
					networkErrorObservable.onNext(volleyError);
					// Connection and timeout failures both map to NoInternet, whatever the reasons
					// map says.
					if (volleyError instanceof NoConnectionError || volleyError instanceof TimeoutError) {
						Timber.d(volleyError);
						return Observable.error(new VolleySkipError(VolleySkipError.SkipApiErrorReason.NoInternet));
					} else {
						// Example: a 404 response with reasons mapping 404 to NotFound yields
						// reason NotFound and logs "[404]" plus the route; with no response the
						// log shows "No Code".
						VolleySkipError e1 = new VolleySkipError(volleyError.networkResponse, reasons);
						Timber.w("[%s] %s", Optional.ofNullable(volleyError.networkResponse)
								.map(GsonRxHandler::formatStatusCode)
								.orElse("No Code"), route);
						Timber.w("[Reason: %s]", e1.reason.name());
						return Observable.error(e1);
					}
				} else {
					return Observable.error(e);
				}
			}
		});
	}

	public static Observable<VolleyError> networkErrorObservable() {
		return networkErrorObservable.asObservable();
	}

	@NonNull
	private static String formatStatusCode(NetworkResponse response) {
		return "" + response.statusCode;
	}

	/**
	 * Synchronous twin of buildObserver that throws instead of emitting; it does not publish on
	 * the shared error stream or map connection and timeout errors to NoInternet, so those get
	 * their reason from the status-code map, or UnknownError when there is no response.
	 */
	public T getData(int method, String route, Object obj, Class<T> classOfT, SparseArray<VolleySkipError.SkipApiErrorReason> reasons)
			throws VolleyError, InterruptedException, ExecutionException {
		try {
			return getRouteData(method, route, obj, TypeToken.get(classOfT));
		} catch (InterruptedException | ExecutionException | VolleyError e) {
			Timber.w(e.getMessage());
			if ((e instanceof ExecutionException) && (e.getCause() instanceof VolleyError)) {
				VolleyError volleyError = (VolleyError) e.getCause();
				NetworkResponse response = volleyError.networkResponse;
				if (response != null) {
					Timber.w("[%s] %s", response.statusCode, route);
				}
				throw new VolleySkipError(volleyError.networkResponse, reasons);
			} else {
				throw e;
			}
		}
	}

	/**
	 * Blocks the calling thread until the RequestFuture, registered as both success and error
	 * listener, completes.
	 */
	private T getRouteData(int method, String route, Object requestDto, TypeToken<T> tTypeToken) throws ExecutionException, InterruptedException, VolleyError {
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Checked before queueing, so an offline device fails at once with NoInternet instead of
		// waiting out the timeout.
		if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
			throw new VolleySkipError(VolleySkipError.SkipApiErrorReason.NoInternet);
		}
		Timber.d("[Network] %s %s", getMethodName(method), route);

		RequestFuture<T> future = RequestFuture.newFuture();

		Request<T> request;

		request = new SkipApi.GsonRequest<>(
				method, route, requestDto, tTypeToken,
				future, future, addAuthHeaders, method == Request.Method.DELETE);

		request.setRetryPolicy(defaultRetryPolicy);
		// All requests for the same response type share this tag.
		request.setTag(tTypeToken.toString());

		requestQueue.add(request);

		return future.get();
	}

	/**
	 * Used only for the log line; values outside the six listed, such as PATCH, print UNKNOWN.
	 */
	private String getMethodName(int method) {
		switch (method) {
			case Request.Method.GET:
				return "GET";
			case Request.Method.POST:
				return "POST";
			case Request.Method.PUT:
				return "PUT";
			case Request.Method.DELETE:
				return "DELETE";
			case Request.Method.HEAD:
				return "HEAD";
			case Request.Method.OPTIONS:
				return "OPTIONS";
			default:
				return "UNKNOWN";
		}
	}
}
