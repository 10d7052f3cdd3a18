/*
 * Exception naming the view type for which no holder exists.
 */
package ca.lorsazo.customer.ui.adapters

class MissingViewHolderException(viewType: Int) :
        Exception("Missing adapter for viewtype=$viewType")
