/*
 * Sends touches on the restaurant list to the pickup map while the list is expanded. RecyclerView
 * asks onInterceptTouchEvent first, and once that returns true it sends the rest of the gesture to
 * onTouchEvent, which passes each event to the map fragment's view.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.getDp

/**
 * While the list is expanded, touches above the handler are passed on to the pickup map.
 */
class RestaurantListTouchListener(
    private val restaurantsFragment: RestaurantsFragment
) : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // A touch is intercepted only when its y plus a 4dp margin is at or above handlerY; for
        // example, if getDp(4) gives 10 and handlerY is 300, y=290 is taken and y=291 stays with
        // the list.
        return restaurantsFragment.isExpanded() && e.y + getDp(4) <= restaurantsFragment.handlerY
    }

    /**
     * The event goes to the map view unchanged; if the map fragment or its view is null, the
     * intercepted touch is dropped.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val pickupMapFragment: Fragment? = restaurantsFragment.pickupMapFragment
        if (pickupMapFragment != null) {
            val view: View? = pickupMapFragment.view
            if (view != null) {
                view.dispatchTouchEvent(e)
            }
        }
    }
}
