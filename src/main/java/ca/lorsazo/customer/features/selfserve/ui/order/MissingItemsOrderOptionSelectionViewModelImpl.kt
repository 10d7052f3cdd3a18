/*
 * Lets a customer report a missing order item, either as a whole quantity or as individual options
 * on each unit, and then saves that report. An item pushed into `item` is split into name,
 * quantity and option-list streams, and it also triggers loading any request already saved for it.
 * missingItemsRequestRelay holds the single draft request, as an Option that is None when nothing
 * exists yet. Most UI actions rewrite that draft, and the state flags, quantity text, drop-down
 * selection, validity and button text are all derived from it. reportedOptions is mutable state
 * shared by option clicks, restored requests and list rendering, and saving happens only through
 * the bottom button, which then navigates back.
 */
package ca.lorsazo.customer.features.selfserve.ui.order

import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.order.model.OrderIssueType
import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemViewStub
import ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequest
import ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequestItem
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderItem
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderItemOption
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.withLatestFrom

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

/**
 * All wiring is done in init against relays created as fields, so events pushed before `item` has
 * a value are dropped by the withLatestFrom chains that need it.
 */
class MissingItemsOrderOptionSelectionViewModelImpl(val resources: Resources,
                                                    requestService: MissingItemsRequest,
                                                    val scheduler: Scheduler,
                                                    val orderIssueType: OrderIssueType) : MissingItemsOrderOptionSelectionViewModel() {

    /**
     * The reporting mode derived from the draft request's subtype; NONE holds only until the first
     * request arrives.
     */
    enum class State {
        REPORT_WHOLE_ITEM,
        REPORT_OPTIONS,
        NONE
    }

    //UI accessible elements
    private val itemRelay: BehaviorRelay<MissingItemsOrderItem> = BehaviorRelay.create()
    /**
     * Holds the formatted "quantity - name" line, e.g. quantity 2 and name "Burger" give "2 -
     * Burger".
     */
    private val nameRelay: BehaviorRelay<String> = BehaviorRelay.create()
    private val quantityRelay: BehaviorRelay<Int> = BehaviorRelay.create()
    private val addToRequestButtonClickedRelay: BehaviorRelay<Unit> = BehaviorRelay.create()
    /**
     * Starts false; while true, a request is only valid if it carries non-empty notes.
     */
    private val additionalInfoVisibilityRelay = BehaviorRelay.createDefault(false)
    /**
     * Starts with the single-selection prompt until the first validity result replaces it.
     */
    private val buttonTextRelay = BehaviorRelay.createDefault(resources.getString(R.string.mioos_selection_required))
    private val quantityTextRelay: BehaviorRelay<String> = BehaviorRelay.create()
    private val showQuantityTextRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val enableBottomButtonRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val additionalInfoRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    /**
     * Publish relay, so a drop-down choice is not replayed; negative values are ignored in init.
     */
    private val dropDownClickedRelay: PublishRelay<Int> = PublishRelay.create()
    /**
     * Mirrors the quantity of an Item request only; an Options request leaves it untouched.
     */
    private val dropDownSelectionRelay: BehaviorRelay<Int> = BehaviorRelay.create()

    //UI initiated iniatives
    private val reportWholeItemClickRelay: PublishRelay<Unit> = PublishRelay.create()
    private val reportItemOptionsClickRelay: PublishRelay<Unit> = PublishRelay.create()
    private val missingItemOptionClickRelay: PublishRelay<MissingItemViewStub.SelectableMissingItemOption> = PublishRelay.create()

    //Navigation
    private val navigateToRelay: PublishRelay<MissingItemsOptionSelectionNavigation> = PublishRelay.create()

    //Internal static state
    private val isReportingWholeItemRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val isReportingItemOptionRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val missingItemsRequestRelay: BehaviorRelay<Option<MissingItemsRequestItem>> = BehaviorRelay.create()
    private val hasOptionsRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Selected option stubs keyed by their generated id; filled by clicks and by restoring a saved
     * Options request, and read by makeDisplayable to mark the selected state.
     */
    internal val reportedOptions = mutableSetOf<MissingItemViewStub.SelectableMissingItemOption>()

    private fun formatItemName(item: MissingItemsOrderItem) = "%d - %s".format(item.quantity, item.name)
    private fun formatQuantity(i: Int, max: Int) = "%d %s %d".format(i, resources.getString(R.string.mioos_of), max)
    /**
     * For example, request id "r1", unit 2 and option "Cheese" give "r1-2-Cheese", so the same
     * option on different units of the item gets distinct ids.
     */
    private fun generateOptionId(itemNum: Int, itemId: String, optionName: String) = "%s-%d-%s".format(itemId, itemNum, optionName)
    private fun isOptionSelected(optionId: String) = reportedOptions.any { it.id == optionId }

    init {
        // Local and never exposed; it is fed only from the draft request's type.
        val currentOptionSelection = BehaviorRelay.createDefault<State>(State.NONE)

        // Shared so the notes-sync chain and the option-toggle chain reuse one subscription to the
        // additional-info relay.
        val currentAdditionalInfo = additionalInfo.share()

        //Map from the item the view was initialized with to the model for this view
        disposables += itemRelay
            .map(MissingItemsOrderItem::quantity)
            .subscribe(quantityRelay)

        disposables += itemRelay
            .map(this::formatItemName)
            .subscribe(nameRelay)

        disposables += itemRelay
            .map { it.options.isNotEmpty() }
            .subscribe(hasOptionsRelay)

        //Load up existing selection for the item view was initialized with
        disposables += itemRelay
            .switchMap { requestService.getItem(it.requestId) }
            .subscribe {
                // Notes from a saved request are copied into the text field, and an empty string
                // is used when none exists.
                additionalInfoRelay.accept(
                    when(it) {
                        is Some -> it.t.notes.orEmpty()
                        else -> ""
                    }
                )
                // None is stored as well, so later chains that read the latest value have a value
                // to combine with, but it yields no request.
                missingItemsRequestRelay.accept(it)
            }

        // Replaces the draft with an Options request built from whatever is currently in
        // reportedOptions, which may be empty.
        disposables += reportItemOptionsClickRelay //Updates from click on bottom button for this item
            .withLatestFrom(
                itemRelay,
                additionalInfo.share()
            ) { _, item, notes ->
                createRequest(item, reportedOptions, notes).toOption()
            }.subscribe(missingItemsRequestRelay)

        // startWith(0) makes sure a quantity exists even before the drop-down is used, so a
        // whole-item click before any choice makes an Item request with quantity 0.
        disposables += reportWholeItemClickRelay
            .withLatestFrom(
                dropDownSelectionRelay.startWith(0),
                itemRelay,
                additionalInfo.share()){ _, quantity, item, notes ->
                createRequest(item, quantity, notes).toOption()
            }.subscribe(missingItemsRequestRelay)

        // The two flags are mutually exclusive, and both are false in NONE.
        disposables += currentOptionSelection
            .map { it == State.REPORT_WHOLE_ITEM }
            .subscribe(isReportingWholeItemRelay)

        disposables += currentOptionSelection
            .map { it == State.REPORT_OPTIONS }
            .subscribe(isReportingItemOptionRelay)

        // Emits once after each toggle of reportedOptions, so the Options request is rebuilt only
        // after the set has changed.
        val updateLocalOptions: Relay<Unit> = PublishRelay.create()
        // switchMap subscribes the callable in updateOptions, and that subscription is what
        // actually mutates reportedOptions.
        disposables += missingItemOptionClickRelay
            .switchMap { updateOptions(it) }
            .subscribe(updateLocalOptions)

        disposables += updateLocalOptions
            .withLatestFrom(
                itemRelay,
                currentAdditionalInfo){ _, item, notes ->
                createRequest(item, reportedOptions, notes).toOption()
            }.subscribe(missingItemsRequestRelay)

        // Negative drop-down values are filtered out, and a click before any draft exists is
        // dropped by withLatestFrom.
        disposables += dropDownClickedRelay
            .filter { it >= 0 }
            .withLatestFrom(missingItemsRequestRelay) { quantity, itemOption ->
                when (itemOption) {
                    is Some -> itemOption.t.let {
                        // Only an Item request takes the chosen quantity; an Options draft is
                        // re-emitted unchanged.
                        if (it is MissingItemsRequestItem.Item) {
                            it.copy(quantity = quantity)
                        } else {
                            it
                        }
                    }.toOption()
                    else -> itemOption
                }
            }.subscribe(missingItemsRequestRelay)


        // flatten drops None, so the quantity text keeps its last value when the draft is empty.
        disposables += missingItemsRequestRelay
            .flatten()
            .map { it.quantity.toString() }
            .subscribe(quantityTextRelay)

        disposables += missingItemsRequestRelay
            .flatten()
            .filter { it is MissingItemsRequestItem.Item }
            .map { it.quantity }
            .subscribe(dropDownSelectionRelay)

        // Restores a saved Options request into reportedOptions, using each option's stored
        // optionId as the stub id so that isOptionSelected matches later clicks and rendering;
        // entries are only added here, never removed.
        disposables += missingItemsRequestRelay
            .flatten()
            .doOnNext {
                if (it is MissingItemsRequestItem.Options) {
                    reportedOptions.addAll(it.options.mapIndexed { index, option ->
                        makeDisplayable(option, option.optionId.orEmpty(), index != it.options.size - 1)
                    }.toSet())
                }
            }
            .subscribe()

        // The draft's subtype decides the mode: Item gives REPORT_WHOLE_ITEM and Options gives
        // REPORT_OPTIONS.
        disposables += missingItemsRequestRelay
            .flatten()
            .map {
                when (it) {
                    is MissingItemsRequestItem.Item -> State.REPORT_WHOLE_ITEM
                    is MissingItemsRequestItem.Options -> State.REPORT_OPTIONS
                }
            }
            .subscribe(currentOptionSelection)

        // Each notes edit is copied into the current draft, whichever subtype it is; with no
        // draft, None passes through.
        disposables += currentAdditionalInfo
            .withLatestFrom(missingItemsRequestRelay) { notes, option ->
                when (option) {
                    is Some -> option.t.let {
                        when (it) {
                            is MissingItemsRequestItem.Item -> it.copy(notes = notes)
                            is MissingItemsRequestItem.Options -> it.copy(notes = notes)
                        }
                    }.toOption()
                    else -> option
                }
            }.subscribe(missingItemsRequestRelay)

        // A cold stream that is subscribed separately by three chains. For example, quantity 2
        // with visibility off is valid, but the same draft with visibility on and blank notes is
        // not, and None is always invalid.
        val isRequestValid = missingItemsRequestRelay
            .withLatestFrom(additionalInfoVisibilityRelay.distinctUntilChanged()) { requestItem, visibility ->
                when (requestItem) {
                        is Some -> requestItem.t.let {
                            it.quantity > 0 && (if (visibility) {
                                !it.notes.isNullOrEmpty()
                            } else {
                                true
                            })
                        }
                        else -> false
                    }
                }

        disposables += isRequestValid
            .subscribe(showQuantityTextRelay)

        disposables += isRequestValid
            .subscribe(enableBottomButtonRelay)

        // The button text depends on the draft type only while the form is invalid: "selection"
        // for Item, "selections" for Options; once valid it becomes the add-to-request text.
        disposables += missingItemsRequestRelay
            .flatten()
            .withLatestFrom(isRequestValid) { request, validForm ->
                when {
                    request is MissingItemsRequestItem.Item && !validForm -> resources.getString(R.string.mioos_selection_required)
                    request is MissingItemsRequestItem.Options && !validForm -> resources.getString(R.string.mioos_selections_required)
                    else -> resources.getString(R.string.mioos_add_to_request)
                }
            }.subscribe(buttonTextRelay)

        // Saves the latest draft, skipping None and quantity 0. switchMap means a newer click
        // drops the result of an earlier save still in flight, and each completed save emits
        // BackToDetails.
        disposables += addToRequestButtonClickedRelay
            .withLatestFrom(missingItemsRequestRelay) { _, request ->
                request
            }.flatten()
            .filter { it.quantity > 0 }
            .switchMap(requestService::saveItem)
            .map { MissingItemsOptionSelectionNavigation.BackToDetails }
            .subscribe(navigateToRelay)
    }

    //Initial items in the view
    override val item: Consumer<MissingItemsOrderItem> get() = itemRelay
    override val name: Observable<String> get() = nameRelay

    /**
     * Builds, for each unit from 1 to quantity, a header, that unit's options and a spacer. For
     * example, quantity 2 with 3 options gives 2 × (1 + 3 + 1) = 10 stubs. Selection flags reflect
     * reportedOptions at the time the list is emitted.
     */
    override val options: Observable<List<MissingItemViewStub>>
        get() = itemRelay
            .map { itemToRequest ->
                (1..itemToRequest.quantity).map { itemNum ->
                    listOf<MissingItemViewStub>(createDisplayableHeader(itemNum, itemToRequest)) + //header
                    createDisplayableOptions(itemNum, itemToRequest) + //options list
                    createDisplayableSpacing() //divider
                }.flatten()
            }.observeOn(scheduler)

    /**
     * Spacer between unit sections; it carries an empty id.
     */
    private fun createDisplayableSpacing(): MissingItemViewStub.SectionSpacing =
        MissingItemViewStub.SectionSpacing("")

    /** This is what handles mapping the reported layer to something the top level UI can render. */
    internal fun createDisplayableHeader(itemNum: Int, itemToRequest: MissingItemsOrderItem) =
        MissingItemViewStub.SectionHeader(
            itemToRequest.id,
            formatQuantity(itemNum, itemToRequest.quantity),
            itemToRequest.name)

    /**
     * The last option of each unit gets showBottomDivider false, so the spacer separates the
     * sections instead.
     */
    internal fun createDisplayableOptions(itemNum: Int, itemToRequest: MissingItemsOrderItem) =
            itemToRequest.options.mapIndexed { index, option ->
                makeDisplayable(option,
                    generateOptionId(itemNum, itemToRequest.requestId, option.name),
                    index != itemToRequest.options.size - 1)
            }

    /**
     * Whole-item request: it keeps the order item and the chosen quantity.
     */
    internal fun createRequest(itemToRequest: MissingItemsOrderItem, quantity: Int, notes: String) = MissingItemsRequestItem.Item(itemToRequest.requestId, quantity, notes, itemToRequest)
    /**
     * Each selected stub's model is copied with its generated id as optionId, so the per-unit
     * identity survives saving and restoring.
     */
    internal fun createRequest(itemToRequest: MissingItemsOrderItem, reportedOptions: Set<MissingItemViewStub.SelectableMissingItemOption>, notes: String) = MissingItemsRequestItem.Options(itemToRequest.requestId, notes, reportedOptions.map { it.optionModel.copy(optionId = it.id) }.toSet())
    /**
     * The selected flag is read from reportedOptions when the stub is built and does not update
     * afterwards.
     */
    internal fun makeDisplayable(option: MissingItemsOrderItemOption, optionId: String, showBottomDivider: Boolean) = MissingItemViewStub.SelectableMissingItemOption(optionId, isOptionSelected(optionId), option.name, option, showBottomDivider)
    internal fun updateOptions(option: MissingItemViewStub.SelectableMissingItemOption) = Observable.fromCallable {
        // Toggles: an option whose id is already in the set is removed with every copy, any other
        // is added. This runs on subscription, and map {} turns the Boolean result into Unit.
        if (isOptionSelected(option.id)) reportedOptions.removeAll { it.id == option.id } else reportedOptions.add(option) }.map {}

    override val quantity: Observable<Int> get() = quantityRelay

    override val addToRequestButtonClicked: Consumer<Unit> get() = addToRequestButtonClickedRelay
    override val buttonText: Observable<String> get() = buttonTextRelay
    override val showQuantityText: Observable<Boolean> get() = showQuantityTextRelay
    override val quantityText: Observable<String> get() = quantityTextRelay
    /**
     * Exposed as a Relay, so the view both writes notes into it and reads them from it, including
     * notes restored from a saved request.
     */
    override val additionalInfo: Relay<String> get() = additionalInfoRelay
    override val dropDownSelection: Observable<Int> get() = dropDownSelectionRelay
    /**
     * Accepts quantities from the drop-down; values below 0 are ignored.
     */
    override val dropDownClicked: Consumer<Int> get() = dropDownClickedRelay
    override val enableBottomButton: Observable<Boolean> get() = enableBottomButtonRelay

    override val isReportingWholeItem: Observable<Boolean> get() = isReportingWholeItemRelay
    override val isReportingItemOption: Observable<Boolean> get() = isReportingItemOptionRelay
    override val reportWholeItemClick: Consumer<Unit> get() = reportWholeItemClickRelay
    override val reportItemOptionsClick: Consumer<Unit> get() = reportItemOptionsClickRelay
    override val additionalInfoVisibility: Observable<Boolean> get() = additionalInfoVisibilityRelay
    override val hasOptions: Observable<Boolean> get() = hasOptionsRelay

    override val navigateTo: Observable<MissingItemsOptionSelectionNavigation> get() = navigateToRelay
    override val missingItemOptionClick: Consumer<MissingItemViewStub.SelectableMissingItemOption> get() = missingItemOptionClickRelay
}
