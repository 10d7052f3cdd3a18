package ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper

interface MenuItemDtoMapper<O, I> {
    /**
     * nestingLevel has no default, so every caller must pass it even when both flags are left at
     * false.
     */
    suspend fun transform(
        type: I,
        addToCartClicked: Boolean = false,
        addQuantityInstructions: Boolean = false,
        nestingLevel: Int
    ): O
}
