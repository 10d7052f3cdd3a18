package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.some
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

/**
 * The older address selection screen, on Geocode selections; the mode and button pieces are the
 * helpers of this package (OptionToMode, ButtonStateCombiner, ModeEditHandler, ...).
 */
class AddressSelectionViewModelImpl(
    resources: Resources,
    permissions: Permissions,
    locations: Locations,
    authentication: Authentication,
    orderManager: OrderManager,
    preferences: Preferences,
    val scheduler: Scheduler,
    startedForResult: Boolean,
    popBackOnSuccess: Boolean
) : AddressSelectionViewModel() {

    companion object {
        const val DEBOUNCE_TIME = 300L
    }

    enum class Mode {
        START, EDIT, MODIFY
    }

    /**
     * Only NORMAL enables the button; LOADING looks like NORMAL but is disabled.
     */
    enum class ButtonState {
        LOADING, ERROR, NORMAL, EMPTY;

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

    /** Restore point for leaving MODIFY without saving. */
    internal var previousAddressViewModel: Option<Geocode> = None

    internal val modeRelay = BehaviorRelay.createDefault(Mode.START)
    internal val addressSelectedRelay = PublishRelay.create<Option<Geocode>>()
    internal val decodeCoordinatesIsLoadingRelay = BehaviorRelay.createDefault(false)
    internal val decodeCurrentLocationIsLoadingRelay = BehaviorRelay.createDefault(false)

    private val currentAddressRelay = BehaviorRelay.createDefault<Option<Geocode>>(None)
    private val fetchGpsIfPermittedRelay = PublishRelay.create<Unit>()
    private val backgroundColorRelay = BehaviorRelay.create<Int>()
    private val mapIsVisibleRelay = BehaviorRelay.createDefault(false)
    private val mapIsDraggableRelay = BehaviorRelay.createDefault(false)
    private val showLocationErrorRelay = PublishRelay.create<LocationError>()
    private val mapCenterChangedRelay = PublishRelay.create<Coordinates>()
    private val toolbarIconRelay = BehaviorRelay.create<Int>()
    private val toolbarTitleRelay = BehaviorRelay.create<String>()
    private val toolbarButtonClickedRelay = PublishRelay.create<Unit>()
    private val editPinButtonClickedRelay = PublishRelay.create<Unit>()
    private val confirmButtonClickedRelay = PublishRelay.create<Unit>()
    private val confirmButtonTextRelay = BehaviorRelay.create<String>()
    private val confirmButtonEnabledRelay = BehaviorRelay.createDefault(true)
    private val confirmButtonStyleRelay = BehaviorRelay.createDefault(NormalButtonState().style())
    private val confirmButtonProgressVisibleRelay = BehaviorRelay.createDefault(false)
    private val addressBarGpsButtonClickedRelay = PublishRelay.create<Unit>()
    private val addressBarFocusRelay = BehaviorRelay.createDefault(false)
    private val addressBarListVisibleRelay = BehaviorRelay.createDefault(false)
    private val addressBarTextRelay = BehaviorRelay.createDefault("")
    private val instructionsTextChangedRelay = BehaviorRelay.createDefault("")
    private val navigateToRelay = PublishRelay.create<AddressSelectionNavigation>()
    private val addressBarValidRelay = BehaviorRelay.createDefault(true)
    private val addressBarRowSelectedRelay = PublishRelay.create<AddressEntry>()
    private val addressBarEntriesRelay = BehaviorRelay.createDefault<List<AddressEntry>>(listOf())
    private val addressBarMagnifierIconVisibleRelay = BehaviorRelay.createDefault(true)
    private val addressBarClearButtonVisibleRelay = BehaviorRelay.createDefault(false)
    /** True once the bar was cleared (by the user or a failed pin decode), false on a selection. */
    private val addressBarClearTextRelay = BehaviorRelay.createDefault(false)
    private val addressBarClearButtonClickedRelay = PublishRelay.create<Unit>()
    private val hideKeyboardRelay = PublishRelay.create<Unit>()
    private val showValidationCartErrorDialogRelay = PublishRelay.create<Address>()
    private val changeAddressRelay = PublishRelay.create<Address>()
    private val onBackPressedRelay = PublishRelay.create<Unit>()

    init {
        // A selection becomes the current address and fills the bar with its short form.
        disposables += addressSelectedRelay.observeOn(scheduler).subscribe(currentAddressRelay)
        disposables += addressSelectedRelay.flatten().observeOn(scheduler).subscribe {
            addressBarClearTextRelay.accept(false)
            addressBarTextRelay.accept(it.getShortAddress())
            addressBarListVisibleRelay.accept(false)
            hideKeyboardRelay.accept(Unit)
        }

        disposables += addressBarFocusRelay.filter { !it }.observeOn(scheduler).subscribe { hideKeyboardRelay.accept(Unit) }

        disposables += currentAddressRelay.map(GeocodeEmptyCheck).distinctUntilChanged()
                .observeOn(scheduler).subscribe(addressBarMagnifierIconVisibleRelay)

        disposables += Observables.combineLatest(currentAddressRelay, addressBarListVisibleRelay) { address, listVisible ->
            listVisible || address.fold({ true }, { it.warning.isEmpty() })
        }.distinctUntilChanged().observeOn(scheduler).subscribe(addressBarValidRelay)

        disposables += addressBarTextRelay.map { it.isNotEmpty() }.distinctUntilChanged()
                .observeOn(scheduler).subscribe(addressBarClearButtonVisibleRelay)

        disposables += addressBarClearButtonClickedRelay.observeOn(scheduler).subscribe {
            addressBarTextRelay.accept("")
            addressBarClearTextRelay.accept(true)
            addressBarFocusRelay.accept(true)
        }

        // Typing searches near the exact location (or the saved address) once the text differs
        // from the current address; the current address is dropped first.
        disposables += addressBarTextRelay.debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS, scheduler)
                .withLatestFrom(currentAddressRelay, preferences.currentAddress) { text, geocode, saved -> Triple(text, geocode, saved) }
                .filter(AddressChangedPredicate)
                .doOnNext { currentAddressRelay.accept(None) }
                .switchMapSingle(AddressCoordinatesLookup(locations))
                .switchMap(AddressEntriesLookup(locations))
                .observeOn(scheduler)
                .subscribe {
                    when (it) {
                        is Either.Right -> addressBarEntriesRelay.accept(it.b)
                        is Either.Left -> addressBarEntriesRelay.accept(listOf())
                    }
                }

        disposables += Observables.combineLatest(addressBarFocusRelay, addressBarEntriesRelay) { focused, entries -> focused to entries }
                .map(HasFocusAndAddresses)
                .observeOn(scheduler)
                .subscribe(addressBarListVisibleRelay)

        // A picked row is geocoded.
        val decodeAddress = DecodeAddressFunction(locations)
        disposables += addressBarRowSelectedRelay.doOnNext { decodeCoordinatesIsLoadingRelay.accept(true) }
                .switchMap { decodeAddress(it) }
                .doOnNext { decodeCoordinatesIsLoadingRelay.accept(false) }
                .observeOn(scheduler)
                .subscribe {
                    when (it) {
                        is Either.Right -> addressSelectedRelay.accept(it.b.some())
                        is Either.Left -> showLocationErrorRelay.accept(it.a)
                    }
                }

        val decodeCurrentLocation = CurrentLocationDecoder(this, locations)
        disposables += addressBarGpsButtonClickedRelay.switchMap(LocationPermissionGate(permissions))
                .switchMap(LocationResultMapper(decodeCurrentLocation))
                .observeOn(scheduler)
                .subscribe {
                    when (it) {
                        is Either.Right -> addressSelectedRelay.accept(it.b.some())
                        is Either.Left -> showLocationErrorRelay.accept(it.a)
                    }
                }

        // Silent fetch: no permission prompt, errors are only logged.
        disposables += fetchGpsIfPermittedRelay.filter(LocationPermissionPredicate(permissions))
                .switchMap(DecodeCurrentLocationMapper(decodeCurrentLocation))
                .observeOn(scheduler)
                .subscribe {
                    when (it) {
                        is Either.Right -> addressSelectedRelay.accept(it.b.some())
                        is Either.Left -> Timber.w("Failed to decode GPS location: %s", it.a)
                    }
                }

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

        // Outside MODIFY the toolbar and back close the screen; in MODIFY they restore the saved
        // address and return to EDIT.
        val toolbarEvent = toolbarButtonClickedRelay.withLatestFrom(modeRelay).map(ToolbarClickedMode).share()
        disposables += toolbarEvent.filter(NotModifyModeFilter).map(BackOnModeMapper).subscribe(navigateToRelay)
        disposables += toolbarEvent.filter(ModifyModeFilter).subscribe(ModeEditHandler(this))

        val backEvent = onBackPressedRelay.withLatestFrom(modeRelay).map(BackPressedMode).share()
        disposables += backEvent.filter(NotModifyModePredicate).map(BackOnModeSelectionMapper).subscribe(navigateToRelay)
        disposables += backEvent.filter(ModifyModePredicate).subscribe(EditModeConsumer(this))

        // A defined address moves START to EDIT (and none back to START), except while in MODIFY.
        disposables += currentAddressRelay.withLatestFrom(modeRelay)
                .filter(NotModifyFilter)
                .map(OptionToMode)
                .observeOn(scheduler)
                .subscribe(modeRelay)

        // Focusing the bar abandons pin editing.
        disposables += addressBarFocusRelay.withLatestFrom(modeRelay)
                .filter(FocusedModifyFilter)
                .map(AlwaysEditMapper)
                .observeOn(scheduler)
                .subscribe(modeRelay)

        // Entering MODIFY remembers the address to restore.
        disposables += editPinButtonClickedRelay.doOnNext { previousAddressViewModel = currentAddressRelay.value ?: None }
                .map(ModifyModeMapper)
                .observeOn(scheduler)
                .subscribe(modeRelay)

        // Dragging the map in MODIFY geocodes the new centre.
        disposables += mapCenterChangedRelay.distinctUntilChanged().withLatestFrom(modeRelay)
                .filter(CoordinatesModifyFilter)
                .switchMap(CoordinatesGeocoder(CoordinatesDecoder(this, locations)))
                .observeOn(scheduler)
                .subscribe {
                    when (it) {
                        is Either.Right -> ModifyModeConsumer(this)(it.b)
                        is Either.Left -> when (it.a) {
                            LocationError.Unknown -> addressBarClearTextRelay.accept(true)
                            else -> Timber.d("Failed to decode location: %s", it.a)
                        }
                    }
                }

        disposables += Observables.combineLatest(decodeCoordinatesIsLoadingRelay, decodeCurrentLocationIsLoadingRelay) { a, b -> a || b }
                .observeOn(scheduler)
                .subscribe(confirmButtonProgressVisibleRelay)

        val confirmedMode = confirmButtonClickedRelay.withLatestFrom(modeRelay).map(ConfirmedMode).share()
        // Confirming the pin keeps it and returns to EDIT.
        disposables += confirmedMode.filter(ModifyModePredicate).observeOn(scheduler).subscribe {
            previousAddressViewModel = currentAddressRelay.value ?: None
            modeRelay.accept(Mode.EDIT)
        }
        // Confirming in EDIT checks the address against the cart before changing it.
        val verifyAddressChange = AddressChangeVerifier(orderManager)
        disposables += confirmedMode.filter(IsEditMode)
                .withLatestFrom(instructionsTextChangedRelay, currentAddressRelay.flatten()) { _, instructions, geocode -> instructions to geocode }
                .map(AddressBuilder)
                .doOnNext { confirmButtonProgressVisibleRelay.accept(true) }
                .switchMapSingle { address -> verifyAddressChange(address).map { result -> address to result } }
                .observeOn(scheduler)
                .subscribe { (address, result) ->
                    when (result) {
                        is Either.Right -> changeAddressRelay.accept(address)
                        is Either.Left -> showValidationCartErrorDialogRelay.accept(address)
                    }
                    confirmButtonProgressVisibleRelay.accept(false)
                }

        disposables += changeAddressRelay.switchMap(CurrentAddressSetter(authentication))
                .map {
                    when {
                        popBackOnSuccess -> AddressSelectionNavigation.Back
                        startedForResult -> AddressSelectionNavigation.Return
                        else -> AddressSelectionNavigation.Restaurants
                    }
                }
                .observeOn(scheduler)
                .subscribe(navigateToRelay)

        val buttonState = Observable.combineLatest(confirmButtonProgressVisibleRelay, modeRelay, currentAddressRelay, addressBarClearTextRelay,
                ButtonStateCombiner<Boolean, Mode, Option<Geocode>, Boolean, ButtonState>())
        disposables += buttonState.map(ButtonStyleSelector).observeOn(scheduler).subscribe(confirmButtonStyleRelay)
        disposables += buttonState.map(ButtonEnabledSelector).observeOn(scheduler).subscribe(confirmButtonEnabledRelay)

        disposables += Observables.combineLatest(currentAddressRelay, modeRelay) { geocode, mode ->
            when (mode) {
                Mode.EDIT -> resources.getString(textForGeocodeWarning(geocode))
                Mode.MODIFY -> resources.getString(R.string.sm_save_pin_location)
                Mode.START -> resources.getString(ConfirmAddressText())
            }
        }.observeOn(scheduler).subscribe(confirmButtonTextRelay)

        addressBarGpsButtonClickedRelay.trigger(Event.Click.AddressBarGps)
        addressBarClearButtonClickedRelay.trigger(Event.Click.AddressBarClear)
        toolbarButtonClickedRelay.trigger(Event.Click.AddressSelectionToolbar)
        editPinButtonClickedRelay.trigger(Event.Click.AddressSelectionEditPin)
        confirmButtonClickedRelay.trigger(Event.Click.AddressSelectionConfirm)
        addressBarFocusRelay.filter { it }.trigger(GoogleTagManager.Engagement.TypeYourAddressClicked)
        changeAddressRelay.trigger(GoogleTagManager.Engagement.ConfirmAddressClicked)
    }

    /** No geocode, or one without a warning, gives the confirm text. */
    private fun textForGeocodeWarning(geocode: Option<Geocode>): Int = when (geocode) {
        is None -> ConfirmAddressText()
        is Some -> geocode.t.warning.fold({ ConfirmAddressText() }) {
            when (it) {
                GeocodeWarning.INVALID_RANGE -> R.string.addrs_provide_single_house_building_number
                GeocodeWarning.INVALID_BUILDING_NUMBER -> R.string.addrs_provide_house_building_number
            }
        }
    }

    override val currentAddress: Relay<Option<Geocode>> = currentAddressRelay
    override val addressSelected: Relay<Option<Geocode>> = addressSelectedRelay
    override val fetchGpsIfPermitted: Consumer<Unit> = fetchGpsIfPermittedRelay
    override val backgroundColor: Observable<Int> = backgroundColorRelay
    override val mapIsVisible: Observable<Boolean> = mapIsVisibleRelay
    override val decodeCoordinatesIsLoading: Observable<Boolean> = decodeCoordinatesIsLoadingRelay
    override val decodeCurrentLocationIsLoading: Observable<Boolean> = decodeCurrentLocationIsLoadingRelay
    override val showLocationError: Observable<LocationError> = showLocationErrorRelay
    override val mapCenterChanged: Consumer<Coordinates> = mapCenterChangedRelay
    override val mapIsDraggable: Observable<Boolean> = mapIsDraggableRelay
    override val toolbarIcon: Observable<Int> = toolbarIconRelay
    override val toolbarTitle: Observable<String> = toolbarTitleRelay
    override val toolbarButtonClicked: Consumer<Unit> = toolbarButtonClickedRelay
    override val editPinButtonClicked: Consumer<Unit> = editPinButtonClickedRelay
    override val confirmButtonClicked: Consumer<Unit> = confirmButtonClickedRelay
    override val confirmButtonText: Observable<String> = confirmButtonTextRelay
    override val confirmButtonEnabled: Observable<Boolean> = confirmButtonEnabledRelay
    override val confirmButtonStyle: Observable<ButtonStyle> = confirmButtonStyleRelay
    override val confirmButtonProgressVisible: Observable<Boolean> = confirmButtonProgressVisibleRelay
    override val addressBarGpsButtonClicked: Consumer<Unit> = addressBarGpsButtonClickedRelay
    override val addressBarFocus: Relay<Boolean> = addressBarFocusRelay
    override val addressBarListVisible: Observable<Boolean> = addressBarListVisibleRelay
    override val addressBarText: Relay<String> = addressBarTextRelay
    override val instructionsTextChanged: Consumer<String> = instructionsTextChangedRelay
    override val navigateTo: Observable<AddressSelectionNavigation> = navigateToRelay
    override val addressBarValid: Relay<Boolean> = addressBarValidRelay
    override val addressBarRowSelected: Consumer<AddressEntry> = addressBarRowSelectedRelay
    override val addressBarEntries: Observable<List<AddressEntry>> = addressBarEntriesRelay
    override val addressBarMagnifierIconVisible: Observable<Boolean> = addressBarMagnifierIconVisibleRelay
    override val addressBarClearButtonVisible: Observable<Boolean> = addressBarClearButtonVisibleRelay
    override val addressBarClearText: Relay<Boolean> = addressBarClearTextRelay
    override val addressBarClearButtonClicked: Consumer<Unit> = addressBarClearButtonClickedRelay
    override val hideKeyboard: Observable<Unit> = hideKeyboardRelay
    override val showValidationCartErrorDialog: Observable<Address> = showValidationCartErrorDialogRelay
    override val changeAddress: Consumer<Address> = changeAddressRelay
    override val onBackPressed: Consumer<Unit> = onBackPressedRelay

    override fun getAddressText(entry: AddressEntry) = entry.address

    /** Formats as "city, province", e.g. "Winnipeg, MB". */
    override fun getProvinceText(entry: AddressEntry) = String.format(Locale.getDefault(), "%s, %s", entry.city, entry.province)
}
