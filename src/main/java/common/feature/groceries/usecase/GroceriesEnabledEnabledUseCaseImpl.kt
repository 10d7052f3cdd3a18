/*
 * Implements the groceries-enabled check by reading the GROCERIES_STEP3_ENABLED boolean from the
 * feature config on each invocation. Because invoke is an operator, callers simply write
 * useCase().
 */
package common.feature.groceries.usecase

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

public class GroceriesEnabledEnabledUseCaseImpl(
    public val featureConfigService: FeatureConfigService,
) : GroceriesEnabledUseCase {
    override operator fun invoke(): Boolean =
        featureConfigService
            .getBoolean(
                configKey = FeatureConfigBoolean.GROCERIES_STEP3_ENABLED
            )
}
