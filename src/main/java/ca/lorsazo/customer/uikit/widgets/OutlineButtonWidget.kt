/*
 * An outlined button view that inflates its layout into itself and takes its label text and
 * left-hand icon from XML attributes or from the label and icon properties. Each setter pushes the
 * value into the inner text view before storing it, then invalidates and requests layout so that
 * size changes are shown.
 */
package ca.lorsazo.customer.uikit.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.databinding.WidgetOutlineButtonBinding

class OutlineButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var label: String? = null
        set(value) {
            binding.textViewLabel.text = value
            refreshLayout()
            field = value
        }

    var icon: Drawable? = null
        set(value) {
            binding.textViewLabel.setCompoundDrawablesWithIntrinsicBounds(value, null, null, null)
            refreshLayout()
            field = value
        }

    /**
     * Initialized before the init block runs, so the setters that setupView calls find the binding
     * ready.
     */
    private val binding: WidgetOutlineButtonBinding =
        WidgetOutlineButtonBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        setupView(attrs)
    }

    private fun refreshLayout() {
        invalidate()
        requestLayout()
    }

    private fun setupView(attrs: AttributeSet? = null) {
        binding.container.setBackgroundResource(R.drawable.background_outline_button)

        // A widget built in code without attrs keeps a null label and icon until they are set.
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.OutlineButtonWidget)

            try {
                label = styledAttrs.getString(R.styleable.OutlineButtonWidget_obLabel)
                icon = styledAttrs.getDrawable(R.styleable.OutlineButtonWidget_obIcon)
            } finally {
                // Recycling in finally releases the typed array even if reading an attribute
                // throws.
                styledAttrs.recycle()
            }
        }
    }
}
