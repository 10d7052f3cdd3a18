/*
 * Callbacks for the skip actions: review later, open the map, or load the next screen.
 */
package ca.lorsazo.customer.orderreview.api.domain.interactors

interface OnSkipReviewItemClickEvents {
    fun reviewLater()
    fun openMap()
    fun loadNextScreen()
}
