/*
 * Runs the address selection screen as a reactive view model. The view pushes clicks, typed text,
 * focus, map movement and picked rows into relays, and the init block wires them into output
 * relays that the view observes. Typed text is debounced into suggestion searches. A picked row,
 * the GPS button or a dragged map pin is decoded into an Address, which becomes the current
 * selection. A three-state mode drives the toolbar, background and map, and the confirm button's
 * style, text and enabled flag are derived from mode, loading flags and the selected address.
 * Confirming in EDIT checks the address against the cart, saves it through authentication and
 * emits one navigation target.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.address.api.extensions.injectUnitInFullAddress
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.address.api.model.AddressEntry
import ca.lorsazo.customer.address.api.model.Geocode
import ca.lorsazo.customer.address.api.model.AddressWarning
import ca.lorsazo.customer.address.api.model.getFullAddress
import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.location.LocationError
import ca.lorsazo.customer.extras.utilities.location.Locations
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.address.model.Location
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.permissions.notifications.data.Permission
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.reactive.flatten
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The scheduler is where every output chain is observed. After a save, popBackOnSuccess takes
 * priority over startedForResult when picking the navigation target.
 */
class AddressSelectionViewModelImpl(
    resources: Resources,
    permissions: Permissions,
    locations: Locations,
    authentication: Authentication,
    orderManager: OrderManager,
    preferences: IAddressPreferences,
    val scheduler: Scheduler,
    startedForResult: Boolean,
    popBackOnSuccess: Boolean
) : AddressSelectionViewModel() {

    companion object {
        /**
         * Milliseconds of quiet typing before the address bar text triggers a suggestion search.
         */
        const val DEBOUNCE_TIME = 300L

        const val GPS_DELAY_TIME = 500L
    }

    private val fetchGpsIfPermittedRelay = PublishRelay.create<Unit>()
    private val verifyAddressRelay = PublishRelay.create<Address>()
    /**
     * Holds the unit typed by the user. It starts empty and is overwritten with the entry's unit,
     * or an empty string, each time a row is decoded.
     */
    private val unitTextRelay = BehaviorRelay.createDefault<CharSequence>("")

    /**
     * The selection to restore when leaving MODIFY by back or toolbar. It is set by the first
     * selection, on each entry into MODIFY and on confirming the pin.
     */
    internal var previousAddressViewModel: Option<Address> = None

    private val changeAddressRelay = PublishRelay.create<Address>()
    /**
     * The address currently in effect. Typing text that differs from its shortAddress resets it to
     * None, and each selection overwrites it.
     */
    private val currentOptionRelay = BehaviorRelay.createDefault<Option<Address>>(None)
    /**
     * Receives every selection: decoded rows, GPS results, map pins and restored previous values.
     * As a PublishRelay it holds no value, so chains that combine with it stay silent until the
     * first selection.
     */
    private val addressSelectedOptionRelay = PublishRelay.create<Option<Address>>()
    /** The defined values of the two relays above, for the view. */
    private val currentAddressRelay = BehaviorRelay.create<Address>()
    /**
     * Receives the raw entry of each successfully decoded row, before its Address is built.
     */
    private val addressSelectedRelay = PublishRelay.create<AddressEntry>()

    /** UI state **/
    private val toolbarIconRelay = BehaviorRelay.create<Int>()
    private val toolbarTitleRelay = BehaviorRelay.create<String>()
    private val backgroundColorRelay = BehaviorRelay.create<Int>()

    private val addressBarTextRelay = BehaviorRelay.create<CharSequence>()
    /**
     * True while the suggestion list is open, or while the current address is None or carries no
     * warning.
     */
    private val addressBarValidRelay = BehaviorRelay.createDefault(true)
    private val addressBarFocusRelay = BehaviorRelay.createDefault(false)
    /**
     * True means a map decode failed or the view asked for the bar to be cleared. Each selection
     * resets it to false. Outside START, true turns the confirm button into its error state.
     */
    private val addressBarClearTextFlagRelay = PublishRelay.create<Boolean>()
    private val addressBarClearTextRelay = PublishRelay.create<Unit>()
    private val addressBarClearBtnVisibleRelay = BehaviorRelay.createDefault(false)
    private val addressBarMagnifierVisibleRelay = BehaviorRelay.createDefault(false)
    private val addressBarGpsButtonClickedRelay = PublishRelay.create<Unit>()
    private val addressBarClearButtonClickedRelay = PublishRelay.create<Unit>()
    private val addressBarListVisibleRelay = BehaviorRelay.createDefault(false)
    private val addressBarRowSelectedRelay = PublishRelay.create<AddressEntry>()
    private val addressBarEntriesRelay = BehaviorRelay.createDefault<List<AddressEntry>>(listOf())

    private val onBackPressedRelay = PublishRelay.create<Unit>()
    private val toolbarButtonClickedRelay = PublishRelay.create<Unit>()
    private val editPinButtonClickedRelay = PublishRelay.create<Unit>()
    private val confirmButtonClickedRelay = PublishRelay.create<Unit>()
    private val mapIsVisibleRelay = BehaviorRelay.createDefault(false)
    private val mapIsDraggableRelay = BehaviorRelay.createDefault(false)
    private val mapCenterChangedRelay = PublishRelay.create<Location>()
    private val instructionsTextChangedRelay = PublishRelay.create<CharSequence>()
    private val confirmButtonTextRelay = BehaviorRelay.create<String>()
    private val confirmButtonEnabledRelay = BehaviorRelay.createDefault(true)
    private val confirmButtonStyleRelay = BehaviorRelay.createDefault(ButtonState.NORMAL.style())
    /**
     * Loading flags combine into the progress flag. Address verification also writes that flag
     * directly.
     */
    internal val confirmButtonProgressVisibleRelay = BehaviorRelay.createDefault(false)
    internal val decodeCoordinatesIsLoadingRelay = BehaviorRelay.createDefault(false)
    internal val decodeCurrentLocationIsLoadingRelay = BehaviorRelay.createDefault(false)
    private val showLocationErrorRelay = PublishRelay.create<LocationError>()
    private val showValidationCartErrorDialogRelay = PublishRelay.create<Address>()
    private val hideKeyboardRelay = PublishRelay.create<Unit>()

    // Side effect of navigation from this page
    private val navigateToRelay = PublishRelay.create<AddressSelectionNavigation>()

    /**
     * Starts in START. Only transitions wired in init change it.
     */
    internal val modeRelay = BehaviorRelay.createDefault(Mode.START)

    /**
     * START shows the bare red bar with no map. EDIT shows a fixed map. MODIFY lets the user drag
     * the map to move the pin.
     */
    enum class Mode {
        START, EDIT, MODIFY
    }

    /**
     * LOADING shares NORMAL's look but is disabled. Only NORMAL is enabled, so ERROR and EMPTY
     * both show the error tint and block confirming.
     */
    enum class ButtonState {
        LOADING, ERROR, NORMAL, EMPTY;

        /** Map the appearance of the button */
        fun style() = when (this) {
            NORMAL, LOADING -> ButtonStyle(
                    textStyle = R.style.H5,
                    isTextAllCaps = true,
                    background = R.color.confirm_address_button_normal_background_tint
            )
            ERROR, EMPTY -> ButtonStyle(
                    textStyle = R.style.H6,
                    isTextAllCaps = false,
                    background = R.color.confirm_address_button_error_background_tint
            )
        }

        fun enabled() = this == NORMAL
    }

    /**
     * Resource ids for the confirm button's text appearance and background tint, plus its caps
     * flag.
     */
    data class ButtonStyle(
            val textStyle: Int,
            val isTextAllCaps: Boolean,
            val background: Int
    )


    /**
     * Every chain is subscribed here at construction. BehaviorRelays with defaults emit at once,
     * so the START styling and the initial hide-keyboard signal go out before the view acts.
     */
    init {
        // The view's Unit signal raises the clear-text flag; defined addresses reach the view.
        disposables += addressBarClearTextRelay.map { true }.subscribe(addressBarClearTextFlagRelay)
        disposables += currentOptionRelay.flatten().subscribe(currentAddressRelay)

        /**
         * Focus defaults to false, so one hide-keyboard signal is sent at construction, and
         * another on each loss of focus.
         */
        disposables += addressBarFocusRelay.filter { !it }.observeOn(scheduler).subscribe {
            hideKeyboardRelay.accept(Unit)
        }

        /**
         * Hides the keyboard after each defined selection. A None selection does not.
         */
        disposables += addressSelectedOptionRelay.flatten().observeOn(scheduler).subscribe {
            hideKeyboardRelay.accept(Unit)
        }

        /**
         * Example: a selected address with INVALID_BUILDING_NUMBER and a closed list gives false.
         * Opening the list gives true again.
         */
        disposables += Observables.combineLatest(currentOptionRelay, addressBarListVisibleRelay) { address, listVisible ->
            listVisible || isGeocodeValid(address)
        }.distinctUntilChanged().observeOn(scheduler).subscribe(addressBarValidRelay)

        /**
         * The magnifier shows only while the bar is unfocused and valid. The selection handler
         * below also writes this relay directly.
         */
        disposables += Observables.combineLatest(addressBarFocusRelay, addressBarValidRelay) { focused, valid -> !focused && valid }
                .distinctUntilChanged()
                .observeOn(scheduler)
                .subscribe(addressBarMagnifierVisibleRelay)

        /**
         * The clear button tracks whether the bar has text. A selection also forces it visible.
         */
        disposables += addressBarTextRelay.map { it.isNotEmpty() }
                .distinctUntilChanged()
                .observeOn(scheduler)
                .subscribe(addressBarClearBtnVisibleRelay)

        // Reset text & focus if clear button is clicked
        disposables += addressBarClearButtonClickedRelay.observeOn(scheduler).subscribe {
            // The empty text then passes the debounced search filter, because it differs from any
            // shortAddress, so clearing also resets the current address.
            addressBarTextRelay.accept("")
            addressBarFocusRelay.accept(true)
        }

        /**
         * A None selection hides the magnifier, because the defined check fails first.
         */
        disposables += addressSelectedOptionRelay.observeOn(scheduler).subscribe {
            addressBarClearBtnVisibleRelay.accept(true)
            addressBarListVisibleRelay.accept(false)
            addressBarMagnifierVisibleRelay.accept(it.isDefined() && isGeocodeValid(it))
        }

        /**
         * Typing is debounced by DEBOUNCE_TIME ms. Text equal to the current address's
         * shortAddress does not search, so filling the bar from a selection does not reopen
         * suggestions. Any other text clears the current address first. Both switch operators drop
         * a stale search result when newer text arrives.
         */
        disposables += addressBarTextRelay.debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS, scheduler)
                .withLatestFrom(currentOptionRelay) { text, currentAddress -> text.toString() to currentAddress }
                // Skip the search when the text is the one of the current address
                .filter { (text, currentAddress) -> currentAddress.fold({ true }, { it.shortAddress != text }) }
                .doOnNext { currentOptionRelay.accept(None) }
                .switchMap { (text, _) -> locations.getAddressEntries(text, None) }
                .observeOn(scheduler)
                .subscribe {
                    // A failed search empties the entries, which in turn closes the suggestion
                    // list.
                    when (it) {
                        is Either.Right -> addressBarEntriesRelay.accept(it.b)
                    // TODO: Better error handling
                        is Either.Left -> addressBarEntriesRelay.accept(listOf())
                    }
                }

        /**
         * The list is visible only when the bar is focused and the last search returned at least
         * one entry.
         */
        disposables += Observables.combineLatest(addressBarFocusRelay, addressBarEntriesRelay) { focused, entries ->
            focused && entries.isNotEmpty()
        }
                .observeOn(scheduler)
                .subscribe(addressBarListVisibleRelay)

        /**
         * The chain needs the flag relay to have emitted once. The reset-to-false subscription
         * below supplies that on each selection, so a selection passes through once the flag
         * arrives.
         */
        disposables += Observables.combineLatest(addressSelectedOptionRelay, addressBarClearTextFlagRelay)
                .observeOn(scheduler)
                .subscribe { (address, clearText) ->
                    currentOptionRelay.accept(address)
                    // A None selection only clears the current address and leaves the bar text and
                    // list as they were.
                    address.fold(
                            { },
                            {
                                // With the flag raised, the bar is blanked instead of showing
                                // shortAddress. That blank text then fails the shortAddress match
                                // after the debounce and clears the current address.
                                addressBarTextRelay.accept(if (clearText) "" else it.shortAddress)
                                addressBarListVisibleRelay.accept(false)
                            }
                    )
                }

        // Reset the clear text flag on every selection
        disposables += addressSelectedOptionRelay.map { false }
                .observeOn(scheduler)
                .subscribe(addressBarClearTextFlagRelay)

        // Geocode a row which was selected by the user
        disposables += addressBarRowSelectedRelay.doOnNext { decodeCoordinatesIsLoadingRelay.accept(true) }
                .switchMap { entry -> locations.decodeAddress(entry).map { result -> entry to result } }
                .doOnNext { decodeCoordinatesIsLoadingRelay.accept(false) }
                .observeOn(scheduler)
                .subscribe { (entry, result) ->
                    when (result) {
                        is Either.Right -> {
                            // Order matters: the entry and its unit are published before the
                            // Address, so the unit relay already holds the entry's unit when the
                            // selection reaches the confirm chain.
                            addressSelectedRelay.accept(entry)
                            unitTextRelay.accept(entry.unit.orEmpty())
                            // Coordinates and postal code come from the geocode, while the street,
                            // city and province come from the picked entry.
                            addressSelectedOptionRelay.accept(Some(entry.toAddress(Coordinates(result.b.latitude, result.b.longitude), result.b.postalCode)))
                        }
                        is Either.Left -> {
                            // The loading flag was already reset before this point, so a failed
                            // decode leaves the progress indicator off.
                            showLocationErrorRelay.accept(LocationError.Unknown)
                            Timber.w("Failed to decode address: %s", result.a)
                        }
                    }
                }

        /**
         * Declared as a lambda so each trigger subscribes a fresh request. The loading flag turns
         * on at subscription and off at each emitted result.
         */
        val decodeCurrentLocation: () -> Observable<Either<LocationError, List<AddressEntry>>> = {
            locations.decodeCurrentLocation()
                    .map { result -> result.map { it.toAddressEntries() } }
                    .doOnSubscribe { decodeCurrentLocationIsLoadingRelay.accept(true) }
                    .doOnNext { decodeCurrentLocationIsLoadingRelay.accept(false) }
        }

        /**
         * The GPS button may ask for permission and shows its errors. The silent fetch below does
         * neither.
         */
        setupGpsButtonClicked(permissions, scheduler, decodeCurrentLocation)

        /**
         * Proceeds only if location permission is already granted. It never prompts, and failures
         * are only logged.
         */
        disposables += fetchGpsIfPermittedRelay.filter { permissions.isAllowed(Permission.AccessLocation) }
                .switchMap { decodeCurrentLocation() }
                .observeOn(scheduler)
                .subscribe {
                    // The first decoded entry goes through the same row-decode path as a user
                    // pick, so loading, unit reset and selection behave alike.
                    when (it) {
                        // The closest entry is geocoded like a row picked by the user.
                        is Either.Right -> it.b.firstOrNull()?.let(addressBarRowSelectedRelay::accept)
                        is Either.Left -> Timber.w("Failed to decode GPS location: %s", it.a)
                    }
                }

        /**
         * distinctUntilChanged keeps a repeated mode from re-sending the same toolbar, background
         * and map state.
         */
        disposables += modeRelay.distinctUntilChanged().observeOn(scheduler).subscribe {
            when (it) {
                Mode.START -> {
                    backgroundColorRelay.accept(R.color.primaryRed)
                    toolbarTitleRelay.accept("")
                    toolbarIconRelay.accept(R.drawable.ic_close_white)
                    mapIsVisibleRelay.accept(false)
                    mapIsDraggableRelay.accept(false)
                }
                Mode.EDIT -> {
                    backgroundColorRelay.accept(R.color.primaryWhite)
                    toolbarIconRelay.accept(R.drawable.ic_close_black)
                    toolbarTitleRelay.accept(resources.getString(R.string.adc_enter_your_location))
                    mapIsVisibleRelay.accept(true)
                    mapIsDraggableRelay.accept(false)
                }
                Mode.MODIFY -> {
                    backgroundColorRelay.accept(R.color.primaryWhite)
                    toolbarIconRelay.accept(R.drawable.ic_arrow_left)
                    toolbarTitleRelay.accept(resources.getString(R.string.adc_select_your_location))
                    mapIsVisibleRelay.accept(true)
                    mapIsDraggableRelay.accept(true)
                }
            }
        }

        /**
         * share lets both filters use one withLatestFrom subscription. modeRelay has a default, so
         * every click gets a mode.
         */
        val toolbarEvent = toolbarButtonClickedRelay.withLatestFrom(modeRelay).map { (_, mode) -> mode }.share()
        /**
         * Outside MODIFY, the toolbar button leaves the screen.
         */
        disposables += toolbarEvent.filter { it != Mode.MODIFY }.map { AddressSelectionNavigation.Back }.subscribe(navigateToRelay)
        disposables += toolbarEvent.filter { it == Mode.MODIFY }.subscribe {
            // Leaving MODIFY restores the selection remembered on entry, which undoes any pin
            // dragging, then returns to EDIT.
            addressSelectedOptionRelay.accept(previousAddressViewModel)
            modeRelay.accept(Mode.EDIT)
        }

        /**
         * Back behaves like the toolbar button: it navigates away unless in MODIFY, where it
         * restores the previous selection.
         */
        val backEvent = onBackPressedRelay.withLatestFrom(modeRelay).map { (_, mode) -> mode }.share()
        disposables += backEvent.filter { it != Mode.MODIFY }.map { AddressSelectionNavigation.Back }.subscribe(navigateToRelay)
        disposables += backEvent.filter { it == Mode.MODIFY }.subscribe {
            addressSelectedOptionRelay.accept(previousAddressViewModel)
            modeRelay.accept(Mode.EDIT)
        }


        /**
         * Example: in START, the first defined current address, from a row, GPS or pin, switches
         * to EDIT. Later addresses leave the mode alone.
         */
        disposables += currentOptionRelay.withLatestFrom(modeRelay)
                .filter { (address, mode) -> mode == Mode.START && address.isDefined() }
                .map { Mode.EDIT }
                .observeOn(scheduler)
                .subscribe(modeRelay)

        /**
         * Focusing the bar in MODIFY returns to EDIT without restoring the previous selection.
         */
        disposables += addressBarFocusRelay.withLatestFrom(modeRelay)
                .filter { (focused, mode) -> focused && mode == Mode.MODIFY }
                .map { Mode.EDIT }
                .observeOn(scheduler)
                .subscribe(modeRelay)

        /** Remember the selected address whenever the modify state is entered */
        disposables += modeRelay.withLatestFrom(addressSelectedOptionRelay) { mode, viewModel -> mode to viewModel }
                .observeOn(scheduler)
                .subscribe { (mode, address) ->
                    if (mode == Mode.MODIFY) {
                        // Every emission of MODIFY, including a repeated edit-pin click,
                        // overwrites the remembered selection with the latest one. The chain stays
                        // silent until a selection exists.
                        previousAddressViewModel = address
                    }
                }

        /**
         * Wraps reverse geocoding of the map center with the shared loading flag, in the same way
         * as the current-location lambda.
         */
        val decodeCoordinates: (Coordinates) -> Observable<Either<LocationError, Geocode>> = { coordinates ->
            locations.decodeCoordinates(coordinates)
                    .doOnSubscribe { decodeCoordinatesIsLoadingRelay.accept(true) }
                    .doOnNext { decodeCoordinatesIsLoadingRelay.accept(false) }
        }
        /** Map decode logic */
        disposables += mapCenterChangedRelay.distinctUntilChanged().withLatestFrom(modeRelay) { coords, mode -> coords to mode }
                .filter { (_, mode) -> mode == Mode.MODIFY } // Detect map movement in the modify state
                .map { (location, _) -> Coordinates(location.latitude, location.longitude) }
                .switchMap { coords -> decodeCoordinates(coords).map { result -> result.map { geocode -> geocode.toAddressEntries().first().toAddress(coords, geocode.postalCode) } } }
                .observeOn(scheduler)
                .subscribe {
                    // The Address keeps the pin's own coordinates, and the single entry built from
                    // the geocode supplies its name and postal code.
                    when (it) {
                        // The pin keeps its own coordinates; the nearest entry names it.
                        is Either.Right -> it.b?.let { address -> addressSelectedOptionRelay.accept(Some(address)) }
                        is Either.Left -> when (it.a) {
                            // An Unknown failure raises the clear-text flag, which sets the error
                            // button state and the failed-fetch text outside START. Other errors
                            // are only logged.
                            LocationError.Unknown -> addressBarClearTextFlagRelay.accept(true)
                            else -> Timber.d("Failed to decode location: %s", it.a)
                        }
                    }
                }


        /**
         * Example: a map decode in flight while GPS is idle gives true, and the progress indicator
         * shows.
         */
        disposables += Observables.combineLatest(decodeCoordinatesIsLoadingRelay, decodeCurrentLocationIsLoadingRelay) { a, b -> a to b }
                .map { (a, b) -> a || b }
                .observeOn(scheduler)
                .subscribe(confirmButtonProgressVisibleRelay)

        /**
         * Each edit-pin click emits MODIFY, even when already in MODIFY, so the remembered
         * selection is refreshed.
         */
        disposables += editPinButtonClickedRelay.map { Mode.MODIFY }
                .observeOn(scheduler)
                .subscribe(modeRelay)

        // Remember the first selected address
        disposables += addressSelectedOptionRelay.take(1).observeOn(scheduler).subscribe {
            // Gives toolbar and back in MODIFY a value to restore even when MODIFY was entered
            // before any other save point.
            previousAddressViewModel = it
        }

        /**
         * Shared so the MODIFY and EDIT branches below read the mode from one subscription per
         * click.
         */
        val confirmButtonClickedWithMode = confirmButtonClickedRelay.withLatestFrom(modeRelay).map { (_, mode) -> mode }.share()
        /** Validate the address against the cart before changing it */
        disposables += verifyAddressRelay.doOnNext { confirmButtonProgressVisibleRelay.accept(true) }
                .switchMapSingle { address -> orderManager.verifyAddressChange(address).map { result -> address to result } }
                .observeOn(scheduler)
                .subscribe { (address, result) ->
                    when (result) {
                        is Either.Right -> changeAddressRelay.accept(address)
                        is Either.Left -> showValidationCartErrorDialogRelay.accept(address)
                    }
                    // Runs after both outcomes, so a rejected change also hides the progress
                    // indicator. A new confirm cancels a pending check through switchMapSingle.
                    confirmButtonProgressVisibleRelay.accept(false)
                }

        /**
         * Each accepted address is saved through authentication. switchMap drops an older save
         * when a new address arrives.
         */
        disposables += changeAddressRelay.switchMap(authentication::setCurrentAddress)
                .observeOn(scheduler)
                .map {
                    when {
                        // Example: opened for a result with popBackOnSuccess also true, the screen
                        // navigates Back, not Return.
                        popBackOnSuccess -> AddressSelectionNavigation.Back
                        startedForResult -> AddressSelectionNavigation.Return
                        else -> AddressSelectionNavigation.Restaurants
                    }
                }
                .observeOn(scheduler)
                .subscribe(navigateToRelay)

        // When the user confirms the pin in the modify state, go back to the edit state
        disposables += confirmButtonClickedWithMode.filter { it == Mode.MODIFY }
                .withLatestFrom(addressSelectedOptionRelay) { _, viewModel -> viewModel }
                .observeOn(scheduler)
                .subscribe {
                    // Confirming the pin keeps the dragged location as the new restore point,
                    // instead of undoing it as back does.
                    previousAddressViewModel = it
                    modeRelay.accept(Mode.EDIT)
                }

        // When the user clicks confirm in the edit mode, verify the chosen Address
        disposables += confirmButtonClickedWithMode.filter { it == Mode.EDIT }
                .withLatestFrom(instructionsTextChangedRelay.startWith("")) { _, instructions -> instructions.toString() }
                .withLatestFrom(addressSelectedOptionRelay.flatten(), unitTextRelay) { instructions, address, unit -> address.withUnit(unit.toString()).copy(instructions = instructions) }
                .observeOn(scheduler)
                .subscribe(verifyAddressRelay)

        /**
         * All four inputs must have emitted before any state exists. Until the first selection,
         * the button keeps its defaults: enabled, with normal style.
         */
        val buttonState = Observables.combineLatest(confirmButtonProgressVisibleRelay, modeRelay, addressSelectedOptionRelay, addressBarClearTextFlagRelay) { isLoading, mode, address, clearText ->
            when {
                // Loading wins over every other case. The disabled LOADING state still uses the
                // normal style.
                isLoading -> ButtonState.LOADING
                // A failed pin decode or a requested clear marks the button as an error in EDIT
                // and MODIFY, whatever the address.
                mode != Mode.START && clearText -> ButtonState.ERROR
                // A None selection, for example a restored None, gives EMPTY, which is disabled
                // with the error tint.
                address.isEmpty() -> ButtonState.EMPTY
                // Only EDIT blocks on a warning. In MODIFY, an address with a warning stays NORMAL
                // so the pin can still be saved.
                mode == Mode.EDIT && address.exists { it.addressWarning != AddressWarning.NONE } -> ButtonState.ERROR
                else -> ButtonState.NORMAL
            }
        }

        /**
         * Style and enabled flag come from the same state, so they always change together.
         */
        disposables += buttonState.map { it.style() }.observeOn(scheduler).subscribe(confirmButtonStyleRelay)
        disposables += buttonState.map { it.enabled() }.observeOn(scheduler).subscribe(confirmButtonEnabledRelay)

        /**
         * The failure flag outranks the mode. START always yields empty text.
         */
        disposables += Observables.combineLatest(addressSelectedOptionRelay, modeRelay, addressBarClearTextFlagRelay) { address, mode, failedToFetchAddress ->
            if (mode != Mode.START && failedToFetchAddress) {
                resources.getString(R.string.addrs_failed_fetch_address)
            } else when (mode) {
                // Example: an address with INVALID_RANGE asks for a single house or building
                // number instead of the confirm text.
                Mode.EDIT -> resources.getString(userTextForGeocodeWarning(address))
                Mode.MODIFY -> resources.getString(R.string.sm_save_pin_location)
                else -> ""
            }
        }.observeOn(scheduler).subscribe(confirmButtonTextRelay)

        /**
         * Runs after all wiring, so each analytics hook subscribes after the functional chains on
         * the same relays.
         */
        setUpAnalytics()
    }

    /**
     * Attaches an analytics event to each listed relay through trigger. The click relays pass only
     * Unit, and focus and address changes feed engagement events.
     */
    private fun setUpAnalytics() {
        addressBarGpsButtonClickedRelay.trigger(Event.Click.AddressBarGps)
        addressBarClearButtonClickedRelay.trigger(Event.Click.AddressBarClear)
        toolbarButtonClickedRelay.trigger(Event.Click.AddressSelectionToolbar)
        editPinButtonClickedRelay.trigger(Event.Click.AddressSelectionEditPin)
        confirmButtonClickedRelay.trigger(Event.Click.AddressSelectionConfirm)
        addressBarFocusRelay.trigger(GoogleTagManager.Engagement.TypeYourAddressClicked)
        changeAddressRelay.trigger(GoogleTagManager.Engagement.ConfirmAddressClicked)
    }


    private fun setupGpsButtonClicked(
        permissions: Permissions,
        scheduler: Scheduler,
        decodeCurrentLocation: () -> Observable<Either<LocationError, List<AddressEntry>>>
    ) {
        // A denied permission shows the disabled-location error. switchMap drops an in-flight
        // request or decode when the button is clicked again.
        disposables += addressBarGpsButtonClickedRelay.switchMap {
                    // Skips the prompt when permission is already granted. Otherwise it waits on
                    // the request's result, and a new click drops a pending request.
                    if (permissions.isAllowed(Permission.AccessLocation)) Observable.just(true) else permissions.request(Permission.AccessLocation)
                }
                .switchMap { granted -> if (granted) decodeCurrentLocation() else Observable.just(Either.Left(LocationError.Disabled)) }
                .observeOn(scheduler)
                .subscribe {
                    when (it) {
                        is Either.Right -> it.b.firstOrNull()?.let(addressBarRowSelectedRelay::accept)
                        is Either.Left -> {
                            showLocationErrorRelay.accept(it.a)
                            Timber.w("Failed to decode GPS location: %s", it.a)
                        }
                    }
                }
    }

    /**
     * Maps the selection to the confirm text shown in EDIT. None and warning-free addresses share
     * the plain confirm string.
     */
    internal fun userTextForGeocodeWarning(geocode: Option<Address>): Int
        = when (geocode) {
            is None -> R.string.fam_confirm_address
            is Some -> when (geocode.t.addressWarning) {
                // Example: INVALID_RANGE asks for one number, while INVALID_BUILDING_NUMBER asks
                // for a number that is missing.
                AddressWarning.INVALID_RANGE -> R.string.addrs_provide_single_house_building_number
                AddressWarning.INVALID_BUILDING_NUMBER -> R.string.addrs_provide_house_building_number
                AddressWarning.NONE -> R.string.fam_confirm_address
            }
        }

    /**
     * None counts as valid, so an empty selection never marks the bar invalid.
     */
    private fun isGeocodeValid(geocode: Option<Address>): Boolean = when (geocode) {
        is None -> true
        is Some -> geocode.t.addressWarning == AddressWarning.NONE
    }

    /** A picked entry with its coordinates and the geocoder's postal code; the id is left empty until the server stores it. */
    private fun AddressEntry.toAddress(coordinates: Coordinates, postalCode: String) = Address(
        id = "",
        shortAddress = address,
        city = city,
        province = province,
        postalCode = postalCode,
        instructions = null,
        coordinates = coordinates,
        address = getFullAddress(address, city, province)
    )

    /** A non-empty unit is added to the short address as " #unit" and into the full address. */
    private fun Address.withUnit(unit: String) =
        if (unit.isEmpty()) this else copy(shortAddress = "$shortAddress #$unit", address = injectUnitInFullAddress(address, unit))

    /**
     * Provides the first row text for a suggestion entry.
     */
    override fun getAddressText(addressEntry: AddressEntry) = addressEntry.address

    /**
     * Example: city "Toronto" and province "ON" give "Toronto, ON".
     */
    override fun getProvinceText(addressEntry: AddressEntry) = String.format(Locale.getDefault(), "%s, %s", addressEntry.city, addressEntry.province)

    /**
     * Outputs are exposed as Observable and inputs as Consumer, so the view only reads or only
     * writes each one.
     */
    override val mapIsVisible: Observable<Boolean> = mapIsVisibleRelay

    /** Binding signals **/
    // Relays
    override val addressBarFocus: Relay<Boolean> = addressBarFocusRelay

    /**
     * Each click reads the latest mode: it navigates away outside MODIFY and restores the previous
     * pin inside it.
     */
    override val toolbarButtonClicked: Consumer<Unit> = toolbarButtonClickedRelay

    /**
     * Each click emits MODIFY, which saves the current selection as the restore point.
     */
    override val editPinButtonClicked: Consumer<Unit> = editPinButtonClickedRelay

    /**
     * What a click does depends on the mode at that moment: verify in EDIT, keep the pin in
     * MODIFY, and nothing in START.
     */
    override val confirmButtonClicked: Consumer<Unit> = confirmButtonClickedRelay

    /**
     * Centers are decoded only in MODIFY. Repeated equal centers are ignored.
     */
    override val mapCenterChanged: Consumer<Location> = mapCenterChangedRelay

    /**
     * Only the latest text is read, when confirming in EDIT.
     */
    override val instructionsTextChanged: Consumer<CharSequence> = instructionsTextChangedRelay

    override val onBackPressed: Consumer<Unit> = onBackPressedRelay

    /**
     * Bypasses the cart check: an address pushed here is saved and navigated on directly.
     */
    override val changeAddress: Consumer<Address> = changeAddressRelay

    /**
     * Each read of this getter builds a new observeOn chain.
     */
    override val confirmButtonProgressVisible: Observable<Boolean> get() = confirmButtonProgressVisibleRelay.observeOn(scheduler)

    override val confirmButtonText: Observable<String> = confirmButtonTextRelay

    override val confirmButtonEnabled: Observable<Boolean> = confirmButtonEnabledRelay

    override val confirmButtonStyle: Observable<ButtonStyle> = confirmButtonStyleRelay

    // One shot events
    override val showValidationCartErrorDialog: Observable<Address> get() = showValidationCartErrorDialogRelay.observeOn(scheduler)

    // Regular relay

    override val toolbarTitle: Observable<String> = toolbarTitleRelay

    override val toolbarIcon: Observable<Int> = toolbarIconRelay

    override val backgroundColor: Observable<Int> = backgroundColorRelay

    override val mapIsDraggable: Observable<Boolean> = mapIsDraggableRelay

    override val hideKeyboard: Observable<Unit> = hideKeyboardRelay

    /**
     * A PublishRelay, so a navigation target is lost if nobody is subscribed when it is emitted.
     */
    override val navigateTo: Observable<AddressSelectionNavigation> = navigateToRelay

    // State binding Relays
    override val currentAddress: Relay<Address> = currentAddressRelay

    override val addressSelected: Relay<AddressEntry> = addressSelectedRelay

    override val addressBarText: Relay<CharSequence> = addressBarTextRelay

    /**
     * The view writes the typed unit here, and the EDIT confirm reads its latest value.
     */
    override val unitText: Relay<CharSequence> = unitTextRelay

    override val addressBarValid: Relay<Boolean> = addressBarValidRelay

    /**
     * Each Unit the view sends raises the clear-text flag.
     */
    override val addressBarClearText: Relay<Unit> = addressBarClearTextRelay

    override val addressBarClearButtonVisible: Observable<Boolean> = addressBarClearBtnVisibleRelay

    override val addressBarMagnifierIconVisible: Observable<Boolean> = addressBarMagnifierVisibleRelay

    override val addressBarGpsButtonClicked: Consumer<Unit> = addressBarGpsButtonClickedRelay

    override val addressBarClearButtonClicked: Consumer<Unit> = addressBarClearButtonClickedRelay

    /**
     * Triggers a location decode only when permission is already granted.
     */
    override val fetchGpsIfPermitted: Consumer<Unit> = fetchGpsIfPermittedRelay

    override val addressBarListVisible: Observable<Boolean> = addressBarListVisibleRelay

    /**
     * Each entry pushed here is reverse-decoded into a selection, and a newer pick drops an older
     * pending decode.
     */
    override val addressBarRowSelected: Consumer<AddressEntry> = addressBarRowSelectedRelay

    override val addressBarEntries: Observable<List<AddressEntry>> = addressBarEntriesRelay

    override val decodeCoordinatesIsLoading: Observable<Boolean> = decodeCoordinatesIsLoadingRelay

    override val decodeCurrentLocationIsLoading: Observable<Boolean> = decodeCurrentLocationIsLoadingRelay

    /**
     * Shows Unknown for failed row decodes, and Disabled or the decoder's error for GPS failures.
     */
    override val showLocationError: Observable<LocationError> = showLocationErrorRelay
}

// A reverse geocode names one place: offered as address rows, it is one entry (its street address, no unit).
private fun Geocode.toAddressEntries() = listOf(AddressEntry(shortAddress, city, province, country, null))
