/*
 * Extends TextInputLayout so that, when its error text changes, the nearest enclosing ScrollView
 * and NestedScrollView scroll down just enough to bring the bottom edge of this layout into view.
 * The ancestors are found lazily by walking up the parent chain. Scrolling is posted with a delay
 * so it happens after the new error text has been laid out.
 */
package ca.lorsazo.customer.components.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout

class SmartTextInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    // Nearest enclosing ScrollView, if any
    private val scrollView: ScrollView? by lazy {
        // Evaluated on first access, which happens inside the delayed runnable, and then cached
        // for the life of this view.
        var curParent = parent
        while (curParent != null && curParent !is ScrollView) {
            curParent = curParent.parent
        }
        curParent
    }

    // Nearest enclosing NestedScrollView, if any
    private val nestedScrollView: NestedScrollView? by lazy {
        var curParent = parent
        while (curParent != null && curParent !is NestedScrollView) {
            curParent = curParent.parent
        }
        curParent
    }

    /**
     * Returns how many pixels the child's bottom sits below the visible bottom. For example, a
     * child bottom at 900, a height of 600 and scrollY 200 give 100. Zero or a negative value
     * gives null.
     */
    private fun ViewGroup.howFarDownIs(child: View): Int? {
        val r = Rect()
        child.getDrawingRect(r)
        offsetDescendantRectToMyCoords(child, r)

        val diff = (r.bottom - height) - scrollY
        return if (diff > 0) diff else null
    }

    private fun ViewGroup.scrollDownTo(child: View) {
        howFarDownIs(child)?.let { scrollBy(0, it) }
    }

    /**
     * Waiting FRAME_DELAY milliseconds lets the error text be laid out before the distance is
     * measured.
     */
    private fun scrollIfNeeded() {
        postDelayed(
            {
                scrollView?.scrollDownTo(this)
                nestedScrollView?.scrollDownTo(this)
            },
            FRAME_DELAY
        )
    }

    override fun setError(value: CharSequence?) {
        // Compared before the super call, because super replaces the current error.
        val modified = error != value
        super.setError(value)
        // A null value also turns error mode off, not just the text.
        if (value == null) isErrorEnabled = false
        // Repeating the same error causes no scroll.
        if (modified) scrollIfNeeded()
    }

    companion object {
        const val FRAME_DELAY = 160L
    }
}
