/*
 * Wraps a given MaterialButton with an indeterminate spinner centred over it and switches between
 * normal and loading looks. render(true) hides the icon and text, blocks clicks and shows the
 * spinner, while render(false) restores the icon and text colours captured at construction. Clicks
 * are exposed as the component's events, and enabling is forwarded to the wrapped button.
 */
package ca.lorsazo.customer.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.extensions.getColorFromAttr
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding3.view.clicks
import com.squareup.contour.ContourLayout
import io.reactivex.Observable

@SuppressLint("ViewConstructor")
class ProgressLayout(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes tintColor: Int,
    private val button: MaterialButton
) : ContourLayout(context, attrs), Component<Boolean, Unit> {

    private val progressBar = ProgressBar(context, null).apply {
        isIndeterminate = true
        setBackgroundColor(colors.transparent)
        indeterminateDrawable?.setTint(context.getColorFromAttr(tintColor))
    }

    /**
     * Captured once before any render call, so later render(false) calls restore the button's
     * original look; a button with no icon at this point never has its icon swapped.
     */
    private val buttonIcon: Drawable? = button.icon
    private val buttonTextColor: ColorStateList = button.textColors

    init {
        button.layoutBy(
            matchParentX(),
            topTo { parent.top() }
        )

        progressBar.layoutBy(
            centerHorizontallyTo { parent.centerX() }.widthOf { 32.xdip },
            centerVerticallyTo { parent.centerY() }.heightOf { 32.ydip }
        )

        // The layout's height tracks the button's bottom, so the spinner, centred on the parent,
        // sits over the button's middle.
        contourHeightOf { button.bottom() }
    }


    override fun render(state: Boolean) {
        button.apply {
            // While loading, the icon is swapped for an empty drawable so only the spinner shows
            if (buttonIcon != null) {
                icon = if (state) {
                    ContextCompat.getDrawable(this@ProgressLayout.context, R.drawable.ic_null)
                } else {
                    buttonIcon
                }
            }
            // A transparent text colour hides the label without changing its text, so the button
            // keeps its width while loading.
            setTextColor(if (state) ColorStateList.valueOf(Color.TRANSPARENT) else buttonTextColor)
            // Leaving the button not clickable while loading keeps repeated taps from starting the
            // action again.
            isClickable = !state
        }

        progressBar.visibility = if (state) View.VISIBLE else View.GONE
    }

    override fun events(): Observable<out Unit> = button.clicks()

    /**
     * Forwarding to the button lets its own enabled-state colour lists take effect.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }
}
