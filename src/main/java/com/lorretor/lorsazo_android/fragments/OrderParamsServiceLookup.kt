/*
 * Resolves an OrderParamsService from the Koin scope tied to the given component on every
 * invocation, with the optional qualifier and parameters passed through as given.
 */
package com.lorretor.lorsazo_android.fragments

import android.content.ComponentCallbacks

import ca.lorsazo.customer.features.order.data.OrderParamsService

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class OrderParamsServiceLookup(
        private val componentCallbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : () -> OrderParamsService {

    /**
     * The opt-in is required because getKoinScope is marked KoinInternalApi.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() = componentCallbacks.getKoinScope().get<OrderParamsService>(qualifier, parameters)
}
