/*
 * Dagger component that builds the SDK's core object graph from CoreModule and DatabaseModule. The
 * Application and API key passed at creation are bound into that graph. Callers either read the
 * two exposed bindings or call inject to fill a GarsatiaSDK's injected members.
 */
package com.garsatia.core.di.components

import android.app.Application

import com.garsatia.core.GarsatiaSDK
import com.garsatia.core.di.modules.CoreModule
import com.garsatia.core.di.modules.DatabaseModule
import com.garsatia.core.repository.remote.EndpointService
import com.garsatia.core.util.coroutines.BaseCoroutineContext

import dagger.BindsInstance
import dagger.Component

@Component(modules = [CoreModule::class, DatabaseModule::class])
interface CoreComponent {

    val coroutineContextProvider: BaseCoroutineContext
    val endpointService: EndpointService

    fun inject(sdk: GarsatiaSDK)

    @Component.Factory
    interface Factory {
        /**
         * creates an instance of [CoreComponent]
         */
        fun create(@BindsInstance application: Application, @BindsInstance apiKey: String): CoreComponent
    }

    companion object {

        /**
         * Each call builds a separate component through DaggerCoreComponent's factory, so no
         * instance is shared between two results.
         */
        fun initAndGet(application: Application, apiKey: String): CoreComponent {
            return DaggerCoreComponent.factory().create(application, apiKey)
        }
    }
}
