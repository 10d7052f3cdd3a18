/*
 * Answers tax-information lookups by key from a map that is built once, either passed in or
 * decoded from feature config at construction time.
 */
package common.services.taxInformation

import common.di.AppScope
import common.services.config.FeatureConfigService
import common.services.taxInformation.models.TaxInformation

class TaxInformationUseCaseImpl(
    private val taxInformationMap: Map<String, TaxInformation>
) : TaxInformationUseCase {
    /**
     * A key that is not in the map returns null.
     */
    override fun getTaxInformationForKey(key: String): TaxInformation? = taxInformationMap[key]

    constructor(featureConfigService: FeatureConfigService) : this(
        getTaxInformationMap(AppScope.json, featureConfigService)
    )
}
