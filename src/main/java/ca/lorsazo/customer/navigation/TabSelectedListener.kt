package ca.lorsazo.customer.navigation

/**
 * Single-method callback interface that takes no arguments and returns nothing.
 */
interface TabSelectedListener {

    fun onTabSelected()
}
