/*
 * Holds the form state for reporting one missing order item, either as a count of whole units or
 * as a set of specific options. View input arrives through Consumer properties backed by relays,
 * and the init block folds all of it into missingItemsRequestRelay, the single Option of the
 * request being built. Labels, the mode flags, validity and the button state are all derived from
 * that relay. reportedOptions is shared by the option toggles, request building and the restore of
 * a stored request. Most chains read the item with withLatestFrom, so input pushed before `item`
 * has received a value is dropped; the add-to-request click saves the request and then emits
 * navigation back to details.
 */
package ca.lorsazo.customer.view.selfserve

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.some
import arrow.core.toOption

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.orEmpty
import ca.lorsazo.customer.extras.extensions.withLatestFrom
import ca.lorsazo.customer.model.MissingItemsOrderItem
import ca.lorsazo.customer.model.MissingItemsOrderItemOption
import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.services.MissingItemsRequest
import ca.lorsazo.customer.services.MissingItemsRequestItem
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.ui.adapters.MissingItemViewStub

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * requestService is used only in init, to load any stored request for the item and to save the
 * finished one; orderIssueType only decides whether notes are required.
 */
class MissingItemsOrderOptionSelectionViewModelImpl(
        val resources: Resources,
        requestService: MissingItemsRequest,
        val scheduler: Scheduler,
        val orderIssueType: OrderIssueType
) : MissingItemsOrderOptionSelectionViewModel() {

    /**
     * Mirrors which variant the current request is; it stays NONE until some request exists.
     */
    enum class State {
        REPORT_WHOLE_ITEM,
        REPORT_OPTIONS,
        NONE
    }

    private val itemRelay = BehaviorRelay.create<MissingItemsOrderItem>()
    private val nameRelay = BehaviorRelay.create<String>()
    private val quantityRelay = BehaviorRelay.create<Int>()
    private val addToRequestButtonClickedRelay = BehaviorRelay.create<Unit>()
    private val additionalInfoVisibilityRelay = BehaviorRelay.createDefault(false)
    /**
     * Starts on the single-selection prompt so the button has a label before any request is built.
     */
    private val buttonTextRelay = BehaviorRelay.createDefault(resources.getString(R.string.mioos_selection_required))
    private val quantityTextRelay = BehaviorRelay.create<String>()
    private val showQuantityTextRelay = BehaviorRelay.createDefault(false)
    private val enableBottomButtonRelay = BehaviorRelay.createDefault(false)
    private val additionalInfoRelay = BehaviorRelay.createDefault("")
    private val dropDownClickedRelay = PublishRelay.create<Int>()
    /**
     * Fed only by Item requests, so a later whole-item click reuses the quantity last chosen.
     */
    private val dropDownSelectionRelay = BehaviorRelay.create<Int>()
    private val reportWholeItemClickRelay = PublishRelay.create<Unit>()
    private val reportItemOptionsClickRelay = PublishRelay.create<Unit>()
    private val missingItemOptionClickRelay = PublishRelay.create<MissingItemViewStub.SelectableMissingItemOption>()
    private val isReportingWholeItemRelay = BehaviorRelay.createDefault(false)
    private val isReportingItemOptionRelay = BehaviorRelay.createDefault(false)
    /**
     * None means nothing has been chosen yet; several init chains both read this relay and write
     * back into it.
     */
    private val missingItemsRequestRelay = BehaviorRelay.create<Option<MissingItemsRequestItem>>()
    private val hasOptionsRelay = BehaviorRelay.createDefault(false)
    private val navigateToRelay = PublishRelay.create<MissingItemsOptionSelectionNavigation>()

    /**
     * Selected option stubs; updateOptions toggles entries by id, and restoring a stored Options
     * request adds to the set.
     */
    internal val reportedOptions: MutableSet<MissingItemViewStub.SelectableMissingItemOption> = mutableSetOf()

    init {
        // Starting at NONE keeps both reporting flags false until the first request arrives.
        val stateRelay = BehaviorRelay.createDefault(State.NONE)
        val additionalInfoState = additionalInfo.share()

        // When the issue type needs notes, visibility is true and validRequest also demands
        // non-empty notes.
        additionalInfoVisibilityRelay.accept(orderIssueType.requiresAdditionalInfo())

        disposables += itemRelay
                .map { item -> item.quantity }
                .subscribe(quantityRelay)

        disposables += itemRelay
                .map { item -> formatItemName(item) }
                .subscribe(nameRelay)

        disposables += itemRelay
                .map { item -> item.options.isNotEmpty() }
                .subscribe(hasOptionsRelay)

        // switchMap drops the lookup for a previous item when a new one arrives; a stored request
        // fills in its notes, and no stored request resets the notes to an empty string.
        disposables += itemRelay
                .switchMap { item -> requestService.getItem(item.requestId) }
                .subscribe { already ->
                    additionalInfoRelay.accept(
                            when (already) {
                                is None -> ""
                                is Some -> already.t.notes.orEmpty()
                            }
                    )
                    // Pushed after the notes so the loaded request, with its own notes, is the
                    // final value of the relay.
                    missingItemsRequestRelay.accept(already)
                }

        // Builds an Options request from the current selection set and the latest notes.
        disposables += reportItemOptionsClickRelay
                .withLatestFrom(itemRelay, additionalInfo.share())
                .map { (_, item, info) ->
                    createRequest(item, reportedOptions, info.toOption()).toOption()
                }
                .subscribe(missingItemsRequestRelay)

        // startWith(0) lets a click made before any dropdown choice still build a request, with
        // quantity 0, which validRequest rejects; so the button stays disabled until a quantity is
        // picked.
        disposables += reportWholeItemClickRelay
                .withLatestFrom(dropDownSelectionRelay.startWith(0), itemRelay, additionalInfo.share())
                .map { (_, quantity, item, info) ->
                    createRequest(item, quantity, info.toOption()).toOption()
                }
                .subscribe(missingItemsRequestRelay)

        disposables += stateRelay
                .map { state -> state == State.REPORT_WHOLE_ITEM }
                .subscribe(isReportingWholeItemRelay)

        disposables += stateRelay
                .map { state -> state == State.REPORT_OPTIONS }
                .subscribe(isReportingItemOptionRelay)

        // Signals that reportedOptions changed and the Options request must be rebuilt.
        val requestsRelay = PublishRelay.create<Unit>()

        disposables += missingItemOptionClickRelay
                .switchMap { selected -> updateOptions(selected) }
                .subscribe(requestsRelay)

        // Each toggle rebuilds the whole Options request from the set instead of patching the
        // previous one.
        disposables += requestsRelay.withLatestFrom(itemRelay, additionalInfoState) { _, item, info ->
            createRequest(item, reportedOptions, info.toOption())
        }
                .map { request -> request.toOption() }
                .subscribe(missingItemsRequestRelay)

        // Negative positions are ignored; only an Item request takes the new quantity, and None or
        // an Options request is emitted again unchanged.
        disposables += dropDownClickedRelay
                .filter { quantity -> quantity >= 0 }
                .withLatestFrom(missingItemsRequestRelay) { quantity: Int, already: Option<MissingItemsRequestItem> ->
                    when (already) {
                        is None -> already
                        is Some ->
                            when (val request = already.t) {
                                is MissingItemsRequestItem.Item -> request.copy(quantity = quantity).some()
                                is MissingItemsRequestItem.Options -> already
                            }
                    }
                }
                .subscribe(missingItemsRequestRelay)

        // Shows the quantity of whichever request variant is current.
        disposables += missingItemsRequestRelay
                .flatten()
                .map { it.quantity.toString() }
                .subscribe(quantityTextRelay)

        // Only whole-item requests drive the dropdown position.
        disposables += missingItemsRequestRelay
                .flatten()
                .filter { item -> item is MissingItemsRequestItem.Item }
                .map { item -> item.quantity }
                .subscribe(dropDownSelectionRelay)

        // Restores selections from an Options request, using its stored optionId (or "" when
        // absent) as the stub id so isOptionSelected matches the ids the option list generates;
        // entries are only added here, never removed.
        disposables += missingItemsRequestRelay
                .flatten()
                .doOnNext {
                    if (it is MissingItemsRequestItem.Options) {
                        val size = it.options.size
                        reportedOptions.addAll(it.options.mapIndexed { index, option ->
                            makeDisplayable(option, option.optionId.getOrElse { "" }, index != size - 1)
                        })
                    }
                }
                .subscribe()

        // The request variant alone decides the mode; None emits nothing, so the state keeps its
        // last value.
        disposables += missingItemsRequestRelay
                .flatten()
                .map {
                    when (it) {
                        is MissingItemsRequestItem.Item -> State.REPORT_WHOLE_ITEM
                        is MissingItemsRequestItem.Options -> State.REPORT_OPTIONS
                    }
                }
                .subscribe(stateRelay)

        // Every notes edit is copied into the current request as Some, even when empty; with no
        // request yet, None is passed through.
        disposables += additionalInfoState.withLatestFrom(missingItemsRequestRelay) { info, already ->
            when (already) {
                is None -> already
                is Some ->
                    when (val item = already.t) {
                        is MissingItemsRequestItem.Options -> item.copy(notes = info.some()).some()
                        is MissingItemsRequestItem.Item -> item.copy(notes = info.some()).some()
                    }
            }
        }
                .subscribe(missingItemsRequestRelay)

        // A request is valid when its quantity is above zero and, if notes are shown, its notes
        // are non-empty; for example quantity 2 with visible notes "" gives false.
        val validRequest = missingItemsRequestRelay
                .withLatestFrom(additionalInfoVisibilityRelay.distinctUntilChanged()) { already, visible ->
                    when (already) {
                        is None -> false
                        is Some ->
                            already.t.quantity > 0 && (!visible || !already.t.notes.orNull().isNullOrEmpty())
                    }
                }

        disposables += validRequest
                .subscribe(showQuantityTextRelay)

        disposables += validRequest
                .subscribe(enableBottomButtonRelay)

        // Picks the prompt for the current variant while the request is invalid, and the
        // add-to-request label once it is valid.
        disposables += missingItemsRequestRelay
                .flatten()
                .withLatestFrom(validRequest) { already, valid ->
                    when {
                        already is MissingItemsRequestItem.Item && !valid ->
                            resources.getString(R.string.mioos_selection_required)
                        already is MissingItemsRequestItem.Options && !valid ->
                            resources.getString(R.string.mioos_selections_required)
                        else -> resources.getString(R.string.mioos_add_to_request)
                    }
                }
                .subscribe(buttonTextRelay)

        // Takes the latest request at click time; None and zero-quantity requests never reach
        // saveItem.
        val requestItems = addToRequestButtonClickedRelay
                .withLatestFrom(missingItemsRequestRelay)
                .map { (_, request) -> request }
                .flatten()
                .filter { it.quantity > 0 }

        // switchMap discards an earlier save's result if the button is clicked again, and every
        // value saveItem emits becomes a BackToDetails navigation.
        disposables += requestItems
                .switchMap {
                    requestService.saveItem(it)
                }
                .map {
                    MissingItemsOptionSelectionNavigation.BackToDetails
                }
                .subscribe(navigateToRelay)
    }

    /**
     * Quantity 3 and name "Milk" give "3 - Milk".
     */
    private fun formatItemName(item: MissingItemsOrderItem): String {
        return String.format("%d - %s", item.quantity, item.name)
    }

    /**
     * Index 2 and max 3 give "2", the localized joining word, then "3".
     */
    private fun formatQuantity(index: Int, max: Int): String {
        return String.format("%d %s %d", index, resources.getString(R.string.mioos_of), max)
    }

    // Toggles the option in the set of reported options
    internal fun updateOptions(option: MissingItemViewStub.SelectableMissingItemOption): Observable<Unit> =
            Observable.fromCallable {
                // Membership is checked by id, so a stub rebuilt with the same id removes the
                // stored one even if it is a different object.
                if (isOptionSelected(option.id)) reportedOptions.removeAll { it.id == option.id }
                else reportedOptions.add(option)
            }.map { Unit }

    override val item: Consumer<MissingItemsOrderItem> get() {
        return itemRelay
    }

    override val name: Observable<String> get() {
        return nameRelay
    }

    override val quantity: Observable<Int> get() {
        return quantityRelay
    }

    /**
     * Builds one section per unit, each a header, the item's options and a spacer; quantity 2 with
     * 3 options yields 10 stubs, and quantity 0 yields an empty list.
     */
    override val options: Observable<List<MissingItemViewStub>> get() {
        return itemRelay
                .map { item ->
                    var items: List<MissingItemViewStub> = listOf()

                    for (i in 1..item.quantity) {
                        items += listOf(
                                createDisplayableHeader(i, item),
                                *createDisplayableOptions(i, item).toTypedArray(),
                                createDisplayableSpacing()
                        )
                    }

                    items
                }.observeOn(scheduler)
    }

    /**
     * Whole-item request; keeps the source item alongside the chosen quantity.
     */
    internal fun createRequest(item: MissingItemsOrderItem, quantity: Int, notes: Option<String>): MissingItemsRequestItem =
            MissingItemsRequestItem.Item(item.requestId, quantity, notes, item)

    /**
     * Each option model is copied with the stub id as its optionId, which is what lets the restore
     * chain rebuild the same ids later.
     */
    internal fun createRequest(item: MissingItemsOrderItem, options: Set<MissingItemViewStub.SelectableMissingItemOption>, notes: Option<String>): MissingItemsRequestItem =
            MissingItemsRequestItem.Options(
                    item.requestId,
                    notes,
                    options.map { it.optionModel.copy(optionId = it.id.toOption()) }.toSet()
            )

    /**
     * Header text counts the unit, for example the second of three.
     */
    internal fun createDisplayableHeader(index: Int, item: MissingItemsOrderItem): MissingItemViewStub.SectionHeader {
        return MissingItemViewStub.SectionHeader(item.id, formatQuantity(index, item.quantity), item.name)
    }

    /**
     * Ids include the unit index, so the same option under different units is selected separately;
     * every option but the last shows a divider.
     */
    internal fun createDisplayableOptions(index: Int, item: MissingItemsOrderItem): List<MissingItemViewStub> {
        val size = item.options.size

        return item.options.mapIndexed { i, option ->
            makeDisplayable(option, generateOptionId(index, item.requestId, option.name), i != size - 1)
        }
    }

    /**
     * Selection is read from reportedOptions when the stub is built, so a rebuilt list keeps
     * earlier choices.
     */
    internal fun makeDisplayable(option: MissingItemsOrderItemOption, id: String, showBottomDivider: Boolean) =
            MissingItemViewStub.SelectableMissingItemOption(
                    id,
                    false,
                    option.name,
                    option,
                    showBottomDivider
            ).also { it.selected = isOptionSelected(it.id) }

    /**
     * Request id "r1", unit 2 and option "Cheese" give "r1-2-Cheese".
     */
    private fun generateOptionId(index: Int, id: String, name: String): String {
        return String.format("%s-%d-%s", id, index, name)
    }

    /**
     * Linear scan of reportedOptions, matched by id only.
     */
    private fun isOptionSelected(id: String) = reportedOptions.any { it.id == id }

    private fun createDisplayableSpacing(): MissingItemViewStub.SectionSpacing {
        return MissingItemViewStub.SectionSpacing("")
    }

    override val addToRequestButtonClicked: Consumer<Unit> get() {
        return addToRequestButtonClickedRelay
    }

    override val buttonText: Observable<String> get() {
        return buttonTextRelay
    }

    /**
     * Exposed as a Relay so the view can both push note edits and read the notes loaded with a
     * stored request.
     */
    override val additionalInfo: Relay<String> get() {
        return additionalInfoRelay
    }

    override val additionalInfoVisibility: Observable<Boolean> get() {
        return additionalInfoVisibilityRelay
    }

    override val quantityText: Observable<String> get() {
        return quantityTextRelay
    }

    override val dropDownClicked: Consumer<Int> get() {
        return dropDownClickedRelay
    }

    override val dropDownSelection: Observable<Int> get() {
        return dropDownSelectionRelay
    }

    override val showQuantityText: Observable<Boolean> get() {
        return showQuantityTextRelay
    }

    override val enableBottomButton: Observable<Boolean> get() {
        return enableBottomButtonRelay
    }

    override val reportWholeItemClick: Consumer<Unit> get() {
        return reportWholeItemClickRelay
    }

    override val isReportingWholeItem: Observable<Boolean> get() {
        return isReportingWholeItemRelay
    }

    override val reportItemOptionsClick: Consumer<Unit> get() {
        return reportItemOptionsClickRelay
    }

    override val missingItemOptionClick: Consumer<MissingItemViewStub.SelectableMissingItemOption> get() {
        return missingItemOptionClickRelay
    }

    override val isReportingItemOption: Observable<Boolean> get() {
        return isReportingItemOptionRelay
    }

    override val hasOptions: Observable<Boolean> get() {
        return hasOptionsRelay
    }

    override val navigateTo: Observable<MissingItemsOptionSelectionNavigation> get() {
        return navigateToRelay
    }
}
