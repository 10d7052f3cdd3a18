/*
 * A runtime-retained function annotation listing ErrorState values, which can be read through
 * reflection.
 */
package ca.lorsazo.customer.core.network.di.annotations

import ca.lorsazo.customer.network.interceptors.error.ErrorState

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class URLWhitelist(vararg val values: ErrorState)
