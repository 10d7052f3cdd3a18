package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.extras.views.StatefulRecyclerView

/**
 * [Runnable] that picks the work to run by [classId]; [payload] is the fragment, or the menu list for any other id.
 */
class RestaurantDetailsFragmentRunnable(
    private val classId: Int,
    private val payload: Any,
): Runnable {

    override fun run() {
        when (classId) {
            // Any id other than 0, 1 or 2 runs the menu-list task. A payload of the wrong type for
            // its id throws ClassCastException.
            0 -> (payload as RestaurantDetailsFragment).runPostedTask()
            1 -> (payload as RestaurantDetailsFragment).runDelayedTask()
            2 -> (payload as RestaurantDetailsFragment).runQueuedTask()
            else -> runMenuListTask(payload as StatefulRecyclerView)
        }
    }
}
