package ca.lorsazo.customer.extras.extensions

import android.graphics.Point
import android.view.View

/**
 * Where this view's top-left corner is on the screen, in pixels (View.getLocationOnScreen as a Point).
 */
val View.locationOnScreen: Point
    get() = IntArray(2).also { getLocationOnScreen(it) }.let { (x, y) -> Point(x, y) }
