/*
 * Shows a card banner with an optional title above a description that carries a start icon. Each
 * property setter writes straight to the inflated binding, then invalidates and requests layout.
 * XML attributes go through those same setters once construction reaches the second init block.
 * The icon tint only reaches a drawable that is already in place, so icon has to be set before
 * iconColor.
 */
package ca.lorsazo.customer.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.res.use
import androidx.core.view.isVisible
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.databinding.WidgetInformationBannerBinding
import ca.lorsazo.customer.ui.extensions.getColorFromAttr

class InformationBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: WidgetInformationBannerBinding

    var title: String? = null
        set(value) {
            val params = binding.textViewDescription.layoutParams as ViewGroup.MarginLayoutParams
            // A null or empty title hides the title view and drops the description's top margin,
            // so no gap is left above it.
            if (value.isNullOrEmpty()) {
                binding.textViewTitle.isVisible = false
                params.setMargins(0, 0, 0, 0)
            } else {
                binding.textViewTitle.isVisible = true
                params.setMargins(0, resources.getDimensionPixelOffset(R.dimen.marginSmall), 0, 0)
            }
            binding.textViewTitle.text = value
            refreshLayout()
            field = value
        }

    var description: String? = null
        set(value) {
            binding.textViewDescription.text = value
            refreshLayout()
            field = value
        }

    var icon: Drawable? = null
        set(value) {
            binding.textViewDescription.setCompoundDrawablesWithIntrinsicBounds(value, null, null, null)
            refreshLayout()
            field = value
        }

    init {
        binding = WidgetInformationBannerBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * The initializer only stores the themed colour without running the setter, so the card is
     * recoloured only when the setter is called.
     */
    var bgColor: Int = context.getColorFromAttr(R.attr.support_warning_02)
        set(@ColorInt value) {
            binding.container.setCardBackgroundColor(value)
            refreshLayout()
            field = value
        }

    var iconColor: Int = context.getColorFromAttr(R.attr.support_warning)
        set(@ColorInt value) {
            // Tints only the drawable currently at the start position; with no icon set, nothing
            // is tinted.
            binding.textViewDescription.compoundDrawables.getOrNull(0)?.setTint(value)
            refreshLayout()
            field = value
        }

    /**
     * Runs after the bgColor and iconColor initializers, so values read from attrs replace those
     * defaults instead of being overwritten by them.
     */
    init {
        setupView(attrs)
    }

    private fun refreshLayout() {
        invalidate()
        requestLayout()
    }

    private fun setupView(attrs: AttributeSet? = null) {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.InformationBannerWidget).use { a ->
                title = a.getString(R.styleable.InformationBannerWidget_ibTitle)
                description = a.getString(R.styleable.InformationBannerWidget_ibDescription)
                bgColor = a.getColor(R.styleable.InformationBannerWidget_ibBackgroundColor, context.getColorFromAttr(R.attr.support_warning_02))
                icon = a.getDrawable(R.styleable.InformationBannerWidget_ibIcon)
                iconColor = a.getColor(R.styleable.InformationBannerWidget_ibIconColor, context.getColorFromAttr(R.attr.support_warning))
            }
        }
    }
}
