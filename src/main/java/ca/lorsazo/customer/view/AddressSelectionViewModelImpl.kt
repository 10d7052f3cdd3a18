package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.AddressEntry
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.Geocode
import ca.lorsazo.customer.model.GeocodeWarning
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.LocationError
import ca.lorsazo.customer.services.Locations
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Permissions
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.Event
import ca.lorsazo.customer.services.analytics.GoogleTagManager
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

class AddressSelectionViewModelImpl(
    resources: Resources,
    permissions: Permissions,
    locations: Locations,
    account: Authentication,
    orderManager: OrderManager,
    preferences: Preferences,
    val scheduler: Scheduler,
    startedForResult: Boolean,
    popBackOnSuccess: Boolean
) : AddressSelectionViewModel() {

    companion object {
        const val DEBOUNCE_TIME = 300L

        const val GPS_DELAY_TIME = 500L
    }

    private val fetchGpsIfPermittedRelay = PublishRelay.create<Unit>()
    private val verifyAddressRelay = PublishRelay.create<Address>()

    /**
     * Restore point for leaving MODIFY without saving. Set on first selection, on entering MODIFY
     * and on confirming a pin.
     */
    internal var previousAddressViewModel: Option<Geocode> = None

    private val changeAddressRelay = PublishRelay.create<Address>()
    /**
     * None means no resolved address. It is cleared whenever the user types text that differs from
     * it.
     */
    private val currentAddressRelay = BehaviorRelay.createDefault<Option<Geocode>>(None)
    private val addressSelectedRelay = PublishRelay.create<Option<Geocode>>()

    /** UI state **/
    private val toolbarIconRelay = BehaviorRelay.create<Int>()
    private val toolbarTitleRelay = BehaviorRelay.create<String>()
    private val backgroundColorRelay = BehaviorRelay.create<Int>()

    private val addressBarTextRelay = BehaviorRelay.create<String>()
    private val addressBarValidRelay = BehaviorRelay.createDefault(true)
    private val addressBarFocusRelay = BehaviorRelay.createDefault(false)
    private val addressBarClearTextRelay = PublishRelay.create<Boolean>()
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
    private val mapCenterChangedRelay = PublishRelay.create<Coordinates>()
    private val instructionsTextChangedRelay = PublishRelay.create<String>()
    private val confirmButtonTextRelay = BehaviorRelay.create<String>()
    private val confirmButtonEnabledRelay = BehaviorRelay.createDefault(true)
    private val confirmButtonStyleRelay = BehaviorRelay.createDefault(ButtonState.NORMAL.style())
    internal val confirmButtonProgressVisibleRelay = BehaviorRelay.createDefault(false)
    internal val decodeCoordinatesIsLoadingRelay = BehaviorRelay.createDefault(false)
    internal val decodeCurrentLocationIsLoadingRelay = BehaviorRelay.createDefault(false)
    private val showLocationErrorRelay = PublishRelay.create<LocationError>()
    private val showValidationCartErrorDialogRelay = PublishRelay.create<Address>()
    private val hideKeyboardRelay = PublishRelay.create<Unit>()

    // Side effect of navigation from this page
    private val navigateToRelay = PublishRelay.create<AddressSelectionNavigation>()

    internal val modeRelay = BehaviorRelay.createDefault(Mode.START)

    enum class Mode {
        START, EDIT, MODIFY
    }

    /**
     * Only NORMAL enables the button; LOADING looks like NORMAL but is disabled.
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

    data class ButtonStyle(
            val textStyle: Int,
            val isTextAllCaps: Boolean,
            val background: Int
    )


    init {
        /**
         * Losing focus hides the keyboard.
         */
        disposables += addressBarFocusRelay.filter { !it }.observeOn(scheduler).subscribe {
            hideKeyboardRelay.accept(Unit)
        }

        /**
         * A defined selection also hides the keyboard.
         */
        disposables += addressSelectedRelay.flatten().observeOn(scheduler).subscribe {
            hideKeyboardRelay.accept(Unit)
        }

        /**
         * The bar counts as valid while suggestions are listed or the geocode has no warning. No
         * address counts as valid.
         */
        disposables += Observables.combineLatest(currentAddressRelay, addressBarListVisibleRelay) { address, listVisible ->
            listVisible || isGeocodeValid(address)
        }.distinctUntilChanged().observeOn(scheduler).subscribe(addressBarValidRelay)

        /**
         * Magnifier shows only while the bar is unfocused and valid.
         */
        disposables += Observables.combineLatest(addressBarFocusRelay, addressBarValidRelay) { focused, valid -> !focused && valid }
                .distinctUntilChanged()
                .observeOn(scheduler)
                .subscribe(addressBarMagnifierVisibleRelay)

        disposables += addressBarTextRelay.map { it.isNotEmpty() }
                .distinctUntilChanged()
                .observeOn(scheduler)
                .subscribe(addressBarClearBtnVisibleRelay)

        // Reset text & focus if clear button is clicked
        disposables += addressBarClearButtonClickedRelay.observeOn(scheduler).subscribe {
            // Focus is set back to true so the user can type immediately after clearing.
            addressBarTextRelay.accept("")
            addressBarFocusRelay.accept(true)
        }

        disposables += addressSelectedRelay.observeOn(scheduler).subscribe {
            addressBarClearBtnVisibleRelay.accept(true)
            addressBarListVisibleRelay.accept(false)
            // Overrides 149 right after a selection: an empty selection hides the magnifier even
            // though it counts as valid.
            addressBarMagnifierVisibleRelay.accept(it.isDefined() && isGeocodeValid(it))
        }

        /**
         * Typing is debounced by DEBOUNCE_TIME ms. Text equal to the current address's
         * shortAddress does not search, so filling the bar from a selection does not reopen
         * suggestions. Any other text clears the current address first. Both switch operators drop
         * a stale origin or autocomplete result when newer text arrives. Text is dropped until
         * preferences.currentAddress has emitted.
         */
        disposables += addressBarTextRelay.debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS, scheduler)
                .withLatestFrom(currentAddressRelay, preferences.currentAddress) { text, currentAddress, storedAddress ->
                    Triple(text, currentAddress, storedAddress)
                }
                // Skip the search when the text is the one of the current address
                .filter { (text, currentAddress, _) -> currentAddress.fold({ true }, { it.shortAddress != text }) }
                .doOnNext { currentAddressRelay.accept(None) }
                .switchMapSingle { (text, _, storedAddress) -> locations.searchOrigin(storedAddress).map { origin -> text to origin } }
                .switchMap { (text, origin) -> locations.autocomplete(text, origin) }
                .observeOn(scheduler)
                .subscribe {
                    // A failed search empties the list, which also hides it (see 189).
                    when (it) {
                        is Either.Right -> addressBarEntriesRelay.accept(it.b)
                    // TODO: Better error handling
                        is Either.Left -> addressBarEntriesRelay.accept(listOf())
                    }
                }

        /**
         * The suggestion list needs focus and at least one entry.
         */
        disposables += Observables.combineLatest(addressBarFocusRelay, addressBarEntriesRelay) { focused, entries ->
            focused && entries.isNotEmpty()
        }
                .observeOn(scheduler)
                .subscribe(addressBarListVisibleRelay)

        /**
         * Waits for both relays, and the clear-text relay is a PublishRelay, so nothing passes
         * until a selection has also pushed false at 209. After that, an address sets the text to
         * its short form, and a true flag (an Unknown decode error at 322) empties the bar for the
         * last selected address.
         */
        disposables += Observables.combineLatest(addressSelectedRelay, addressBarClearTextRelay)
                .observeOn(scheduler)
                .subscribe { (address, clearText) ->
                    currentAddressRelay.accept(address)
                    address.fold(
                            { },
                            {
                                addressBarTextRelay.accept(if (clearText) "" else it.shortAddress)
                                addressBarListVisibleRelay.accept(false)
                            }
                    )
                }

        // Reset the clear text flag on every selection
        disposables += addressSelectedRelay.map { false }
                .observeOn(scheduler)
                .subscribe(addressBarClearTextRelay)

        // Geocode a row which was selected by the user
        disposables += addressBarRowSelectedRelay.doOnNext { decodeCoordinatesIsLoadingRelay.accept(true) }
                .switchMap(locations::decodeAddressEntry)
                .doOnNext { decodeCoordinatesIsLoadingRelay.accept(false) }
                .observeOn(scheduler)
                .subscribe {
                    when (it) {
                        is Either.Right -> addressSelectedRelay.accept(Some(it.b))
                        is Either.Left -> {
                            showLocationErrorRelay.accept(it.a)
                            Timber.w("Failed to decode address: %s", it.a)
                        }
                    }
                }

        /**
         * A lambda, so each call gives a fresh stream with its own loading hooks. The flag turns
         * true on subscribe and false on the first result.
         */
        val decodeCurrentLocation: () -> Observable<Either<LocationError, Geocode>> = {
            locations.decodeCurrentLocation()
                    .doOnSubscribe { decodeCurrentLocationIsLoadingRelay.accept(true) }
                    .doOnNext { decodeCurrentLocationIsLoadingRelay.accept(false) }
        }

        setupGpsButtonClicked(permissions, scheduler, decodeCurrentLocation)

        /**
         * Silent GPS fetch: no permission prompt and errors are only logged, unlike the GPS button
         * at 421.
         */
        disposables += fetchGpsIfPermittedRelay.filter { permissions.hasLocationPermission() }
                .switchMap { decodeCurrentLocation() }
                .observeOn(scheduler)
                .subscribe {
                    when (it) {
                        is Either.Right -> addressSelectedRelay.accept(Some(it.b))
                        is Either.Left -> Timber.w("Failed to decode GPS location: %s", it.a)
                    }
                }

        /**
         * distinctUntilChanged avoids re-pushing the same UI when a mode is re-accepted, e.g. EDIT
         * from both 368 and 293.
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
         * Shared, so both filters below read the mode from one withLatestFrom. Outside MODIFY the
         * toolbar closes the screen; in MODIFY it leaves pin editing instead.
         */
        val toolbarEvent = toolbarButtonClickedRelay.withLatestFrom(modeRelay).map { (_, mode) -> mode }.share()
        disposables += toolbarEvent.filter { it != Mode.MODIFY }.map { AddressSelectionNavigation.Close }.subscribe(navigateToRelay)
        disposables += toolbarEvent.filter { it == Mode.MODIFY }.subscribe {
            // Restores the address saved on entering MODIFY, undoing any pin drags decoded since,
            // then returns to EDIT.
            addressSelectedRelay.accept(previousAddressViewModel)
            modeRelay.accept(Mode.EDIT)
        }

        val backEvent = onBackPressedRelay.withLatestFrom(modeRelay).map { (_, mode) -> mode }.share()
        disposables += backEvent.filter { it != Mode.MODIFY }.map { AddressSelectionNavigation.Close }.subscribe(navigateToRelay)
        /**
         * Back behaves the same as the toolbar button: restore and return to EDIT in MODIFY, close
         * otherwise.
         */
        disposables += backEvent.filter { it == Mode.MODIFY }.subscribe {
            addressSelectedRelay.accept(previousAddressViewModel)
            modeRelay.accept(Mode.EDIT)
        }


        /**
         * The first defined address moves START to EDIT. No subscription here moves the mode back
         * to START.
         */
        disposables += currentAddressRelay.withLatestFrom(modeRelay)
                .filter { (address, mode) -> mode == Mode.START && address.isDefined() }
                .map { Mode.EDIT }
                .observeOn(scheduler)
                .subscribe(modeRelay)

        /**
         * Focusing the address bar abandons pin editing without restoring the saved address.
         */
        disposables += addressBarFocusRelay.withLatestFrom(modeRelay)
                .filter { (focused, mode) -> focused && mode == Mode.MODIFY }
                .map { Mode.EDIT }
                .observeOn(scheduler)
                .subscribe(modeRelay)

        /** Remember the selected address whenever the modify state is entered */
        disposables += modeRelay.withLatestFrom(addressSelectedRelay) { mode, viewModel -> mode to viewModel }
                .observeOn(scheduler)
                .subscribe { (mode, address) ->
                    if (mode == Mode.MODIFY) {
                        previousAddressViewModel = address
                    }
                }

        val decodeCoordinates: (Coordinates) -> Observable<Either<LocationError, Geocode>> = { coordinates ->
            locations.decodeCoordinates(coordinates)
                    .doOnSubscribe { decodeCoordinatesIsLoadingRelay.accept(true) }
                    .doOnNext { decodeCoordinatesIsLoadingRelay.accept(false) }
        }
        /** Map decode logic */
        disposables += mapCenterChangedRelay.distinctUntilChanged().withLatestFrom(modeRelay) { coords, mode -> coords to mode }
                .filter { (_, mode) -> mode == Mode.MODIFY } // Detect map movement in the modify state
                .switchMap { (coords, _) -> decodeCoordinates(coords) }
                .observeOn(scheduler)
                .subscribe {
                    when (it) {
                        is Either.Right -> addressSelectedRelay.accept(Some(it.b))
                        is Either.Left -> when (it.a) {
                            // Only Unknown is shown to the user, by raising the clear-text flag.
                            // That empties the bar and turns the button into the failed-fetch
                            // error. Other errors are only logged.
                            LocationError.Unknown -> addressBarClearTextRelay.accept(true)
                            else -> Timber.d("Failed to decode location: %s", it.a)
                        }
                    }
                }


        /**
         * Spinner shows while either decode runs. Cart validation also writes this relay directly,
         * so whichever writes last wins.
         */
        disposables += Observables.combineLatest(decodeCoordinatesIsLoadingRelay, decodeCurrentLocationIsLoadingRelay) { a, b -> a to b }
                .map { (a, b) -> a || b }
                .observeOn(scheduler)
                .subscribe(confirmButtonProgressVisibleRelay)

        disposables += editPinButtonClickedRelay.map { Mode.MODIFY }
                .observeOn(scheduler)
                .subscribe(modeRelay)

        // Remember the first selected address
        disposables += addressSelectedRelay.take(1).observeOn(scheduler).subscribe {
            previousAddressViewModel = it
        }

        val confirmButtonClickedWithMode = confirmButtonClickedRelay.withLatestFrom(modeRelay).map { (_, mode) -> mode }.share()
        /** Validate the address against the cart before changing it */
        disposables += verifyAddressRelay.doOnNext { confirmButtonProgressVisibleRelay.accept(true) }
                .switchMapSingle(orderManager::validateCartAddress)
                .observeOn(scheduler)
                .subscribe {
                    when (it) {
                        is Either.Right -> changeAddressRelay.accept(it.b)
                        is Either.Left -> showValidationCartErrorDialogRelay.accept(it.a.address)
                    }
                    confirmButtonProgressVisibleRelay.accept(false)
                }

        /**
         * Every completed change becomes navigation, whatever its result. Addresses pushed through
         * getChangeAddress skip cart validation.
         */
        disposables += changeAddressRelay.switchMap(account::changeAddress)
                .observeOn(scheduler)
                .map { AddressSelectionNavigation.AddressChanged(popBackOnSuccess = popBackOnSuccess, startedForResult = startedForResult) }
                .observeOn(scheduler)
                .subscribe(navigateToRelay)

        // When the user confirms the pin in the modify state, go back to the edit state
        disposables += confirmButtonClickedWithMode.filter { it == Mode.MODIFY }
                .withLatestFrom(addressSelectedRelay) { _, viewModel -> viewModel }
                .observeOn(scheduler)
                .subscribe {
                    previousAddressViewModel = it
                    modeRelay.accept(Mode.EDIT)
                }

        // When the user clicks confirm in the edit mode, verify the chosen Address
        disposables += confirmButtonClickedWithMode.filter { it == Mode.EDIT }
                .withLatestFrom(instructionsTextChangedRelay.startWith("")) { _, instructions -> instructions }
                .withLatestFrom(addressSelectedRelay.flatten())
                .map { (instructions, geocode) -> geocode.toAddress(instructions) }
                .observeOn(scheduler)
                .subscribe(verifyAddressRelay)

        /**
         * Order matters: loading wins over everything; the failed-fetch flag only counts outside
         * START; a missing address gives EMPTY; a geocode warning blocks confirming only in EDIT,
         * so a pin with a warning can still be saved in MODIFY.
         */
        val buttonState = Observables.combineLatest(confirmButtonProgressVisibleRelay, modeRelay, addressSelectedRelay, addressBarClearTextRelay) { isLoading, mode, address, clearText ->
            when {
                isLoading -> ButtonState.LOADING
                mode != Mode.START && clearText -> ButtonState.ERROR
                address.isEmpty() -> ButtonState.EMPTY
                mode == Mode.EDIT && address.exists { it.warning.isDefined() } -> ButtonState.ERROR
                else -> ButtonState.NORMAL
            }
        }

        disposables += buttonState.map { it.style() }.observeOn(scheduler).subscribe(confirmButtonStyleRelay)
        disposables += buttonState.map { it.enabled() }.observeOn(scheduler).subscribe(confirmButtonEnabledRelay)

        /**
         * failedToFetchAddress is the clear-text flag raised at 322.
         */
        disposables += Observables.combineLatest(addressSelectedRelay, modeRelay, addressBarClearTextRelay) { address, mode, failedToFetchAddress ->
            if (mode != Mode.START && failedToFetchAddress) {
                resources.getString(R.string.addrs_failed_fetch_address)
            } else when (mode) {
                // EDIT shows the geocode's warning text, or the plain confirm text when there is
                // none.
                Mode.EDIT -> resources.getString(userTextForGeocodeWarning(address))
                Mode.MODIFY -> resources.getString(R.string.sm_save_pin_location)
                else -> ""
            }
        }.observeOn(scheduler).subscribe(confirmButtonTextRelay)

        setUpAnalytics()
    }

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
        decodeCurrentLocation: () -> Observable<Either<LocationError, Geocode>>
    ) {
        // Denied permission results are filtered out. switchMap drops an in-flight request or
        // decode when the button is clicked again.
        disposables += addressBarGpsButtonClickedRelay.switchMap { permissions.requestLocationPermission().filter { granted -> granted } }
                .switchMap { decodeCurrentLocation() }
                .observeOn(scheduler)
                .subscribe {
                    when (it) {
                        is Either.Right -> addressSelectedRelay.accept(Some(it.b))
                        is Either.Left -> {
                            showLocationErrorRelay.accept(it.a)
                            Timber.w("Failed to decode GPS location: %s", it.a)
                        }
                    }
                }
    }

    /**
     * No geocode, or one without a warning, gives the confirm text. Each warning maps to a prompt
     * for a house or building number.
     */
    private fun userTextForGeocodeWarning(geocode: Option<Geocode>): Int
        = when (geocode) {
            is None -> R.string.fam_confirm_address
            is Some -> geocode.t.warning.map {
                when (it) {
                    GeocodeWarning.INVALID_RANGE -> R.string.addrs_provide_single_house_building_number
                    GeocodeWarning.INVALID_BUILDING_NUMBER -> R.string.addrs_provide_house_building_number
                }
            }.getOrElse { R.string.fam_confirm_address }
        }

    /**
     * No geocode counts as valid so an empty bar is not flagged.
     */
    private fun isGeocodeValid(geocode: Option<Geocode>): Boolean = when (geocode) {
        is None -> true
        is Some -> geocode.t.warning.isEmpty()
    }

    override fun getAddressText(entry: AddressEntry) = entry.address

    /**
     * Formats as "city, province", e.g. "Winnipeg, MB".
     */
    override fun getProvinceText(entry: AddressEntry) = String.format(Locale.getDefault(), "%s, %s", entry.city, entry.province)

    override fun getMapIsVisible(): Observable<Boolean> = mapIsVisibleRelay

    /** Binding signals **/
    // Relays
    override fun getAddressBarFocus(): Relay<Boolean> = addressBarFocusRelay

    override fun getToolbarButtonClicked(): Consumer<Unit> = toolbarButtonClickedRelay

    override fun getEditPinButtonClicked(): Consumer<Unit> = editPinButtonClickedRelay

    override fun getConfirmButtonClicked(): Consumer<Unit> = confirmButtonClickedRelay

    override fun getMapCenterChanged(): Consumer<Coordinates> = mapCenterChangedRelay

    override fun getInstructionsTextChanged(): Consumer<String> = instructionsTextChangedRelay

    override fun getOnBackPressed(): Consumer<Unit> = onBackPressedRelay

    override fun getChangeAddress(): Consumer<Address> = changeAddressRelay

    /**
     * Delivered on scheduler, since this relay is also written from the cart validation and decode
     * streams.
     */
    override fun getConfirmButtonProgressVisible(): Observable<Boolean> = confirmButtonProgressVisibleRelay.observeOn(scheduler)

    override fun getConfirmButtonText(): Observable<String> = confirmButtonTextRelay

    override fun getConfirmButtonEnabled(): Observable<Boolean> = confirmButtonEnabledRelay

    override fun getConfirmButtonStyle(): Observable<ButtonStyle> = confirmButtonStyleRelay

    // One shot events
    override fun getShowValidationCartErrorDialog(): Observable<Address> = showValidationCartErrorDialogRelay.observeOn(scheduler)

    // Regular relay

    override fun getToolbarTitle(): Observable<String> = toolbarTitleRelay

    override fun getToolbarIcon(): Observable<Int> = toolbarIconRelay

    override fun getBackgroundColor(): Observable<Int> = backgroundColorRelay

    override fun getMapIsDraggable(): Observable<Boolean> = mapIsDraggableRelay

    override fun getHideKeyboard(): Observable<Unit> = hideKeyboardRelay

    override fun getNavigateTo(): Observable<AddressSelectionNavigation> = navigateToRelay

    // State binding Relays
    override fun getCurrentAddress(): Relay<Option<Geocode>> = currentAddressRelay

    override fun getAddressSelected(): Relay<Option<Geocode>> = addressSelectedRelay

    override fun getAddressBarText(): Relay<String> = addressBarTextRelay

    override fun getAddressBarValid(): Relay<Boolean> = addressBarValidRelay

    override fun getAddressBarClearText(): Relay<Boolean> = addressBarClearTextRelay

    override fun getAddressBarClearButtonVisible(): Observable<Boolean> = addressBarClearBtnVisibleRelay

    override fun getAddressBarMagnifierIconVisible(): Observable<Boolean> = addressBarMagnifierVisibleRelay

    override fun getAddressBarGpsButtonClicked(): Consumer<Unit> = addressBarGpsButtonClickedRelay

    override fun getAddressBarClearButtonClicked(): Consumer<Unit> = addressBarClearButtonClickedRelay

    override fun getFetchGpsIfPermitted(): Consumer<Unit> = fetchGpsIfPermittedRelay

    override fun getAddressBarListVisible(): Observable<Boolean> = addressBarListVisibleRelay

    override fun getAddressBarRowSelected(): Consumer<AddressEntry> = addressBarRowSelectedRelay

    override fun getAddressBarEntries(): Observable<List<AddressEntry>> = addressBarEntriesRelay

    override fun getDecodeCoordinatesIsLoading(): Observable<Boolean> = decodeCoordinatesIsLoadingRelay

    override fun getDecodeCurrentLocationIsLoading(): Observable<Boolean> = decodeCurrentLocationIsLoadingRelay

    override fun getShowLocationError(): Observable<LocationError> = showLocationErrorRelay
}
