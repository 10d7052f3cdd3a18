/*
 * Shows a switch, an allowance balance and an optional cost code row, using an inflated view
 * layout whose slots hold Compose content. Callers push SkipPayWidgetUIState values through
 * updateUIState, which sets the switch, the balance text and the colours. The cost code row moves
 * between a button, a text field and a label as the user clicks and enters text. The current row
 * state and the entered code are shared fields, so enableComponent and updateUIToggle can bring
 * back whichever row was last shown. Callers read the entered code back with fetchCostCodeDetails.
 */
package ca.lorsazo.customer.skippay.concrete.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible

import ca.lorsazo.customer.skippay.concrete.data.model.CostCodeViewStates
import ca.lorsazo.customer.skippay.concrete.databinding.WidgetSkipPayBinding
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes
import ca.lorsazo.customer.uikit.text.formatCentsToDollars

import com.privomex.pie.theme.JetTheme

class SkipPayWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is inflated without a parent and attached in init, so the layout root becomes
     * this FrameLayout's only child.
     */
    private val binding: WidgetSkipPayBinding =
        WidgetSkipPayBinding.inflate(LayoutInflater.from(context))
    /**
     * Starts as the button row and survives disable or hide, so re-enabling shows the row the user
     * last had rather than always the button.
     */
    private var currentCostCodeState = CostCodeViewStates.COST_CODE_BUTTON
    /**
     * Holds the last non-empty code received from the text field; the label's delete resets it to
     * an empty string.
     */
    private var costCodeData: String = ""

    init {
        addView(binding.root)
        // Compose content is installed once here; later changes only show or hide the three hosts.
        setUpCostCodeFeature()
    }

    /**
     * Hides the whole cost code row but keeps currentCostCodeState, shows a zero balance and
     * unchecks the switch, which can notify a listener registered through listenForToggleChanges.
     */
    private fun disableComponent() {
        setCostCodeTypeVisibility(CostCodeViewStates.COST_CODE_HIDDEN)
        binding.tvBalance.text = formatCentsToDollars(0)
        binding.swEnable.apply {
            isEnabled = false
            isChecked = false
        }
        switchBalanceColor(false)
    }

    /**
     * allowance is in cents, so a value such as 1250 goes through formatCentsToDollars before it
     * reaches the balance text.
     */
    private fun enableComponent(uiState: SkipPayWidgetUIState.Enabled) {
        setCostCodeTypeVisibility(currentCostCodeState)
        binding.tvBalance.text = formatCentsToDollars(uiState.allowance)
        binding.swEnable.apply {
            isEnabled = true
            isChecked = true
        }
        switchBalanceColor(true)
    }

    /**
     * Called from the label's delete action: returns the row to the button and clears the stored
     * code.
     */
    private fun onDeleteClick() {
        currentCostCodeState = CostCodeViewStates.COST_CODE_BUTTON
        costCodeData = ""
        setCostCodeTypeVisibility(currentCostCodeState)
    }

    /**
     * For the button and label states exactly one of the three hosts is visible.
     */
    private fun setCostCodeTypeVisibility(type: CostCodeViewStates) {
        when (type) {
            CostCodeViewStates.COST_CODE_BUTTON -> {
                binding.costCodeView.isVisible = true
                binding.costCodeLabel.isVisible = false
                binding.costCodeText.isVisible = false
            }

            CostCodeViewStates.COST_CODE_LABEL -> {
                binding.costCodeView.isVisible = false
                binding.costCodeLabel.isVisible = true
                binding.costCodeText.isVisible = false
            }

            // The label is left as it is while the text field is shown
            CostCodeViewStates.COST_CODE_TEXTFILED -> {
                binding.costCodeView.isVisible = false
                binding.costCodeText.isVisible = true
            }

            else -> {
                // Reached for COST_CODE_HIDDEN, which disableComponent and updateUIToggle pass, so
                // nothing in the row stays visible.
                binding.costCodeView.isVisible = false
                binding.costCodeLabel.isVisible = false
                binding.costCodeText.isVisible = false
            }
        }
    }

    /**
     * Wires the cycle: the button opens the text field, a non-empty value swaps it for the label,
     * and the label's delete brings the button back.
     */
    private fun setUpCostCodeFeature() {
        binding.costCodeView.setContent {
            JetTheme {
                ComposePieButton(
                    modifier = Modifier.wrapContentWidth(),
                    type = PIEButtonType.OUTLINE,
                    text = stringResource(id = ca.lorsazo.customer.skippay.concrete.R.string.cost_code),
                    leadingIconId = ca.lorsazo.customer.uikit.R.drawable.ic_plus_small,
                    attributes = PieButtonAttributes.XSmall,
                    onClickParams = {
                        if (currentCostCodeState == CostCodeViewStates.COST_CODE_BUTTON) {
                            // The guard above makes the click act only while the button state is
                            // current, so a click in any other state changes nothing.
                            currentCostCodeState = CostCodeViewStates.COST_CODE_TEXTFILED
                            setCostCodeTypeVisibility(currentCostCodeState)
                        } }
                )
            }
        }

        binding.costCodeText.setContent {
            JetTheme {
                CostCodeEditText(
                    onChange = {
                        if (it.isEmpty()) {
                            // An empty value falls back to the button row.
                            currentCostCodeState = CostCodeViewStates.COST_CODE_BUTTON
                        } else {
                            // Each non-empty value passed to onChange replaces the stored code, so
                            // only the latest one is kept.
                            costCodeData = it
                            currentCostCodeState = CostCodeViewStates.COST_CODE_LABEL
                        }
                        setCostCodeTypeVisibility(currentCostCodeState)

                        binding.costCodeLabel.setContent {
                            JetTheme {
                                CostCodeLabel(costCodeData) {
                                    onDeleteClick()
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * When enabled, the label uses the default colour and the amount the positive one; when
     * disabled, both share the disabled colour.
     */
    private fun switchBalanceColor(isEnabledColor: Boolean) {
        if (isEnabledColor) {
            binding.tvBalanceLabel.setTextColor(context.getColorFromAttr(R.attr.content_default))
            binding.tvBalance.setTextColor(context.getColorFromAttr(R.attr.content_positive))
        } else {
            binding.tvBalanceLabel.setTextColor(context.getColorFromAttr(R.attr.content_disabled))
            binding.tvBalance.setTextColor(context.getColorFromAttr(R.attr.content_disabled))
        }
    }

    /**
     * Returns the stored code, or an empty string if none was entered or it was deleted.
     */
    fun fetchCostCodeDetails(): String {
        return costCodeData
    }

    /**
     * Affects only the cost code row, leaving the switch and balance alone; false hides the row
     * without forgetting its state, true restores it.
     */
    fun updateUIToggle(toggleStatus: Boolean) {
        if (toggleStatus) {
            setCostCodeTypeVisibility(currentCostCodeState)
        } else {
            setCostCodeTypeVisibility(CostCodeViewStates.COST_CODE_HIDDEN)
        }
    }

    /**
     * Replaces any earlier listener on the switch; it can also fire when updateUIState changes the
     * checked value.
     */
    fun listenForToggleChanges(listener: CompoundButton.OnCheckedChangeListener) {
        binding.swEnable.setOnCheckedChangeListener(listener)
    }

    fun updateUIState(state: SkipPayWidgetUIState) {
        when (state) {
            SkipPayWidgetUIState.Disabled -> disableComponent()
            is SkipPayWidgetUIState.Enabled -> enableComponent(state)
        }
        // Text, colour and visibility may all have changed, so a redraw and a new layout pass are
        // requested.
        invalidate()
        requestLayout()
    }
}
