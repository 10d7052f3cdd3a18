/*
 * A FrameLayout that wraps one MaterialButton child and can hide its label behind a centred
 * indeterminate spinner. The constructors only build the spinner and resolve its tint. The first
 * setProgress call finds the button as child 0, captures its icon and text color and attaches the
 * spinner, so it must run after the button has been added. Later calls only toggle between the
 * captured look and the spinner, and no view state is saved or restored.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.toPx
import com.google.android.material.button.MaterialButton
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class MaterialProgressLayout : FrameLayout {

    /**
     * Once true, the captured icon and text color are never read again, so changes made to the
     * button after the first setProgress are overwritten when progress ends.
     */
    private var isInitialized = false

    private lateinit var progressBar: MaterialProgressBar
    @ColorInt private var progressBarTint = 0

    private lateinit var button: MaterialButton
    private var buttonIcon: Drawable? = null
    private lateinit var buttonTextColor: ColorStateList

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs, defStyleAttr, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun initialize(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // The spinner is built from this layout's own attrs, so attributes set on the layout also
        // reach it.
        progressBar =
            MaterialProgressBar(context, attrs).apply {
                setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            }

        val attributesArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MaterialProgressLayout,
                defStyleAttr, defStyleRes
            )

        // Falls back to the theme's content_interactive_primary color when progressTint is not
        // set.
        progressBarTint =
            attributesArray.getColor(
                R.styleable.MaterialProgressLayout_progressTint,
                context.getColorFromAttr(R.attr.content_interactive_primary)
            )

        attributesArray.recycle()

        isClickable = true
        isFocusable = true
    }

    override fun onSaveInstanceState(): Parcelable? {
        // super is still called so the framework's check that subclasses call through does not
        // throw, and returning null means nothing is saved.
        super.onSaveInstanceState()
        return null
    }
    override fun onRestoreInstanceState(state: Parcelable?) = super.onRestoreInstanceState(null)

    fun setProgress(progress: Boolean) {

        if (!isInitialized) {
            // Throws ClassCastException if the first child is not a MaterialButton.
            button = getChildAt(0) as MaterialButton
            buttonIcon = button.icon
            buttonTextColor = button.textColors
            progressBar.layoutParams = LayoutParams(toPx(progressSize), toPx(progressSize), Gravity.CENTER)
            progressBar.isIndeterminate = true
            progressBar.supportIndeterminateTintList = ColorStateList.valueOf(progressBarTint)
            progressBar.visibility = View.GONE
            // Added after the button, so FrameLayout draws the spinner on top of it.
            addView(progressBar)
            isInitialized = true
        }

        buttonIcon?.let {
            // The icon is swapped only when the button had one at first setup.
            button.icon = if (progress) ContextCompat.getDrawable(context, R.drawable.ic_null) else it
        }

        // A transparent text color hides the label while the button keeps its size.
        val colorStateList = if (progress) ColorStateList.valueOf(Color.TRANSPARENT) else buttonTextColor
        button.setTextColor(colorStateList)

        progressBar.visibility = if (progress) View.VISIBLE else View.GONE
        button.isClickable = !progress
    }

    fun setProgressTint(@AttrRes colorInt: Int) {
        progressBar.supportProgressTintList = ColorStateList.valueOf(context.getColorFromAttr(colorInt))
    }

    companion object {
        const val progressSize = 32
    }
}
