/*
 * Turns any Unit event into the single back-navigation event.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object UnitToBack : (Unit) -> ItemSearchViewNavigation.Back {
    override fun invoke(it: Unit): ItemSearchViewNavigation.Back {
        return ItemSearchViewNavigation.Back
    }
}
