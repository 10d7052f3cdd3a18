/*
 * Koin string qualifiers, so the same type can be bound several times and each binding is injected
 * by its own name.
 */
package ca.lorsazo.customer.core_android.di

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

object Names {
    val IO: StringQualifier = named("IO")
    val computation: StringQualifier = named("Computation")
    val androidMain: StringQualifier = named("AndroidMain")
    val applicationDisposable: StringQualifier = named("ApplicationDisposable")
    val activityContext: StringQualifier = named("ActivityContext")
}
