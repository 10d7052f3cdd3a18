/*
 * Turns the component's inputs into outputs by wiring relays together in init. The two click
 * relays map to navigation events, and the description pair is split into two replaying text
 * streams. The Boolean inputs become view updates. Inputs are relays exposed as Consumers, so
 * callers push values with accept, and the subscriptions are held in disposables.
 */
package ca.lorsazo.customer.features.order.ui.raf

import ca.lorsazo.customer.features.order.ui.raf.RafTileOrderTrackerNavigation.GoToExpandRaf
import ca.lorsazo.customer.features.order.ui.raf.RafTileOrderTrackerNavigation.GoToRaf
import ca.lorsazo.customer.features.order.ui.raf.RafTileOrderTrackerUpdate.UpdateExpanded
import ca.lorsazo.customer.features.order.ui.raf.RafTileOrderTrackerUpdate.UpdateVisibility

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import types.Tuple2

class RafTileOrderTrackerV2ViewModelImpl(
    val scheduler: Scheduler,
) : RafTileOrderTrackerV2ViewModel() {

    /**
     * BehaviorRelay keeps the latest text, so a subscriber attaching after updateDescription fired
     * still receives the current description at once.
     */
    private val rafShortDescriptionRelay: BehaviorRelay<String> = BehaviorRelay.create()
    private val rafLongDescriptionRelay: BehaviorRelay<String> = BehaviorRelay.create()
    private val referAFriendClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val rafButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val updateDescriptionRelay: PublishRelay<Tuple2<String, String>> = PublishRelay.create()
    private val isVisibleRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val isExpandedRelay: PublishRelay<Boolean> = PublishRelay.create()

    /**
     * Delivery moves to the injected scheduler; navigateTo and updateView have no observeOn and
     * emit on whichever thread called accept.
     */
    override val rafLongDescription: Observable<String> = rafLongDescriptionRelay
        .observeOn(scheduler)
    override val referAFriendClicked: Consumer<Unit> = referAFriendClickedRelay
    override val rafButtonClicked: Consumer<Unit> = rafButtonClickedRelay
    override val updateDescription: Consumer<Tuple2<String, String>> = updateDescriptionRelay
    override val rafShortDescription: Observable<String> = rafShortDescriptionRelay
        .observeOn(scheduler)
    override val isVisible: Consumer<Boolean> = isVisibleRelay
    override val isExpanded: Consumer<Boolean> = isExpandedRelay

    private val navigateToRelay: PublishRelay<RafTileOrderTrackerNavigation> = PublishRelay.create()
    override val navigateTo: Observable<RafTileOrderTrackerNavigation> = navigateToRelay

    private val updateViewRelay: PublishRelay<RafTileOrderTrackerUpdate> = PublishRelay.create()
    override val updateView: Observable<RafTileOrderTrackerUpdate> = updateViewRelay

    /**
     * Subscriptions are made at construction, and PublishRelay keeps no history, so events pushed
     * before anyone observes navigateTo or updateView are lost.
     */
    init {
        disposables += referAFriendClickedRelay
            .map { GoToRaf }
            .subscribe(navigateToRelay)

        disposables += rafButtonClickedRelay
            .map { GoToExpandRaf }
            .subscribe(navigateToRelay)

        disposables += updateDescriptionRelay
            .subscribe {
                // The first element becomes the short text and the second the long one; Tuple2(a,
                // b) emits a on rafShortDescription and b on rafLongDescription.
                rafShortDescriptionRelay.accept(it._1)
                rafLongDescriptionRelay.accept(it._2)
            }

        // Both Boolean inputs feed one relay, so subscribers tell them apart by case; true on
        // isExpanded emits UpdateExpanded(true).
        disposables += isExpandedRelay
            .map(::UpdateExpanded)
            .subscribe(updateViewRelay)

        disposables += isVisibleRelay
            .map(::UpdateVisibility)
            .subscribe(updateViewRelay)
    }
}
