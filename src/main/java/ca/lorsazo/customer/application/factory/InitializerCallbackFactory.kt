package ca.lorsazo.customer.application.factory

import ca.lorsazo.customer.application.base.IApplicationInitializer
import ca.lorsazo.customer.application.base.IInitializerCallback
import ca.lorsazo.customer.application.initializers.GarsatiaInitializer
import ca.lorsazo.customer.application.initializers.garsatia.GarsatiaInitializerCallback
import ca.lorsazo.customer.logging.logs.Timber

class InitializerCallbackFactory {

    /**
     * Only GarsatiaInitializer gets a callback. Every other initializer yields null, so any result
     * it reports is dropped after a debug log.
     */
    fun create(initializer: IApplicationInitializer): IInitializerCallback? {
        return when (initializer) {
            is GarsatiaInitializer -> GarsatiaInitializerCallback()
            else -> {
                Timber.d("No callback for initializer: " + initializer.javaClass.simpleName)
                null
            }
        }
    }
}
