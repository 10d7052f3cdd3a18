/*
 * Four edge offsets, as dimension values, that RecyclerListItemDecorator applies around one list
 * item.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.itemdecoration

import androidx.annotation.Dimension

data class Margins(
    @Dimension val start: Int,
    @Dimension val end: Int,
    @Dimension val top: Int,
    @Dimension val bottom: Int
)
