/*
 * Reports whether the delivery-image feature is on by reading one boolean flag from the feature
 * config service on each call, with no caching here.
 */
package ca.lorsazo.customer.features.order.deliveryimage.data

import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.IDeliveryImageRemoteConfigProvider
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class DeliveryImageRemoteConfigProvider(
    private val commonService: FeatureConfigService
) : IDeliveryImageRemoteConfigProvider {
    override fun isDeliveryImageEnabled(): Boolean {
        return commonService.getBoolean(FeatureConfigBoolean.DELIVERY_IMAGE_ENABLED)
    }
}
