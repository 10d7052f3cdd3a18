package ca.lorsazo.customer.features.restaurants.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.uikit.extensions.dp

internal class RestaurantsTouchListener(private val fragment: RestaurantsFragment) : RecyclerView.SimpleOnItemTouchListener() {

    // Intercepts touches above the handle while expanded so they reach the pickup map
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Touches in the 4 dp just above the handle are not intercepted and stay with the list.
        return fragment.isExpanded && (e.y + 4.dp) <= fragment.getHandlerY()
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Forwards the intercepted gesture to the pickup map's view. The event is dropped when the
        // map fragment or its view is null.
        fragment.getPickupMapFragment()?.view?.dispatchTouchEvent(e)
    }
}
