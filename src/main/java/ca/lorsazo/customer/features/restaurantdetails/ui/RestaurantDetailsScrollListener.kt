/*
 * On every scroll, reports the first fully visible list position to the view model and, while the
 * motion container is moving, passes its progress to the search app bar's expanded state.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import arrow.core.some
import arrow.core.toOption

import ca.lorsazo.customer.core_android.extensions.nearlyEquals

 class RestaurantDetailsScrollListener(private val fragment: RestaurantDetailsFragment): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Skipped when there is no binding, no linear layout manager, or no fully visible item
        // (position -1).
        fragment.bindingOpt
            .flatMap { (it.recyclerView.layoutManager as? LinearLayoutManager).toOption() }
            .flatMap { it.findFirstCompletelyVisibleItemPosition().some() }
            .filter { it >= 0 }
            .onSome {

                fragment.vm.visibleItemChanged.accept(it)
            }

        fragment.binding.container?.also {
            if (!it.velocity.nearlyEquals(0.0f)) {

                fragment.appBarSearchComponent.expanded.accept(fragment.binding.container!!.progress)
            }
        }
    }
}
