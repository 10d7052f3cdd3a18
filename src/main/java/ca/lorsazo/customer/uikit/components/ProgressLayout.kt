/*
 * A ContourLayout that places a supplied MaterialButton full width at the top, lays a 32-dip
 * indeterminate spinner over its centre and sizes its own height to the button. The button's icon
 * and text color are captured once in init. render(true) hides them and stops clicks while showing
 * the spinner, and render(false) restores the captured values. Clicks are exposed as events, and
 * enabling the layout also enables the button.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding3.view.clicks
import com.squareup.contour.ContourLayout
import io.reactivex.Observable

class ProgressLayout(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes tintColor: Int,
    private val button: MaterialButton
) : ContourLayout(context, attrs), Component<Boolean, Unit> {

    private val progressBar: ProgressBar
    private val buttonIcon: Drawable?
    private val buttonTextColor: ColorStateList

    init {
        progressBar =
            ProgressBar(context, null).apply {
                isIndeterminate = true
                setBackgroundColor(colors.transparent)
                // tintColor is a theme attribute, resolved to a color before tinting.
                indeterminateDrawable?.setTint(context.getColorFromAttr(tintColor))
            }

        buttonIcon = button.icon
        buttonTextColor = button.textColors

        layoutBy(button, matchParentX(), topTo { parent.top() })

        // Centred on half the resolved parent width and height, which is the button's centre
        // because the layout is exactly as tall as the button.
        layoutBy(
            progressBar,
            centerHorizontallyTo { parent.widthConfig.resolve() / 2 }.widthOf { 32.xdip },
            centerVerticallyTo { parent.heightConfig.resolve() / 2 }.heightOf { 32.ydip }
        )

        contourHeightOf { button.bottom() }
    }

    override fun events(): Observable<out Unit> = button.clicks()

    override fun render(state: Boolean) {
        buttonIcon?.let {
            button.icon = if (state) ContextCompat.getDrawable(context, R.drawable.ic_null) else it
        }

        val colorStateList = if (state) ColorStateList.valueOf(Color.TRANSPARENT) else buttonTextColor
        button.setTextColor(colorStateList)

        // Turns off touch clicks while the spinner shows.
        button.isClickable = !state
        progressBar.visibility = if (state) View.VISIBLE else View.GONE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }
}
