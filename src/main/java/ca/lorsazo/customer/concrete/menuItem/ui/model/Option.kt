/*
 * Immutable UI model of one choice inside an option group, holding its price, selection limit,
 * default selection, selector type and optional nested sub-options.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.model

import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.ui.adapter.CategorySubOptionType

data class Option(
    val id: String,
    val groupId: String,
    val name: String,
    val price: Int?,
    val max: Int?,
    val disabled: Boolean,
    val error: Boolean = false,
    val defaultSelection: Int,
    val selectorType: CategorySubOptionType,
    val subItemOptions: Options? = null
)
