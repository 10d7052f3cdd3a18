/*
 * Returns true only when shouldShow is set and the list is not empty, so an empty list always
 * gives false.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

private object ChallengeBannerVisibility: (Boolean, Boolean) -> Boolean {
    override fun invoke(
        shouldShow: Boolean,
        isListEmpty: Boolean
    ) = shouldShow && !isListEmpty
}
