/*
 * Extends TextInputLayout so that a change of error text scrolls the nearest enclosing ScrollView
 * and NestedScrollView down far enough to show the field's bottom edge. setError detects the
 * change, and scrollIfNeeded waits a delay and asks each ancestor found to scroll. The ViewGroup
 * extensions work out how far.
 */
package ca.lorsazo.customer.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView

import com.google.android.material.textfield.TextInputLayout

class SmartTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * 160 ms.
         */
        const val FRAME_DELAY = 4 * 40L
    }

    /**
     * Walks up the parent chain on first use and caches the first ScrollView found, or null if
     * there is none.
     */
    private val scrollView by lazy {
        var currentParent = parent
        while (currentParent != null && currentParent !is ScrollView) {
            currentParent = currentParent.parent
        }
        currentParent
    }

    private val nestedScrollView by lazy {
        var currentParent = parent
        while (currentParent != null && currentParent !is NestedScrollView) {
            currentParent = currentParent.parent
        }
        currentParent
    }

    private fun scrollIfNeeded() {
        postDelayed({
            scrollView?.scrollDownTo(this)
            nestedScrollView?.scrollDownTo(this)
        }, FRAME_DELAY)
    }

    override fun setError(value: CharSequence?) {
        // Compared before super.setError so the check sees the old error; setting the same text
        // again does not scroll.
        val newError = error != value
        super.setError(value)

        if (value == null) {
            // A null error also turns error display off.
            isErrorEnabled = false
        }

        if (newError) {
            scrollIfNeeded()
        }
    }

    private fun ViewGroup.scrollDownTo(descendant: View) {
        // Only ever scrolls downward; a field already fully in view gives null and nothing moves.
        howFarDownIs(descendant)?.also { scrollBy(0, it) }
    }

    private fun ViewGroup.howFarDownIs(descendant: View): Int? {
        val rect = Rect()
        descendant.getDrawingRect(rect)

        // Calculate top/bottom/left/right relative to the scrollview
        offsetDescendantRectToMyCoords(descendant, rect)

        // Gives the distance below the visible bottom. With rect.bottom 1200, height 800 and
        // scrollY 300, the field sticks out 100 px, so the view scrolls by 100.
        val bottomMargin = rect.bottom - height - scrollY
        return if (bottomMargin > 0) bottomMargin
        else null
    }

}
