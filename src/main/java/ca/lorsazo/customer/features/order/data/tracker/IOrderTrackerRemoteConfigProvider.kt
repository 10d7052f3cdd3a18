/*
 * Declares the remote feature flags that gate optional order tracker features.
 */
package ca.lorsazo.customer.features.order.data.tracker

interface IOrderTrackerRemoteConfigProvider {
    
    val isCustomerConsentWebviewEnabled: Boolean

    val isMultiPoolingPartnerBannerEnabled: Boolean

    val isSendBirdChatEnabled: Boolean
}
