/*
 * Resolves a RestaurantService from the Koin scope of the given component on each call, forwarding
 * the optional qualifier and parameters without change.
 */
package com.lorretor.lorsazo_android.fragments

import android.content.ComponentCallbacks

import ca.lorsazo.customer.features.restaurants.data.RestaurantService

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class RestaurantServiceLookup(
        private val componentCallbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : () -> RestaurantService {

    /**
     * The opt-in is required because getKoinScope is declared as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() = componentCallbacks.getKoinScope().get<RestaurantService>(qualifier, parameters)
}
