/*
 * A string predicate that ignores its argument and always returns the constructor flag.
 */
package ca.lorsazo.customer.view.restaurantdetails

internal class SecondaryImageVisibilityCheck(private val isSecondaryImageVisible: Boolean) :
    (String) -> Boolean {
    override fun invoke(it: String) = isSecondaryImageVisible
}
