/*
 * Shows a card with an optional title over a description, a leading icon on the description, and
 * configurable card and icon colours. Each setter first writes to the inflated views, then asks
 * for a redraw and re-layout, and stores the value last. Construction inflates the layout and sets
 * warning-coloured defaults, and any XML attributes are then applied over those defaults.
 */
package ca.lorsazo.customer.uikit.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.databinding.WidgetInformationBannerBinding
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

class InformationBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: WidgetInformationBannerBinding

    var title: String? = null
        set(value) {
            // The description's top margin spaces it from the title, and it is cleared when the
            // title is hidden so that no gap is left.
            val lytParam = binding.tvDescription.layoutParams as ViewGroup.MarginLayoutParams
            if (value.isNullOrEmpty()) {
                binding.tvTitle.visibility = View.GONE
                lytParam.setMargins(0, 0, 0, 0)
            } else {
                binding.tvTitle.visibility = View.VISIBLE
                lytParam.setMargins(0, resources.getDimensionPixelOffset(R.dimen.marginSmall), 0, 0)
            }
            binding.tvTitle.text = value
            refreshLayout()
            field = value
        }

    var description: String? = null
        set(value) {
            binding.tvDescription.text = value
            refreshLayout()
            field = value
        }

    var icon: Drawable? = null
        set(value) {
            binding.tvDescription.setCompoundDrawablesWithIntrinsicBounds(value, null, null, null)
            refreshLayout()
            field = value
        }

    var bgColor: Int = 0
        set(value) {
            binding.container.setCardBackgroundColor(value)
            refreshLayout()
            field = value
        }

    var iconColor: Int = 0
        set(value) {
            // Only the current leading drawable is tinted. With no icon this just stores the
            // value, and an icon set later keeps its own colours.
            binding.tvDescription.compoundDrawables.getOrNull(0)?.setTint(value)
            refreshLayout()
            field = value
        }

    init {
        binding = WidgetInformationBannerBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        bgColor = context.getColorFromAttr(R.attr.support_warning_02)
        iconColor = context.getColorFromAttr(R.attr.support_warning)
        setupView(attrs)
    }

    /**
     * Text, icon and margin changes can alter the banner's size, so it is re-measured as well as
     * redrawn.
     */
    private fun refreshLayout() {
        invalidate()
        requestLayout()
    }

    private fun setupView(attrs: AttributeSet? = null) {
        // Without attrs, as in code-only construction, the defaults set in init stay.
        attrs?.let { attrValues ->
            val typedArray = context.obtainStyledAttributes(attrValues, R.styleable.InformationBannerWidget)
            try {
                title = typedArray.getString(R.styleable.InformationBannerWidget_ibTitle)
                description = typedArray.getString(R.styleable.InformationBannerWidget_ibDescription)
                bgColor = typedArray.getColor(R.styleable.InformationBannerWidget_ibBackgroundColor, context.getColorFromAttr(R.attr.support_warning_02))
                icon = typedArray.getDrawable(R.styleable.InformationBannerWidget_ibIcon)
                // Read after icon so that the tint applies to the drawable that was just set.
                iconColor = typedArray.getColor(R.styleable.InformationBannerWidget_ibIconColor, context.getColorFromAttr(R.attr.support_warning))
            } finally {
                // Recycled in finally so the TypedArray is released even if a setter throws.
                typedArray.recycle()
            }
        }
    }
}
