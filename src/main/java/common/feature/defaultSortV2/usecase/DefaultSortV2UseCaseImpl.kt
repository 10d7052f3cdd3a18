/*
 * Answers the default sort v2 question by reading one boolean flag from the feature config service
 * on every call, with no caching or fallback here.
 */
package common.feature.defaultSortV2.usecase

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

public class DefaultSortV2UseCaseImpl(
    public val featureConfigService: FeatureConfigService,
) : DefaultSortV2UseCase {

    override fun fetchInformation(): Boolean {
        return featureConfigService.getBoolean(
            configKey = FeatureConfigBoolean.USE_DEFAUlT_SORT_V2
        )
    }
}
