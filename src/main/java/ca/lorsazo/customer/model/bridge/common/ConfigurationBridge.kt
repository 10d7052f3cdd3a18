/*
 * Converts the app's Configuration into the shared service models: application, platform,
 * developer options, device and environment. Each function copies fields straight from the given
 * config, with two exceptions: toDevice also reads the device id from the Garsatia SDK, and
 * toEnvironment picks one of the predefined Environments.
 */
package ca.lorsazo.customer.model.bridge.common

import ca.lorsazo.customer.analytics.garsatia.nullableDeviceId
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.services.environment.Flavor
import com.garsatia.core.GarsatiaSDK
import common.services.Application
import common.services.DeveloperOptions
import common.services.Device
import common.services.Environment
import common.services.Environments
import common.services.Platform

object ConfigurationBridge {

    fun toApplication(config: Configuration) = Application(
        token = config.appToken,
        build = config.appBuild,
        version = config.appVersion,
        userAgent = config.userAgent,
        id = config.applicationId
    )

    fun toPlatform(config: Configuration) = Platform(
        name = config.platform,
        version = config.platformVersion
    )

    fun toDeveloperOptions(config: Configuration) = DeveloperOptions(
        localConfigurationEnabled = config.isDevOptionEnabled
    )

    /**
     * Device id falls back to an empty string when Garsatia reports none, so it is never null.
     */
    fun toDevice(config: Configuration) = Device(
        id = GarsatiaSDK.nullableDeviceId ?: "",
        manufacturer = config.manufacturer,
        model = config.model
    )

    /**
     * This when has no else branch and lists each flavor, so adding a Flavor value stops compiling
     * until it is mapped here.
     */
    fun toEnvironment(config: Configuration): Environment = when (config.flavor) {
        Flavor.DEV -> Environments.environmentDev
        Flavor.STAGING -> Environments.environmentStaging
        Flavor.PROD -> Environments.environmentProd
    }
}
