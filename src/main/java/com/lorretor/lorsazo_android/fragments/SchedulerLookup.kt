package com.lorretor.lorsazo_android.fragments

import android.content.ComponentCallbacks

import coil.util.getKoinScope

import io.reactivex.Scheduler

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SchedulerLookup(
        private val componentCallbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : () -> Scheduler {

    /**
     * Resolves a Scheduler from Koin per call. The qualifier picks which one when several are
     * registered.
     */
    override fun invoke() = componentCallbacks.getKoinScope().get<Scheduler>(qualifier, parameters)
}
