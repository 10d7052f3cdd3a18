package ca.lorsazo.customer.uikit.pie.listitems.state

/**
 * @description [ItemState] that represents that the item has a multiple view
 * either as leading, trailing or thumbnail
 */
internal interface HasMultipleViews {
    /**
     * Only a flag; this interface says nothing about which slots hold the views.
     */
    val hasMultipleViews: Boolean
}
