/*
 * A ConstraintLayout that inflates a chip beside a progress layout and exposes text, start icon,
 * close icon, enabled state and a loading mode. Each property setter writes through to the chip,
 * stores the value, then invalidates and requests layout. setUpView, run from init, fills these
 * properties from XML attributes and then publishes the chip as chipView.
 */
package ca.lorsazo.customer.uikit.pie.chip

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.databinding.ChipComponentBinding

import com.google.android.material.chip.Chip

class ChipComponent @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Inflated and attached before init runs, so setters called from setUpView find the views
     * present.
     */
    private val binding: ChipComponentBinding =
        ChipComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until setUpView ends, then refers to the inflated chip.
     */
    var chipView: Chip? = null
        private set

    var title: String = ""
        set(title) {
            binding.chipComponent.text = title
            field = title
            refreshLayout()
        }

    var leftChipIcon: Drawable? = null
        set(iconRes) {
            binding.chipComponent.chipIcon = iconRes
            // Without an icon the text start padding becomes paddingDefault; a later non-null icon
            // leaves that padding as it was.
            if (iconRes == null) {
                binding.chipComponent.textStartPadding = getChipPadding()
            }
            field = iconRes
            refreshLayout()
        }

    var handleCloseIconVisibility: Boolean = false
        set(showIcon) {
            binding.chipComponent.isCloseIconVisible = showIcon
            // Hiding the close icon sets the text end padding to paddingDefault; showing it again
            // does not undo that.
            if (!showIcon) {
                binding.chipComponent.textEndPadding = getChipPadding()
            }
            field = showIcon
            refreshLayout()
        }

    var isChipEnabled: Boolean = true
        set(enabled) {
            binding.chipComponent.isEnabled = enabled
            field = enabled
            refreshLayout()
        }

    /**
     * Loading hides the chip as INVISIBLE, so it keeps its space, and shows the progress layout;
     * false reverses both.
     */
    fun handleChipLoading(loading: Boolean = true) {
        binding.chipComponent.isInvisible = loading
        binding.chipProgressLayout.isVisible = loading
        refreshLayout()
    }

    private fun getChipPadding(): Float =
        context.resources.getDimension(R.dimen.paddingDefault)

    // Runs after the property initializers so values read from the attributes are kept.
    init {
        setUpView()
    }

    private fun refreshLayout() {
        this.invalidate()
        this.requestLayout()
    }

    private fun setUpView() {
        // With no attributes, as from the one-argument constructor, the properties keep their
        // initial values.
        attributeSet?.apply {
            context.obtainStyledAttributes(attributeSet, R.styleable.ChipComponent).apply {
                // The finally block recycles the array even if a read throws.
                try {
                    title = getString(R.styleable.ChipComponent_chipTitle) ?: ""
                    leftChipIcon = getDrawable(R.styleable.ChipComponent_leftChipIcon)
                    handleCloseIconVisibility =
                        getBoolean(R.styleable.ChipComponent_showCloseIcon, false)
                    isChipEnabled = getBoolean(R.styleable.ChipComponent_isChipEnabled, true)
                    // Loading is only switched on here; a false attribute leaves the views as the
                    // layout inflated them.
                    if (getBoolean(R.styleable.ChipComponent_isChipLoading, false))
                        handleChipLoading()
                    // Selection is applied to both views but held in no property.
                    getBoolean(R.styleable.ChipComponent_isChipSelected, false).also {
                        binding.chipComponent.isSelected = it
                        binding.chipProgressLayout.isSelected = it
                    }
                } finally {
                    recycle()
                }
            }
        }
        chipView = binding.chipComponent
    }
}
