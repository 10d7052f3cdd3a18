/*
 * Declares a marker annotation, kept at runtime, that can tag classes or functions.
 */
package ca.lorsazo.customer.core.network.di.annotations

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.FUNCTION

@Retention(RUNTIME)
@Target(CLASS, FUNCTION)
annotation class WhitelistURL
