package ca.lorsazo.customer.network.annotations

import ca.lorsazo.customer.network.interceptors.error.ErrorState

/**
 * This Annotation is added to a function to indicate that which global error interceptors should be skipped for that function.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
public annotation class URLWhitelist(val values: Array<ErrorState>)
