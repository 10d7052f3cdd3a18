/*
 * Unchecked exception wrapping a cause with optional API error details. getMessage() takes the raw
 * details message, while the error field keeps the cleaned copy, so the two can differ.
 */
package com.lorretor.lorsazo_android.api.v2;

public class SkipHttpException extends RuntimeException {
  public final ApiErrorDetails error;

  private SkipHttpException(Throwable e, ApiErrorDetails error) {
    super(
        error != null
            ? error.message
            : e.getMessage(),
        e
    );

    this.error = error != null
        ? error.clean()
        : null;
  }

  public static SkipHttpException withApiErrorDetails(
      Throwable e,
      ApiErrorDetails error
  ) {
    return new SkipHttpException(e, error);
  }

  public static SkipHttpException withThrowable(Throwable e) {
    return new SkipHttpException(e, null);
  }
}
