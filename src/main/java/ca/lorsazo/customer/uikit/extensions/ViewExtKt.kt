/*
 * View utilities for showing and hiding the soft keyboard, converting dp to pixels, adjusting
 * layout params, forwarding MotionLayout completions, and setting or hiding text. The dp helpers
 * differ in source and rounding. Int.dp and the dip properties read the system density, while toPx
 * reads the given context's density. changeTextWithoutWatcher must detach the watcher, replace the
 * text and then reattach the watcher, in that order, so the watcher does not see the change.
 */
package ca.lorsazo.customer.uikit.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import common.model.RichText
import kotlin.math.roundToInt

private const val RGB_LIMIT = 255

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * @param tolerance: how far each color channel may be below 255 to be accepted. For example,
 * 0 means just "exactly white"
 */
fun isColorWhite(pixelColor: Int, tolerance: Int): Boolean {
    // With tolerance 10, near is 245, so a color of (250, 246, 255) passes and (244, 255, 255)
    // fails. A negative tolerance puts near above 255, so no color passes.
    val near = 255 - tolerance
    return Color.red(pixelColor) >= near && Color.green(pixelColor) >= near && Color.blue(
        pixelColor
    ) >= near
}

/**
 * This truncates, while Int.dip rounds. At density 2.625, 3.dp gives 7.875 → 7, but 3.dip gives 8.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.dip: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Int.dip: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun Context.toPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

fun View.toPx(dp: Int): Int = context.toPx(dp)

/**
 * Returns 0 while the fragment has no context, for example before it is attached.
 */
fun Fragment.toPx(dp: Int): Int = context?.toPx(dp) ?: 0

fun View.isKeyboardVisible(): Boolean =
    WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets).isVisible(WindowInsetsCompat.Type.ime())

fun View.setLeadingIconVerticalBias(bias: Float = 0.2f, isSingleLineView: Boolean = false) {
    // Single-line views are left untouched. Otherwise the cast throws if the view's params are not
    // ConstraintLayout params. Reassigning layoutParams makes the bias change take effect.
    if (!isSingleLineView) {
        (layoutParams as ConstraintLayout.LayoutParams).apply {
            this.verticalBias = bias
        }.also { layoutParams = it }
    }
}

fun ViewGroup.setBottomStatusBarHeightByMargin(bottomNavigationBarHeight: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // This adds to the current margin instead of setting it, so each call stacks another
        // height onto the margin.
        bottomMargin += bottomNavigationBarHeight
    }.also { layoutParams = it }
}

inline fun MotionLayout.onTransition(crossinline block: (currentId: Int) -> Unit) {
    // This replaces any listener set earlier on the layout, and only completed transitions reach
    // the block.
    setTransitionListener(object : MotionLayout.TransitionListener {
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            block(currentId)
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) = Unit

        override fun onTransitionStarted(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int
        ) = Unit

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) = Unit
    })
}

var TextView.typefaceId: Int
    /**
     * The ERROR level makes any read fail to compile. error() throws if the getter is reached
     * anyway.
     */
    @Deprecated("Write-only property", level = DeprecationLevel.ERROR) get() {
        error("`typefaceId` is a Write-only property")
    }
    set(value) {
        // Any failure loading the font is swallowed, and the previous typeface stays.
        try {
            typeface = ResourcesCompat.getFont(context, value)
        } catch (ex: Throwable) {
            //Ignored
        }
    }

fun TextView.setRichText(richText: RichText?): Unit = setText(richText.toSpannable(context))

fun TextView.setText(richTexts: List<RichText>): Unit = setText(richTexts.toSpannable(context))

fun View.setRoundedOutline(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        // The outline is rebuilt from the view's current drawing rect on each call, so it follows
        // size changes.
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            view.getDrawingRect(rect)
            outline.setRoundRect(rect, radius)
        }
    }
    // Without this, the outline would only shape the shadow and would not clip the content.
    clipToOutline = true
}

fun TextView.setTextOrHide(text: CharSequence?) {
    // Null, empty or whitespace-only text hides the view as GONE, so it takes no space.
    if (text.isNullOrBlank()) {
        isGone = true
    } else {
        setText(text)
        isVisible = true
    }
}

fun AppCompatEditText.changeTextWithoutWatcher(textWatcher: TextWatcher, newText: String) {
    removeTextChangedListener(textWatcher)
    setTextPreservingCursor(newText)
    addTextChangedListener(textWatcher)
}

fun TextView.setTextPreservingCursor(str: String) {
    // This edits the existing Editable in place over the range 0 to the current length, instead of
    // assigning a new text object.
    editableText.replace(0, text.length, str)
}
