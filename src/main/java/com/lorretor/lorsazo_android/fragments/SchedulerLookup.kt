/*
 * Resolves an RxJava Scheduler from the component's Koin scope on every call, using the stored
 * optional qualifier and parameters.
 */
package com.lorretor.lorsazo_android.fragments

import android.content.ComponentCallbacks

import io.reactivex.Scheduler

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SchedulerLookup(
        private val componentCallbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : () -> Scheduler {

    /**
     * The opt-in is required because getKoinScope is internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() = componentCallbacks.getKoinScope().get<Scheduler>(qualifier, parameters)
}
