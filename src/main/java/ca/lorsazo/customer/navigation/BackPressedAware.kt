package ca.lorsazo.customer.navigation

/**
 * Interface that lets an implementer react to a back press
 */
fun interface BackPressedAware {

    /**
     * As a fun interface, a lambda returning Boolean can implement it.
     */
    fun onBackPressed(): Boolean
}
