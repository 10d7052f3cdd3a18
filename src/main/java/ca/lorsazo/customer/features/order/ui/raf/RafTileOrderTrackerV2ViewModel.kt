/*
 * Adds navigation and view-update output streams to the component contract, on top of a
 * DisposableViewModel base.
 */
package ca.lorsazo.customer.features.order.ui.raf

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel

import io.reactivex.Observable

abstract class RafTileOrderTrackerV2ViewModel : DisposableViewModel(), RafComponent {

    // OUTPUT

    abstract val navigateTo: Observable<RafTileOrderTrackerNavigation>

    abstract val updateView: Observable<RafTileOrderTrackerUpdate>
}
