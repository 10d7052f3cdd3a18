package ca.lorsazo.customer.uikit.pie.listitems.state

/**
 * @description [ItemState] that represents that the item is disabled
 * and the user cannot work with it at all
 */
internal interface Disabled
