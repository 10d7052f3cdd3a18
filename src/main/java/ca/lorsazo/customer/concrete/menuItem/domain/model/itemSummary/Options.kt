/*
 * Describes one selectable option: an integer price, a max count that defaults to 1, its default
 * selection, and nested customization groups, so options and groups can nest to any depth.
 */
package ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary

import ca.lorsazo.customer.concrete.menuItem.ui.model.UserSelection

data class Options(
    val id: String,
    val name: String,
    val description: String?,
    val imageUrl: Image?,
    val price: Int,
    val max: Int = 1,
    val disabled: Boolean,
    val defaultSelection: Int,
    val banner: Banner?,
    val customizations: List<Group>,
    val groupName: String? = null,
    val userSelection: UserSelection
)
