package ca.lorsazo.customer.extras.extensions

import ca.lorsazo.customer.core_android.utils.ViewHelper
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Some
import arrow.core.toOption

/**
 * Runs viewAction once, on the first global layout pass where the view has a non-zero width and
 * height; earlier passes are ignored.
 */
inline fun <T : View> T.afterMeasured(crossinline viewAction: T.() -> Unit) {
  viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      if (measuredWidth > 0 && measuredHeight > 0) {
        // Removed before the action runs, so a layout triggered by viewAction cannot run it a
        // second time.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        viewAction()
      }
    }
  })
}

// When using recyclerView.smoothScrollToPosition it can take a long time if it's really far
// from the position that you're trying to scroll to. This function first jumps instantly to
// within maxStepSize positions of the target and then smooth scrolls the remaining distance.
fun RecyclerView.fastSmoothScrollToPosition(targetItem: Int, delay: Long = 0) {
    // Handler() binds to the calling thread's Looper, so this must be called from a Looper thread
    // such as the main thread.
    Handler().postDelayed({
        // Only LinearLayoutManager gives the first visible position; a null or other layout
        // manager falls back to a plain smoothScrollToPosition.
        when (val layoutManager = layoutManager.toOption().flatMap {
            when (it) {
                is LinearLayoutManager -> Some(it)
                else -> None
            }
        }) {
            is None -> smoothScrollToPosition(targetItem)
            is Some -> {
                val currentIdx = layoutManager.t.findFirstVisibleItemPosition()
                val maxStepSize = 10

                // Example: first visible 50, target 5, so 50 - 5 = 45 > 10 and we jump to 15, then
                // smooth scroll 10 items. First visible 12, target 5: no jump.
                val stepIdx = when {
                    currentIdx - targetItem > maxStepSize -> {
                        // Currently far below the target position
                        targetItem + maxStepSize
                    }
                    currentIdx - targetItem < -maxStepSize -> {
                        // Currently far above the target position
                        targetItem - maxStepSize
                    }
                    else -> {
                        // targetItem is within maxStepSize of current position
                        currentIdx // No need to jump.
                    }
                }

                // Instantaneously jump close to the item.
                if (stepIdx != currentIdx) {
                    scrollToPosition(stepIdx)
                }

                // Smooth scroll the remaining distance.
                post { smoothScrollToPosition(targetItem) }
            }
        }
    }, delay)
}

/**
 * These casts throw if the layout manager is null or not a LinearLayoutManager.
 */
val RecyclerView.firstCompletelyVisiblePosition : Int
    get() = (this.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

val RecyclerView.firstVisiblePosition: Int
    get() = (this.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

fun RecyclerView.getViewAtPosition(position: Int) =
  (this.layoutManager as LinearLayoutManager).findViewByPosition(position)

/**
 * attachToRoot is false because RecyclerView attaches item views itself; the parent only supplies
 * layout params.
 */
inline fun inflateViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int): View =
  (LayoutInflater.from(parent.context).inflate(layoutId,parent,false))

// Scroll to position keeping specified offset from the top of the screen
// Offset is in dp
fun RecyclerView.scrollToPositionWithOffset(
    position: Int,
    offset: Int = 100,
    delay: Long = 200
) {
    Handler().postDelayed(
        {
            val smoothScroller = object : LinearSmoothScroller(this.context) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }

                // SNAP_TO_START lines the item up with the top, and adding the offset leaves
                // it that many dp lower. For example, 100 dp at density 2 gives 200 px.
                override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                    return super.calculateDyToMakeVisible(
                        view,
                        snapPreference
                    ) + ViewHelper.dpToPx(resources, offset)
                }
            }
            smoothScroller.targetPosition = position
            layoutManager?.startSmoothScroll(smoothScroller)
        },
        delay
    )
}
