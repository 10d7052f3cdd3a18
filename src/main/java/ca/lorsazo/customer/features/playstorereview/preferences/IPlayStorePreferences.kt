/*
 * Persisted time of the last in-app review, compared against epoch seconds.
 */
package ca.lorsazo.customer.features.playstorereview.preferences

interface IPlayStorePreferences {
    var inAppReviewLastDate: Long
}
