/*
 * Declares delivery-image analytics callbacks for tile clicks, screen views and the no-image view,
 * each given the order number as a String.
 */
package ca.lorsazo.customer.orderreview.api.delegates

interface IDeliveryImageAnalyticsDelegate {
    fun onReceiptDeliveryImageTileClicked(orderNumber: String)

    fun onDeliveryImageScreenViewed(orderNumber: String)

    fun onFeedbackDeliveryImageTileClicked(orderNumber: String)

    fun onNoDeliveryImageAvailableViewed(orderNumber: String)
}
