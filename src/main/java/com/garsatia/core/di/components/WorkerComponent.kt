/*
 * Dagger component that injects a GarsatiaWorker from WorkerModule, with only the API key bound at
 * creation. Bindings marked WorkerScope live as long as one component instance, and each
 * initAndGet call makes a new one.
 */
package com.garsatia.core.di.components

import com.garsatia.core.di.modules.WorkerModule
import com.garsatia.core.di.scopes.WorkerScope
import com.garsatia.core.repository.GarsatiaWorker

import dagger.BindsInstance
import dagger.Component

@WorkerScope
@Component(modules = [WorkerModule::class])
interface WorkerComponent {

    fun inject(worker: GarsatiaWorker)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance apiKey: String): WorkerComponent
    }

    companion object {

        fun initAndGet(apiKey: String): WorkerComponent {
            return DaggerWorkerComponent.factory().create(apiKey)
        }
    }
}
