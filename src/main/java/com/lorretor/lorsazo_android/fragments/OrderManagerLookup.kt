/*
 * Fetches the OrderManager from the component's Koin scope each time it is invoked, passing the
 * stored qualifier and parameters unchanged.
 */
package com.lorretor.lorsazo_android.fragments

import android.content.ComponentCallbacks

import ca.lorsazo.customer.features.order.data.OrderManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class OrderManagerLookup(
        private val componentCallbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : () -> OrderManager {

    /**
     * The opt-in is required because getKoinScope is flagged as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() = componentCallbacks.getKoinScope().get<OrderManager>(qualifier, parameters)
}
