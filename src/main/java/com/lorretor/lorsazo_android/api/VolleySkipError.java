/*
 * Carries an API failure as a Volley error tagged with a SkipApiErrorReason, plus an optional
 * message, category and type read from the JSON error body. The reason comes from the caller's
 * status-code map; only when the code is unmapped is the body parsed, and the reason is then
 * UnknownError. A message that itself holds JSON is parsed again into an inner error, to which
 * getMessage and getError defer.
 */
package com.lorretor.lorsazo_android.api;

import android.util.SparseArray;

import java.nio.charset.StandardCharsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import ca.lorsazo.customer.logging.logs.Timber;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.annimon.stream.Optional;
import com.annimon.stream.function.Supplier;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class VolleySkipError extends VolleyError {

	public enum ErrorType{
		ORDER_TRACKER_VERSION_MISMATCH
	}
	
	public enum ErrorCategory{
		/**
		 * Declares no constants, so a parsed category can only be null.
		 */
		;
	}
	
	@SuppressWarnings({"unused", "FieldCanBeLocal"})
	private String message;
	@NonNull
	public SkipApiErrorReason reason;
	
	public ErrorCategory error;
	public ErrorType type;

	public enum SkipApiErrorReason {
		NotFound,
		NoInternet,
		UserNotFound,
		UnknownError,
		UserNotLoggedIn,
		AuthorizationRequired,
		DataConflict,
		PaymentFailed;

		public static SkipApiErrorReason getReason(Throwable e) {
			SkipApiErrorReason r;
			if (e instanceof VolleySkipError) {
				r = ((VolleySkipError) e).reason;
			} else {
				r = UnknownError;
				Timber.e(e, "Get SkipApiErrorReason got unexpected error");
			}
			return r;
		}
	}
	
	public VolleySkipError(@Nullable NetworkResponse response, @Nullable SparseArray<SkipApiErrorReason> reasons) {
		super(response);
		
		// Example: status 409 with reasons mapping 409 to DataConflict gives DataConflict, and the
		// body is never parsed because orElseGet calls the supplier only on a miss; a null
		// response or map gives UnknownError without parsing.
		if (response != null && reasons != null) {
			reason = Optional
					.ofNullable(reasons.get(response.statusCode))
					.orElseGet(reasonFromResponse(response));

		} else {
			reason = SkipApiErrorReason.UnknownError;
		}
	}
	
	@Nullable
	@WorkerThread
	private String getJsonString(NetworkResponse networkResponse) {
		// The body is decoded as UTF-8, so multi-byte sequences are combined into single characters.
		return new String(networkResponse.data, StandardCharsets.UTF_8);
	}
	
	@WorkerThread
	private VolleySkipError getTempVolleySkipError(String str) {
		// NotFound survives only if Gson throws; Gson may also return null, which the caller
		// checks.
		VolleySkipError tempError = new VolleySkipError(SkipApiErrorReason.NotFound);
		try {
			Gson gson = new Gson();
			tempError = gson.fromJson(str, VolleySkipError.class);
		}  catch (Exception ex) {
		}
		
		return tempError;
	}

	// Parses the response body for details; the reason itself stays unknown.
	@NonNull
	@WorkerThread
	private Supplier<SkipApiErrorReason> reasonFromResponse(NetworkResponse networkResponse) {
		return () -> {
			String str = getJsonString(networkResponse);
			VolleySkipError tempError = getTempVolleySkipError(str);
			if (tempError != null) {
				setMessage(tempError.message);
				error = tempError.error;
				type = tempError.type;
			}

			return SkipApiErrorReason.UnknownError;
		};
	}

	public VolleySkipError(SkipApiErrorReason reason) {
		super();
		this.reason = reason;
	}

	@Nullable
	@Override
	public String getMessage(){
		return innerError != null ? innerError.getMessage() : message;
	}

	private VolleySkipError innerError;

	/**
	 * The raw text is always kept; innerError is replaced only when the text parses as JSON.
	 */
	public void setMessage(String message){
		this.message = message;
		try {
			Gson gson = new Gson();
			innerError = gson.fromJson(message, VolleySkipError.class);
		} catch (JsonSyntaxException ignored) {}
	}


	/**
	 * Follows the chain of inner errors to the innermost one and returns its category name, or
	 * null when it has none.
	 */
	public String getError(){
		return innerError != null ? innerError.getError() : (error != null ? error.name() : null);
	}
}
