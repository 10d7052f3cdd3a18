/*
 * Forwards a reorder click to the fragment's handleReorderClick.
 */
package ca.lorsazo.customer.features.order.ui.details

internal object ReorderClickHandler : Function1<OrderDetailsFragment, Unit> {
  public override fun invoke(fragment: OrderDetailsFragment) {
      fragment.handleReorderClick()
  }
}
