/*
 * Declares one boolean remote-config flag for restaurant/courier A/B testing.
 */
package ca.lorsazo.customer.orderreview.api.data.provider

interface IRemoteConfigService {
    fun isABTestingRestaurantCourierEnabled(): Boolean
}
