/*
 * Resolves the Analytics instance from the component's Koin scope on each invocation, forwarding
 * the optional qualifier and parameters.
 */
package com.lorretor.lorsazo_android.fragments

import android.content.ComponentCallbacks

import ca.lorsazo.customer.analytics.Analytics

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AnalyticsLookup(
        private val componentCallbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : () -> Analytics {

    /**
     * The opt-in is needed because getKoinScope carries the KoinInternalApi marker.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() = componentCallbacks.getKoinScope().get<Analytics>(qualifier, parameters)
}
