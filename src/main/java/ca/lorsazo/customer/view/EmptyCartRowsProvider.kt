/*
 * Supplies an empty row list as the fallback when there is no summary row.
 */
package ca.lorsazo.customer.view

internal object EmptyCartRowsProvider : () -> List<CartRows> {
    override fun invoke() = listOf<CartRows>()
}
