/*
 * Callbacks for special-instruction focus changes and sub-item clicks by option id.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.interactors

interface OnAdapterItemClickListener {
    fun onSpecialInstructionClick(hasFocus: Boolean = false)

    fun onSubItemClicked(optionId: String)
}
