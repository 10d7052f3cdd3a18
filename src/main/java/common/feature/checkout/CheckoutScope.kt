/*
 * Builds checkout dependencies. It wires the delivery options header use case to the shared config
 * service and the app-wide JSON instance.
 */
package common.feature.checkout

import common.di.AppScope
import common.di.SharedScope
import common.feature.checkout.usecases.DynamicDeliveryOptionsHeaderUseCase
import common.feature.checkout.usecases.DynamicDeliveryOptionsHeaderUseCaseImpl

object CheckoutScope {

    /**
     * Each call constructs a new use case rather than returning a cached one.
     */
    fun dynamicDeliveryOptionsHeaderUseCase(): DynamicDeliveryOptionsHeaderUseCase =
        DynamicDeliveryOptionsHeaderUseCaseImpl(
            featureConfigService = SharedScope.configService(),
            json = AppScope.json
        )
}
