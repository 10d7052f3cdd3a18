/*
 * Builds the default sort v2 use case, creating a new instance backed by the shared config service
 * on each call.
 */
package common.feature.defaultSortV2

import common.di.SharedScope
import common.feature.defaultSortV2.usecase.DefaultSortV2UseCase
import common.feature.defaultSortV2.usecase.DefaultSortV2UseCaseImpl

public object DefaultSortV2Scope {
    public fun defaultSortV2UseCase(): DefaultSortV2UseCase = DefaultSortV2UseCaseImpl(
        featureConfigService = SharedScope.configService()
    )
}
