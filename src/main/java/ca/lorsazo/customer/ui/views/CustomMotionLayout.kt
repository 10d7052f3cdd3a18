/*
 * Extends MotionLayout so that leftover nested scroll is swallowed instead of reaching ancestors
 * whenever the motion or the target took part. onNestedPreScroll records whether the transition
 * consumed anything, and onNestedScroll reads and then clears that flag, so the two are expected
 * in pre-scroll, then scroll order.
 */
package ca.lorsazo.customer.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.motion.widget.MotionLayout

class CustomMotionLayout @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
   : MotionLayout(context, attrs, defStyleAttr) {

    // Set by the pre-scroll step and cleared at the end of each nested scroll.
    private var undergoingMotion = false

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Adding the unconsumed deltas to consumed marks the whole remainder as used, so none of
        // it is left over to pass on.
        if (undergoingMotion || dxConsumed !=0 || dyConsumed!= 0) {
            consumed[0] += dxUnconsumed
            consumed[1] += dyUnconsumed
        }
        undergoingMotion = false
    }


    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        if (consumed[0] != 0 || consumed[1] != 0) {
            undergoingMotion = true
        }
    }
}
