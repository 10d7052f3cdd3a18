/*
 * Describes one requirement's name, allowed range, selected count, shortfall, header row and
 * nesting depth.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import android.util.Range

data class RequirementSelectionInfo(
    val name: String,
    val range: Range<Int>,
    val selectedQuantity: Int,
    val needToAddQuantity: Int = 0,
    val categoryHeaderRenderedPosition: Int,
    val nestingLevel: Int,
)
