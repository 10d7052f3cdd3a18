/*
 * Holds Koin string qualifiers that tell apart definitions sharing a type, both when they are
 * registered and when they are looked up.
 */
package ca.lorsazo.customer.di

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

object Names {
    /**
     * Matching uses the string value, so named("IO") elsewhere selects this same definition.
     */
    val IO: StringQualifier = named("IO")
    val computation: StringQualifier = named("Computation")
    val androidMain: StringQualifier = named("AndroidMain")
    val applicationDisposable: StringQualifier = named("ApplicationDisposable")
    val activityContext: StringQualifier = named("ActivityContext")
}
