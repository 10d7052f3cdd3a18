/*
 * Exception that puts the given view type number into its message text.
 */
package ca.lorsazo.customer.uikit.adapters

class MissingViewHolderException(viewType: Int) : Exception("Missing adapter for viewtype=$viewType")
