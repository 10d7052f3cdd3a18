/*
 * A string predicate that ignores its argument and returns the constructor flag.
 */
package ca.lorsazo.customer.view.restaurantdetails

internal class PrimaryImageVisibilityCheck(private val isPrimaryImageVisible: Boolean) : (String) -> Boolean {
    override fun invoke(it: String) = isPrimaryImageVisible
}
