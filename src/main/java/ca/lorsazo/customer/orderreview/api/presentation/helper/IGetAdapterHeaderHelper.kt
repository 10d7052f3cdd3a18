/*
 * Suspending contract invoked like a function that builds an untyped header object from a
 * restaurant name, the current ThumbsHeaderState, two Int values and a click callback.
 */
package ca.lorsazo.customer.orderreview.api.presentation.helper

import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState

interface IGetAdapterHeaderHelper{

    suspend operator fun invoke(
        restaurantName: String,
        currentSelectedPosition: ThumbsHeaderState,
        image: Int,
        headerText: Int,
        onClick: (ThumbsHeaderState) -> Unit): Any
}
