/*
 * Runs each SDK initializer once, in a fixed order, inside runBlocking, then sends the collected
 * results to their callbacks and calls onFinish. Initializers that also implement
 * IApplicationDelegate are added to the caller's delegate set before any of them runs. Each
 * reported result asks the factory for a callback, and a result is kept only when one is returned.
 */
package ca.lorsazo.customer.application.initializers

import android.app.Application
import ca.lorsazo.customer.application.base.IApplicationDelegate
import ca.lorsazo.customer.application.base.IApplicationInitializer
import ca.lorsazo.customer.application.base.IInitializerCallback
import ca.lorsazo.customer.application.factory.InitializerCallbackFactory
import ca.lorsazo.customer.application.initializers.GarsatiaInitializer
import ca.lorsazo.customer.kotlin.result.Result
import kotlinx.coroutines.runBlocking

class ApplicationInitializer {

    /**
     * setOf keeps insertion order, so this listing is the run order.
     */
    private val sdkInitializers: Set<IApplicationInitializer> = setOf(
        ObservabilityInitializer(),
        KoinInitializer(),
        GenericMainThreadInitializer(),
        // Common before Garsatia: Garsatia's Analytics reaches the feature config through SharedScope, which
        // startCommon sets up.
        CommonInitializer(),
        GarsatiaInitializer(),
        GenericComputationInitializer(),
        AdjustInitializer(),
        FacebookInitializer(),
        SendBirdInitializer(),
        FirebaseAnalyticsInitializer(),
        FrescoInitializer()
    )

    private val callbackFactory = InitializerCallbackFactory()

    fun initialize(
        context: Application,
        applicationDelegates: MutableSet<IApplicationDelegate>,
        onFinish: () -> Unit
    ) {
        applicationDelegates.addAll(sdkInitializers.filterIsInstance<IApplicationDelegate>())
        // Keyed by callback instance. The factory builds a new callback on each call, so every
        // report gets its own entry.
        val initializationResults = mutableMapOf<IInitializerCallback, Result<String, Unit>>()
        runBlocking {
            sdkInitializers.forEach { initializer ->
                initializer.initialize(context) { result ->
                    callbackFactory.create(initializer)?.let { callback: IInitializerCallback ->
                        initializationResults[callback] = result
                    }
                }

            }
            // Only results reported before this point are dispatched: Error goes to onError with
            // its value, and Success goes to onSuccess.
            initializationResults.forEach { (callbackKey, value) ->
                when (val result = value) {
                    is Result.Error -> callbackKey.onError(result.value)
                    is Result.Success -> callbackKey.onSuccess()
                }
            }
            // Runs after dispatch and still inside runBlocking, so the caller stays blocked until
            // onFinish returns.
            onFinish()
        }

    }

}
