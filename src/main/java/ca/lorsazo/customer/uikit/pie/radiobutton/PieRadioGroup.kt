/*
 * A RadioGroup whose selection is set by PieRadioOption children, which call radioOptionClicked
 * when tapped, rather than by the group tracking its own radio buttons.
 */
package ca.lorsazo.customer.uikit.pie.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

import androidx.core.view.children

class PieRadioGroup(context: Context, attributeSet: AttributeSet) : RadioGroup(context, attributeSet) {

    private fun getRadioOptions(): List<PieRadioOption> = children.filterIsInstance<PieRadioOption>().toList()

    fun radioOptionClicked(radioOption: PieRadioOption) {
        val current = getRadioOptions().firstOrNull { it.isChecked }
        // Tapping the option that is already checked changes nothing, so a second tap never
        // unchecks it; only the first checked child found is cleared.
        if (current != radioOption) {
            current?.let {
                it.isChecked = false
            }
            radioOption.isChecked = true
        }
    }
}
