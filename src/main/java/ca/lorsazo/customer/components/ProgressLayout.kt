/*
 * Wraps a MaterialButton so it can show an indeterminate spinner in its place. The progress bar is
 * created and its tint read from styled attributes at construction, but it is attached only on the
 * first setProgress call. That call takes the first child as the button and caches its icon and
 * text colors. While progress shows, the icon becomes an empty drawable, the text turns
 * transparent and clicks are blocked; hiding restores the cached values. No view state is saved,
 * so progress must be set again after recreation.
 */
package ca.lorsazo.customer.components

import android.annotation.TargetApi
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
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import ca.lorsazo.customer.uikit.extensions.toPx
import ca.lorsazo.customer.ui.extensions.getColorFromAttr

import com.google.android.material.button.MaterialButton
import com.lorretor.lorsazo_android.R

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ProgressLayout : FrameLayout {
    private var isInitialized: Boolean = false
    private lateinit var button: MaterialButton
    private var buttonIcon: Drawable? = null
    private lateinit var buttonTextColor: ColorStateList
    private var progressBarTint = 0
    private lateinit var progressBar: MaterialProgressBar

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialize(context, attrs, defStyle, 0)
    }

    @TargetApi(21)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyle, defStyleRes) {
        initialize(context, attrs, defStyle, defStyleRes)
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) {
        progressBar = MaterialProgressBar(context, attrs)
        progressBar.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressLayout,
            defStyle,
            defStyleRes
        )
        // Index 0 is the first attribute of the ProgressLayout styleable; when it is absent, the
        // theme's interactive_brand color is used.
        progressBarTint = a.getColor(
            0,
            context.getColorFromAttr(ca.lorsazo.customer.analytics.R.attr.interactive_brand)
        )
        a.recycle()

        isClickable = true
        isFocusable = true
    }

    override fun onSaveInstanceState(): Parcelable? {
        super.onSaveInstanceState()
        return null
    }

    /**
     * Passing null means no saved state is ever applied to this layout.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(null)
    }

    val isProgressVisible: Boolean
        get() = isInitialized && progressBar.visibility == View.VISIBLE

    /**
     * Works before setProgress, because the progress bar already exists once construction
     * finishes.
     */
    fun setProgressTint(@AttrRes attr: Int) {
        val tint = context.getColorFromAttr(attr)
        progressBar.supportProgressTintList = ColorStateList.valueOf(tint)
    }

    fun setProgress(show: Boolean) {
        if (!isInitialized) {
            // Requires the button to already be the first child, so the first call must come after
            // children are inflated, not from a constructor.
            button = getChildAt(0) as MaterialButton
            buttonIcon = button.icon
            buttonTextColor = button.textColors
            // progressSize is 32, converted with toPx, and the bar is centred over the button.
            progressBar.layoutParams =
                LayoutParams(toPx(progressSize), toPx(progressSize), Gravity.CENTER)
            progressBar.isIndeterminate = true
            progressBar.supportIndeterminateTintList = ColorStateList.valueOf(progressBarTint)
            progressBar.visibility = View.GONE
            addView(progressBar)
            isInitialized = true
        }

        var iconToSet = buttonIcon
        // Only a button that started with an icon gets it swapped; hiding puts the cached original
        // back.
        if (iconToSet != null) {
            if (show) iconToSet =
                ContextCompat.getDrawable(context, ca.lorsazo.customer.analytics.R.drawable.ic_null)
            button.icon = iconToSet
        }

        // Transparent text hides the label while it still takes up layout space, so the button
        // keeps its size.
        val buttonTextColor = if (show) ColorStateList.valueOf(Color.TRANSPARENT)
        else buttonTextColor

        button.setTextColor(buttonTextColor)
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        button.isClickable = !show
    }

    companion object {
        const val progressSize = 32

        /**
         * Runs once, when the class is first loaded, and turns on AppCompat's loading of vector
         * drawables from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
