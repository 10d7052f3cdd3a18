/*
 * Routes reorder dialog parameters into display texts and turns raw button clicks into events
 * tagged with the current dialog type. Pushing a ReorderDialogParams fans it out into three
 * behavior relays: title, secondary action text and type. Each click relay is combined with the
 * latest type, and the result is forwarded to its matching output relay. All the wiring is done in
 * init, so it is live as soon as the object is built. The subscriptions are held in the inherited
 * disposables.
 */
package ca.lorsazo.customer.features.order.ui.reorder

import ca.lorsazo.customer.dialogs.ReorderDialogParams
import ca.lorsazo.customer.dialogs.ReorderDialogType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer

class ReorderDialogViewModelImpl(
    val scheduler: Scheduler,
) : ReorderDialogViewModel() {

    /**
     * Keeps the last params, so they are handled even if the subscription is made after the value
     * is pushed.
     */
    private val paramsRelay = BehaviorRelay.create<ReorderDialogParams>()
    private val titleTextRelay = BehaviorRelay.create<String>()
    private val secondaryActionTextRelay = BehaviorRelay.create<String>()
    /**
     * Internal only. It holds the type that every click output reports.
     */
    private val reorderTypeRelay = BehaviorRelay.create<ReorderDialogType>()
    /**
     * The click relays are publish relays, so they replay nothing: a view that subscribes after a
     * click never receives that click.
     */
    private val mainActionClickedRelay = PublishRelay.create<Unit>()
    private val secondaryActionClickedRelay = PublishRelay.create<Unit>()
    private val cancelClickedRelay = PublishRelay.create<Unit>()
    private val onMainActionClickedRelay = PublishRelay.create<ReorderDialogType>()
    private val onSecondaryActionClickedRelay = PublishRelay.create<ReorderDialogType>()
    private val onCancelClickedRelay = PublishRelay.create<ReorderDialogType>()

    override val params: Consumer<ReorderDialogParams>
        get() = paramsRelay
    override val cancelClicked: Consumer<Unit>
        get() = cancelClickedRelay
    override val mainActionClicked: Consumer<Unit>
        get() = mainActionClickedRelay
    override val secondaryActionClicked: Consumer<Unit>
        get() = secondaryActionClickedRelay
    override val titleText: Observable<String> get() = titleTextRelay
    override val secondaryActionText: Observable<String>
        get() = secondaryActionTextRelay
    override val onMainActionClicked: Observable<ReorderDialogType>
        get() = onMainActionClickedRelay
    override val onSecondaryActionClicked: Observable<ReorderDialogType>
        get() = onSecondaryActionClickedRelay
    override val onCancelClicked: Observable<ReorderDialogType>
        get() = onCancelClickedRelay

    init {
        // Splits each params value into the three behavior relays. A second params push overwrites
        // all three, so later clicks report the new type.
        disposables.add(
            paramsRelay.subscribe({ reorderDialogParams ->
                titleTextRelay.accept(reorderDialogParams.title)
                secondaryActionTextRelay.accept(reorderDialogParams.secondaryAction)
                reorderTypeRelay.accept(reorderDialogParams.reorderDialogType)
            })
        )
        // withLatestFrom drops a click that arrives before any params have been pushed, because
        // reorderTypeRelay is still empty. For example, a main click that comes before params
        // emits nothing on onMainActionClicked.
        disposables.add(mainActionClickedRelay.withLatestFrom(reorderTypeRelay, { _, reorderType ->
            reorderType
        }).subscribe(onMainActionClickedRelay))
        disposables.add(secondaryActionClickedRelay.withLatestFrom(reorderTypeRelay, { _, reorderType ->
            reorderType
        }).subscribe(onSecondaryActionClickedRelay))
        disposables.add(cancelClickedRelay.withLatestFrom(reorderTypeRelay, { _, reorderType ->
            reorderType
        }).subscribe(onCancelClickedRelay))
    }
}
