package ca.lorsazo.customer.features.checkout.data.tip.configservice

import arrow.core.Either

import ca.lorsazo.customer.features.checkout.data.tip.helper.defaultConfig
import ca.lorsazo.customer.features.checkout.data.tip.helper.toModel
import ca.lorsazo.customer.features.checkout.data.tip.model.CourierTipConfigurationJson
import ca.lorsazo.customer.features.checkout.model.tip.CourierTipConfiguration
import ca.lorsazo.customer.services.network.JsonParser

import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigString

class CourierTipConfigurationService(
    private val commonService: FeatureConfigService,
    private val jsonParser: JsonParser
) : ICourierTipConfigurationService {

    /*
     * Will intially look for Remmote config JSON string
     * and will serialise is model object if the json is valid
     * otherwise will return the default configuration
     */
    override fun fetchCourierTipConfigurationProvider(): CourierTipConfiguration {
        val configJson =
            commonService.getString(FeatureConfigString.JSON_TIP_BUTTON_CUSTOMIZATION)
        // Any Left from the parser falls back to defaultConfig() without logging, so malformed
        // remote JSON only shows up as the default tiers and limit.
        return when (val result = jsonParser.fromJson(CourierTipConfigurationJson::class.java, configJson)) {
            is Either.Right -> result.b.toModel()
            is Either.Left -> defaultConfig()
        }
    }
}
