/*
 * Builds a new in-app review config use case on each call, giving it the shared config service and
 * the app-wide Json instance for decoding.
 */
package common.feature.inappreview

import common.di.AppScope
import common.di.SharedScope
import common.feature.inappreview.usecase.InAppReviewConfigUseCase
import common.feature.inappreview.usecase.InAppReviewConfigUseCaseImpl

public object InAppReviewScope {

    public fun inAppReviewRemoteConfigUseCase(): InAppReviewConfigUseCase {
        return InAppReviewConfigUseCaseImpl(
            featureConfigService = SharedScope.configService(),
            json = AppScope.json
        )
    }
}
