/*
 * Turns six Int values into six EmptyView list items, all with a transparent colour. Slot a
 * becomes an OFFSET view, slots b and c become HEADER views, and slots d and e become MAP views.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple6
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem.EmptyView
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem.EmptyViewType

/** Rx Bindings **/
private object EmptyViewsObsFunction :
 (Tuple6<Int, Int, Int, Int, Int, Int>) -> Tuple6<EmptyView, EmptyView, EmptyView, EmptyView, EmptyView, EmptyView> {
  /**
   * The sixth input, it.f, is never read: the CONTENT view always gets 0. For example, (10, 20,
   * 30, 40, 50, 60) yields a CONTENT item with 0, not 60.
   */
  override fun invoke(it: Tuple6<Int, Int, Int, Int, Int, Int>): Tuple6<EmptyView, EmptyView, EmptyView, EmptyView, EmptyView, EmptyView> =
   Tuple6(
    EmptyView(
     EmptyViewType.OFFSET,
     it.a,
     android.R.color.transparent
    ),
    EmptyView(
     EmptyViewType.HEADER,
     it.b,
     android.R.color.transparent
    ),
    EmptyView(
     EmptyViewType.HEADER,
     it.c,
     android.R.color.transparent
    ),
    EmptyView(
     EmptyViewType.MAP,
     it.d,
     android.R.color.transparent
    ),
    EmptyView(
     EmptyViewType.MAP,
     it.e,
     android.R.color.transparent
    ),
    EmptyView(
     EmptyViewType.CONTENT,
     0,
     android.R.color.transparent
    )
   )
 }
