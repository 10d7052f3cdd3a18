/*
 * Declares how checkout obtains the courier tip configuration, independent of its source.
 */
package ca.lorsazo.customer.features.checkout.data.tip.configservice

import ca.lorsazo.customer.features.checkout.model.tip.CourierTipConfiguration

interface ICourierTipConfigurationService {
    fun fetchCourierTipConfigurationProvider() : CourierTipConfiguration
}
