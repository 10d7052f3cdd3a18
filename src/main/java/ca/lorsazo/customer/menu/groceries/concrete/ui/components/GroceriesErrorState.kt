/*
 * Models grocery screen failures as Throwables in two cases, no connection and a catch-all, each
 * keeping its underlying cause.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components

internal sealed class GroceriesErrorState(
    open val throwable: Throwable,
) : Throwable(throwable) {

    data class NoConnection(
        override val throwable: Throwable,
    ) : GroceriesErrorState(throwable)

    data class Unknown(
        override val throwable: Throwable,
    ) : GroceriesErrorState(throwable)
}
