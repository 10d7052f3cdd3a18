/*
 * Resolves a Formatter from the Koin scope of the given component on every call, using the
 * optional qualifier and parameters it was built with.
 */
package com.lorretor.lorsazo_android.fragments

import android.content.ComponentCallbacks

import ca.lorsazo.customer.extras.utilities.Formatter

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class FormatterLookup(
        private val componentCallbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : () -> Formatter {

    /**
     * The opt-in is required because getKoinScope is internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() = componentCallbacks.getKoinScope().get<Formatter>(qualifier, parameters)
}
