package ca.lorsazo.customer.uikit.pie.listitems.state

/**
 * @description [ItemState] that represents that the item has an
 * additional subSelection required. When a sub selection is required,
 * there is a tag shown on the binding to show the number of selections
 * if multiple selections are required, then an additional state
 * is required to represent the number of selections required
 */
internal interface SubSelection {
    val subSelectionRequired: Boolean
    val hasChildOptions: Boolean
    val subSelection: String
    /**
     * A plain Int with no range check here, so zero or negative values are possible.
     */
    val noOfSelectionRequired: Int
}
