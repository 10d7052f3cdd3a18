/*
 * Backs a saved-addresses screen by wiring view inputs (clicks, change and delete requests)
 * through relays to observable outputs for the list, progress, dialogs and navigation. The init
 * block connects the pipelines once: clicking an address turns progress on, checks the order via
 * OrderManager, then either makes the address current or raises a cart-validation dialog. Becoming
 * current updates the displayed current address at once and also saves it through preferences.
 * Deletion runs through authentication, and its failures feed an error dialog. The address list
 * output combines the sorted addresses with the current address and builds header, address and add
 * rows.
 */
package ca.lorsazo.customer.features.address.ui.savedaddress

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.cart.model.ValidateCartAddressError
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.reactive.flattenLeft
import ca.lorsazo.customer.services.network.LegacyNetwork
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import rx.functions.Actions

class SavedAddressesViewModelImpl(
    val authentication: Authentication,
    val preferences: IAddressPreferences,
    val resources: Resources,
    val network: LegacyNetwork,
    val orderManager: OrderManager,
    val scheduler: Scheduler,
    val params: SavedAddressesParams
    ):
    SavedAddressesViewModel() {

    /**
     * Seeded with params.addresses sorted by address string, so the list can show before
     * customerLive emits. Each distinct customer later replaces it with that customer's addresses,
     * sorted the same way.
     */
    private val addressesRelay = BehaviorRelay.createDefault(params.addresses.sortedBy { it.address })
    private val addAddressClickedRelay = PublishRelay.create<Unit>()
    private val addressClickedRelay = PublishRelay.create<Address>()
    private val changeAddressRelay = PublishRelay.create<Address>()
    private val deleteAddressRelay = PublishRelay.create<Address>()
    private val deleteAddressClickedRelay = PublishRelay.create<Address>()
    private val showDeleteAddressDialogRelay = PublishRelay.create<Address>()
    private val showDeleteAddressErrorDialogRelay = PublishRelay.create<NetworkError>()
    /**
     * Starts at None so the combineLatest in addresses can emit before the preferences report a
     * current address.
     */
    private val currentAddressRelay = BehaviorRelay.createDefault<Option<Address>>(None)
    private val showValidationCartErrorDialogRelay = PublishRelay.create<Address>()
    private val validateCartRelay = BehaviorRelay.create<Address>()
    private val cartValidationResponseRelay =
        PublishRelay.create<Either<ValidateCartAddressError, Address>>()
    /**
     * A BehaviorRelay, so a view that subscribes late still gets the latest busy state.
     */
    private val progressRelay = BehaviorRelay.createDefault(false)
    private val navigateToRelay = PublishRelay.create<SavedAddressesNavigation>()

    init {
        disposables += preferences.getCurrentAddress().subscribe(currentAddressRelay)
        disposables += authentication.customerLive
            .distinctUntilChanged()
            .map { customer -> customer.addresses.sortedBy{ it.address } }
            .subscribe(addressesRelay)
        // A delete click only asks for confirmation. Deletion itself starts when the view sends
        // the address to deleteAddress.
        disposables += deleteAddressClickedRelay.subscribe(showDeleteAddressDialogRelay)
        disposables += addAddressClickedRelay
            .map { SavedAddressesNavigation.AddAddress }
            .observeOn(scheduler)
            .subscribe(navigateToRelay)
        // switchMapSingle drops a pending check when a newer click arrives, so only the latest
        // click's result comes through. Any Left from verifyAddressChange is replaced by
        // AddressError for the clicked address, so the original error detail is lost.
        disposables += addressClickedRelay
            .doOnNext { progressRelay.accept(true) }
            .switchMapSingle { address ->
                orderManager.verifyAddressChange(address)
                    .map<Either<ValidateCartAddressError, Address>> { either -> either.fold({ Either.Left(ValidateCartAddressError.AddressError(address)) }, { Either.Right(address) }) }
            }
            .subscribe(cartValidationResponseRelay)
        // changeAddressRelay has two subscribers: this one updates the shown current address at
        // once, and the next one saves it through preferences.
        disposables += changeAddressRelay.map { Some(it) }
            .subscribe(currentAddressRelay)
        // switchMap stops following an earlier save once another address arrives.
        disposables += changeAddressRelay.switchMap { preferences.setCurrentAddress(it) }
            .subscribe()
        disposables += cartValidationResponseRelay
            .doOnNext { progressRelay.accept(false) }
            .subscribe({
                           if (it.isRight()) {
                               val newAddress = (it as Either.Right).b
                               changeAddressRelay.accept(newAddress)
                           } else {
                               // This cast holds because the mapping above builds only
                               // AddressError values as Left.
                               val badAddress = ((it as Either.Left).a as ValidateCartAddressError.AddressError).address
                               showValidationCartErrorDialogRelay.accept(badAddress)
                           }
                           progressRelay.accept(false)
                       })
        // Carries each deletion result. Only the NetworkError values that flattenLeft takes out of
        // it reach the error dialog.
        val deletionState = PublishRelay.create<Either<NetworkError, Any>>()
        // Progress goes on for each request. switchMap drops the result stream of an earlier
        // deletion once a new one starts.
        disposables += deleteAddressRelay
            .doOnNext { progressRelay.accept(true) }
            .switchMap { authentication.deleteAddress(params.customerId, it.id) }
            .doOnNext { progressRelay.accept(false) }
            .subscribe(deletionState)
        disposables += deletionState
            .flattenLeft()
            .subscribe(showDeleteAddressErrorDialogRelay)
    }

    override val addAddressClicked: Consumer<Unit> get() = addAddressClickedRelay
    override val addressClicked: Consumer<Address> get() = addressClickedRelay
    /**
     * Each subscriber gets its own combineLatest. It emits at once because both relays start with
     * a value, then again whenever either relay changes.
     */
    override val addresses: Observable<List<AddressesListElem>> get() = Observable.combineLatest(
        addressesRelay,
        currentAddressRelay,
        BiFunction { addresses: List<Address>, address: Option<Address> -> addresses to address }
    ).map { (addresses, address) -> makeDisplayable(addresses, address, params.enableAddressDelete) }
        .observeOn(scheduler)

    override val changeAddress: Consumer<Address> get() = changeAddressRelay
    override val deleteAddress: Consumer<Address> get() = deleteAddressRelay
    override val deleteAddressClicked: Consumer<Address> get() = deleteAddressClickedRelay
    override val navigateTo: Observable<SavedAddressesNavigation> get() = navigateToRelay
    /**
     * Values are observed on the given scheduler. navigateTo gets the same hand-off earlier, in
     * its pipeline in init.
     */
    override val progress: Observable<Boolean> get() = progressRelay.observeOn(scheduler)
    override val showDeleteAddressDialog: Observable<Address> get() = showDeleteAddressDialogRelay.observeOn(scheduler)
    override val showDeleteAddressErrorDialog: Observable<NetworkError> get() = showDeleteAddressErrorDialogRelay.observeOn(scheduler)
    override val showValidationCartErrorDialog: Observable<Address> get() =
        showValidationCartErrorDialogRelay.observeOn(scheduler)

    /**
     * validateCartRelay has no default value, so this emits only after an address is accepted into
     * it.
     */
    override val validateCart: Observable<Address> get() = validateCartRelay

    // Builds the list: the current address block, the other addresses' header (if any) and rows, then the add row
    private fun makeDisplayable(addresses: List<Address>,
                                currentAddress: Option<Address>,
                                enableDelete: Boolean
    ): List<AddressesListElem> {
        // The match compares address strings, not whole objects. If the Option is None or nothing
        // matches, current is null. If several entries share the string, the first one wins.
        val current = addresses.firstOrNull { currentAddress.fold({false}) { address -> it.address == address.address }}
        // When current is null, no element equals it, so every address goes to the other block.
        val other = addresses.filterNot { it == current }
        val currentBlock = listOfNotNull(
            current?.let {
                listOf(
                    AddressesListElem.HeaderRow(AddressesListElem.HeaderTypes.CURRENT_ADDRESS),
                    createAddressRow(it.address, None, enableDelete)
                )
            }
        ).flatten()
        // For example, addresses [A, B, C] with B current give: CURRENT header, row B, OTHER header,
        // row A, row C, add row. Only the current row is built with None as its Option.
        val otherBlock = (
                    if (other.isEmpty()) {
                        emptyList()
                    } else {
                        listOf(AddressesListElem.HeaderRow(AddressesListElem.HeaderTypes.OTHER_ADDRESSES))
                    }
                ) + other.map { createAddressRow(it.address, Some(it), enableDelete) }
        // AddAddressRow is always last. An empty address list yields only this row.
        return currentBlock + otherBlock + AddressesListElem.AddAddressRow
    }

    private fun createAddressRow(addressName: String, address: Option<Address>, enableDelete: Boolean): AddressesListElem.AddressRow =
        AddressesListElem.AddressRow(addressName, address, enableDelete)
}
