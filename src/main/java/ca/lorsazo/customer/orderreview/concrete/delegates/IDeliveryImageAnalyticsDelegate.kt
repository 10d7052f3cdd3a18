/*
 * Declares callbacks for reporting delivery image screen views and tile clicks, each keyed by
 * order number.
 */
package ca.lorsazo.customer.orderreview.concrete.delegates

interface IDeliveryImageAnalyticsDelegate {
    fun onDeliveryImageScreenViewed(orderNumber: String)
    fun onNoDeliveryImageAvailableViewed(orderNumber: String)
    fun onFeedbackDeliveryImageTileClicked(orderNumber: String)
    fun onReceiptDeliveryImageTileClicked(orderNumber: String)
}
