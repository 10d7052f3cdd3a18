package ca.lorsazo.customer.di

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

/**
 * Shared qualifiers: a definition and its get() match only when these names are equal.
 */
object Names {
    val IO: StringQualifier = named("IO")
    val Computation: StringQualifier = named("Computation")
    val AndroidMain: StringQualifier = named("AndroidMain")
    val ApplicationDisposable: StringQualifier = named("ApplicationDisposable")
    val ActivityContext: StringQualifier = named("ActivityContext")
}
