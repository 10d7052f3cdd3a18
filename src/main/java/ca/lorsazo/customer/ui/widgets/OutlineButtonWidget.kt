/*
 * Wraps an inflated outline-styled layout in a FrameLayout and shows a label with an optional
 * start icon. Both setters update the binding, then redraw and relayout. XML attributes feed the
 * same setters during init.
 */
package ca.lorsazo.customer.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.use
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.databinding.WidgetOutlineButtonBinding

class OutlineButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: WidgetOutlineButtonBinding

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

    init {
        binding = WidgetOutlineButtonBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // Must follow inflation, since setupView and the setters it calls use binding.
        setupView(attrs)
    }

    private fun refreshLayout() {
        invalidate()
        requestLayout()
    }

    private fun setupView(attrs: AttributeSet? = null) {
        // The outline background is applied whether or not attributes are given.
        binding.container.setBackgroundResource(R.drawable.background_outline_button)

        // Without attrs, label and icon keep their null defaults and the binding's views stay as
        // inflated.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.OutlineButtonWidget).use { a ->
                label = a.getString(R.styleable.OutlineButtonWidget_obLabel)
                icon = a.getDrawable(R.styleable.OutlineButtonWidget_obIcon)
            }
        }
    }
}
