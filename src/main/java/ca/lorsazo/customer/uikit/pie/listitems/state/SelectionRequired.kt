package ca.lorsazo.customer.uikit.pie.listitems.state

/**
 * @description [ItemState] that represents that item does have a unique selection
 * representation on the UI and needs an animation
 * like a radio button for example
 */
internal interface SelectionRequired
