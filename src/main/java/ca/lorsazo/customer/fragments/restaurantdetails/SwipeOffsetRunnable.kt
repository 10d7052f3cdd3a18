/*
 * Places the swipe-refresh spinner just under the list's top edge. It does nothing when the
 * binding is absent.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import ca.lorsazo.customer.extras.extensions.ifPresent

internal class SwipeOffsetRunnable(private val task: UpdateSwipeOffsetLambda) : Runnable {

    override fun run() {
        task.fragment.bindingOpt
            .ifPresent {
                // The list's top, in pixels, serves as the action bar height. The spinner's end
                // position lies swipeRefreshOffset below it.
                val actionBarSize = it.recyclerView.top
                it.swipeRefresh.setProgressViewOffset(true, actionBarSize, actionBarSize + RestaurantDetailsFragment.swipeRefreshOffset)
            }
    }
}
