/*
 * Turns six numeric sizes into six empty placeholder list items, keeping tuple order so slot a
 * feeds the first item and slot f the last. Each Number is first narrowed to Int, then paired with
 * a fixed EmptyViewType. The first five items pass the platform transparent color as their third
 * argument, while the sixth passes the uikit container_default attribute, so only the last
 * placeholder differs in that value.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import arrow.core.Tuple6
import ca.lorsazo.customer.uikit.R

internal object TupleToEmptyViews : (Tuple6<Number, Number, Number, Number, Number, Number>) -> Tuple6<RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView> {
    override fun invoke(p1: Tuple6<Number, Number, Number, Number, Number, Number>): Tuple6<RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView> {
        // toInt on a Number truncates fractional values toward zero, e.g. 12.7 becomes 12 and -0.5
        // becomes 0; a Long beyond Int range wraps, while a Double beyond it clamps to the Int
        // limits.
        val a: Int = p1.a.toInt()
        val b: Int = p1.b.toInt()
        val c: Int = p1.c.toInt()
        val d: Int = p1.d.toInt()
        val e: Int = p1.e.toInt()
        val f: Int = p1.f.toInt()
        // Types run OFFSET, HEADER, HEADER, MAP, MAP, CONTENT, so slots b and c both yield HEADER
        // items and d and e both yield MAP items; only their position in the returned tuple tells
        // each pair apart.
        return Tuple6(
            RestaurantsListItem.EmptyView(
                RestaurantsListItem.EmptyViewType.OFFSET,
                a,
                android.R.color.transparent,
            ),
            RestaurantsListItem.EmptyView(
                RestaurantsListItem.EmptyViewType.HEADER,
                b,
                android.R.color.transparent,
            ),
            RestaurantsListItem.EmptyView(
                RestaurantsListItem.EmptyViewType.HEADER,
                c,
                android.R.color.transparent,
            ),
            RestaurantsListItem.EmptyView(
                RestaurantsListItem.EmptyViewType.MAP,
                d,
                android.R.color.transparent,
            ),
            RestaurantsListItem.EmptyView(
                RestaurantsListItem.EmptyViewType.MAP,
                e,
                android.R.color.transparent,
            ),
            RestaurantsListItem.EmptyView(
                RestaurantsListItem.EmptyViewType.CONTENT,
                f,
                R.attr.container_default,
            ),
        )
    }
}
