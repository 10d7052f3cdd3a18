/*
 * Binds view model streams to the map and vote views, adding each subscription to the fragment's
 * disposables. Three guards run in order: an unattached fragment, a missing map view or a missing
 * vote view logs an error and returns. Map subscriptions made before a failing vote-view check
 * stay active. subscribeFab runs last, only when every guard passed.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.core.view.isVisible
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.core_android.extensions.setLayoutHeight
import ca.lorsazo.customer.core_android.extensions.setMarginTop
import ca.lorsazo.customer.logging.logs.Timber
import io.reactivex.rxkotlin.plusAssign

private class RestaurantsSubscriptions(private val fragment: RestaurantsFragment) : () -> Unit {
    override fun invoke() {
        if (!fragment.isAdded) {
            Timber.e(IllegalStateException("Trying to subscribe to unattached fragment"))
            return
        }

        val mapView = fragment.pickupMapFragment?.view
        if (mapView == null) {
            Timber.e(IllegalStateException("Trying to obtain null mapView"))
            return
        }
        fragment.disposables += fragment.vm.mapHeight.subscribe { mapHeight ->
            mapView.setLayoutHeight(mapHeight)
        }
        fragment.disposables += fragment.vm.mapVisibility.subscribe { isVisible ->
            mapView.isVisible = isVisible
        }
        fragment.disposables += fragment.vm.mapTranslationY.subscribe { mapTranslationY ->
            mapView.translationY = mapTranslationY
        }

        val voteForMyAreaView = fragment.voteForMyAreaFragment?.view
        if (voteForMyAreaView == null) {
            Timber.e(IllegalStateException("Trying to obtain null viewForMyAreaView"))
            return
        }
        fragment.disposables += fragment.vm.voteForMyAreaVisibility.subscribe { isVisible ->
            fragment.binding.voteForMyAreaFragment.isVisible = isVisible
        }
        fragment.disposables += fragment.vm.contentMarginTop.subscribe { topMargin ->
            voteForMyAreaView.setMarginTop(topMargin)
            // The refresh spinner offset starts at the top margin and ends 32 dp lower; a margin
            // of 100 gives 100 to 100 + 32.dp.
            fragment.binding.swipeRefreshLayout.setProgressViewOffset(
                topMargin,
                topMargin + 32.dp
            )
        }

        // Each splash-finished emission forces one view model refresh.
        fragment.disposables += fragment.isSplashFinished.subscribe {
            fragment.vm.forcedRefresh.accept(Unit)
        }

        fragment.subscribeFab()
    }
}
