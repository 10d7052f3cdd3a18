/*
 * Turns six heights into six spacer list items, one per slot and in the same order as the input.
 * Each spacer gets a type naming its band and a color resource. The first five spacers are
 * transparent and only the content spacer is filled with the app's white. Callers must supply
 * heights in the order offset, header top, header bottom, map, map bottom, content, because the
 * output tuple matches the input position by position.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple6
import com.lorretor.lorsazo_android.R
import io.reactivex.functions.Function

internal object EmptyViewsMapper : Function<
    Tuple6<Int, Int, Int, Int, Int, Int>,
        Tuple6<
            RestaurantsListItem.EmptyView,
            RestaurantsListItem.EmptyView,
            RestaurantsListItem.EmptyView,
            RestaurantsListItem.EmptyView,
            RestaurantsListItem.EmptyView,
            RestaurantsListItem.EmptyView>> {

    override fun apply(
        tuple: Tuple6<Int, Int, Int, Int, Int, Int>
    ): Tuple6<
        RestaurantsListItem.EmptyView,
        RestaurantsListItem.EmptyView,
        RestaurantsListItem.EmptyView,
        RestaurantsListItem.EmptyView,
        RestaurantsListItem.EmptyView,
        RestaurantsListItem.EmptyView> {

        // Heights are read purely by position from a to f, and all six are plain Ints, so swapping
        // two inputs swaps the spacer sizes without any type error.
        val offset = tuple.a
        val headerTop = tuple.b
        val headerBottom = tuple.c
        val map = tuple.d
        val mapBottom = tuple.e
        val content = tuple.f

        // Each height is passed through unchanged, with no clamping here, and a zero height still
        // produces a spacer item.
        val offsetView = RestaurantsListItem.EmptyView(
            type = RestaurantsListItem.EmptyViewType.OFFSET,
            height = offset,
            color = android.R.color.transparent)

        val headerTopView = RestaurantsListItem.EmptyView(
            type = RestaurantsListItem.EmptyViewType.HEADER,
            height = headerTop,
            color = android.R.color.transparent)

        // Both header slots share the HEADER type and differ only by height. For example, inputs
        // (0, 120, 40, …) give two HEADER spacers of 120 and 40.
        val headerBottomView = RestaurantsListItem.EmptyView(
            type = RestaurantsListItem.EmptyViewType.HEADER,
            height = headerBottom,
            color = android.R.color.transparent)

        val mapView = RestaurantsListItem.EmptyView(
            type = RestaurantsListItem.EmptyViewType.MAP,
            height = map,
            color = android.R.color.transparent)

        // Like the header, the two map slots both use the MAP type.
        val mapBottomView = RestaurantsListItem.EmptyView(
            type = RestaurantsListItem.EmptyViewType.MAP,
            height = mapBottom,
            color = android.R.color.transparent)

        // This is the only spacer with a color resource that is not transparent.
        val contentView = RestaurantsListItem.EmptyView(
            type = RestaurantsListItem.EmptyViewType.CONTENT,
            height = content,
            color = R.color.primaryWhite)

        // The output order mirrors the input order, so each slot keeps its own height.
        return Tuple6(
            offsetView,
            headerTopView,
            headerBottomView,
            mapView,
            mapBottomView,
            contentView)
    }
}
