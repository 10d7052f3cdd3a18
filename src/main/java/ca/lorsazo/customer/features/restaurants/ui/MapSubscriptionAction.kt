/*
 * Binds the restaurants fragment's map and vote-for-my-area views to view-model streams when
 * invoked. It needs the fragment attached and both child fragments' views present. Each
 * subscription goes into fragment.disposables, so clearing that container stops the updates.
 */
package ca.lorsazo.customer.features.restaurants.ui

import android.view.View
import ca.lorsazo.customer.core_android.extensions.getDp
import ca.lorsazo.customer.core_android.extensions.setLayoutHeight
import ca.lorsazo.customer.core_android.extensions.setMarginTop
import ca.lorsazo.customer.logging.Timber
import io.reactivex.rxkotlin.plusAssign

private class MapSubscriptionAction(private val fragment: RestaurantsFragment) : () -> Unit {
    override operator fun invoke() {
        // A detached fragment is logged and skipped, so no subscription is made.
        if (!fragment.isAdded) {
            Timber.e(IllegalStateException("Trying to subscribe to unattached fragment"))
            return
        }
        // A missing map view ends the call before any subscription is added.
        val mapView = fragment.pickupMapFragment?.view ?: run {
            Timber.e(IllegalStateException("Trying to obtain null mapView"))
            return@invoke
        }
        fragment.disposables += fragment.vm.mapHeight.subscribe { mapView.setLayoutHeight(it) }
        fragment.disposables += fragment.vm.mapVisibility.subscribe {
            mapView.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        fragment.disposables += fragment.vm.mapTranslationY.subscribe(mapView::setTranslationY)
        
        // A missing view here leaves the map subscriptions active but skips everything after,
        // including the splash refresh and subscribeFab.
        val voteForMyAreaView = fragment.voteForMyAreaFragment?.view ?: run {
            Timber.e(IllegalStateException("Trying to obtain null viewForMyAreaView"))
            return@invoke
        }
        fragment.disposables += fragment.vm.voteForMyAreaVisibility.subscribe {
            fragment.binding.voteForMyAreaFragment.visibility = (if (it) {
                View.VISIBLE
            } else {
                View.GONE
            })
        }
        fragment.disposables += fragment.vm.contentMarginTop.subscribe {
            voteForMyAreaView.setMarginTop(it)
            // The refresh spinner starts at the content margin and ends 32.getDp() below it, e.g.
            // margin 100 gives 100 to 100 + 32.getDp().
            fragment.binding.swipeRefreshLayout.setProgressViewOffset(it, it + 32.getDp())
        }
        
        // Each isSplashFinished emission pushes Unit into vm.forcedRefresh.
        fragment.disposables += fragment.isSplashFinished().subscribe { fragment.vm.forcedRefresh.accept(Unit) }
        fragment.subscribeFab()
    }
}
