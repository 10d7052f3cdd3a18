/*
 * Exposes one Boolean flag for the restaurant and courier A/B test.
 */
package ca.lorsazo.customer.orderreview.concrete.data.provider

interface IRemoteConfigService {
    fun isABTestingRestaurantCourierEnabled(): Boolean
}
