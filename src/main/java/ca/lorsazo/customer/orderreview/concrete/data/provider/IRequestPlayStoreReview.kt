/*
 * Single-method contract for asking the platform to show a Play Store review.
 */
package ca.lorsazo.customer.orderreview.concrete.data.provider

interface IRequestPlayStoreReview {
    fun requestPlayStoreReview()
}
