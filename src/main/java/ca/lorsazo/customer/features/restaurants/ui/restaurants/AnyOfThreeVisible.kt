/*
 * Returns true when at least one of the three flags is set, and false only when all three are
 * false.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

private object AnyOfThreeVisible: (Boolean, Boolean, Boolean) -> Boolean {
    override fun invoke(isMapExpanded: Boolean, isSkeletonVisible: Boolean, isCartVisible: Boolean) =
        isMapExpanded || isSkeletonVisible || isCartVisible
}
