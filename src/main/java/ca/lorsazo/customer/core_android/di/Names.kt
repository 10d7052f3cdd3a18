package ca.lorsazo.customer.core_android.di

import org.koin.core.qualifier.StringQualifier
import types.named

/**
 * Koin qualifiers; a binding and its injection site must use the same name.
 */
object Names {
    val IO: StringQualifier = named("IO")
    val Computation: StringQualifier = named("Computation")
    val AndroidMain: StringQualifier = named("AndroidMain")
    val ApplicationDisposable: StringQualifier = named("ApplicationDisposable")
    val ActivityContext: StringQualifier = named("ActivityContext")
}
