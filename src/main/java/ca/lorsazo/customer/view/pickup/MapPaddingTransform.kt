package ca.lorsazo.customer.view.pickup

import android.graphics.Rect
import io.reactivex.functions.Function

// Uses the fixed left padding and shifts the top by the fixed top padding
internal class MapPaddingTransform(private val mapPaddingLeft: Int, private val mapPaddingTop: Int) : Function<Rect, Rect> {

    override fun apply(padding: Rect): Rect {
        // Example: left 16, top 8 and input (0, 40, 5, 0) give (16, 48, 5, 0); the input's left is
        // dropped.
        return Rect(
            mapPaddingLeft,
            mapPaddingTop + padding.top,
            padding.right,
            padding.bottom
        )
    }
}
