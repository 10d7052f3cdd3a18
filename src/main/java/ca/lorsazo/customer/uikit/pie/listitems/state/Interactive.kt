package ca.lorsazo.customer.uikit.pie.listitems.state

/**
 * @description [ItemState] that represents that the item is available
 * for some interaction with the user
 */
internal interface Interactive {
    /**
     * getStateColor and getTextColor use this for error colours, unless the item is also Disabled.
     */
    val invalid: Boolean
    val selected: Boolean
}
