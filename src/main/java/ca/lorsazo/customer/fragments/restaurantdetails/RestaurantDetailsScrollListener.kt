package ca.lorsazo.customer.fragments.restaurantdetails

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.toOption
import ca.lorsazo.customer.extras.extensions.ifPresent

/**
 * Reports the first fully visible list position to the fragment's view model on every scroll
 * callback.
 */
internal class RestaurantDetailsScrollListener(private val fragment: RestaurantDetailsFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Nothing is sent when the binding is absent or the layout manager is not a
        // LinearLayoutManager. The -1 result, returned when no item is fully visible, is filtered
        // out.
        fragment.bindingOpt.flatMap { (it.recyclerView.layoutManager as? LinearLayoutManager).toOption() }
                .flatMap { it.findFirstCompletelyVisibleItemPosition().toOption() }
                .filter { it >= 0 }
                .ifPresent {
                    fragment.vm.visibleItemChanged.accept(it)

                }
    }
}
