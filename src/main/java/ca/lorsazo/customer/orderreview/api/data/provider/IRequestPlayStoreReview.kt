/*
 * Declares a single trigger for requesting a Play Store review.
 */
package ca.lorsazo.customer.orderreview.api.data.provider

interface IRequestPlayStoreReview {
    fun requestPlayStoreReview()
}
