/*
 * Backs the saved-addresses screen by holding the customer's address list and current address in
 * relays and merging them into display rows. View input arrives through the Consumer properties,
 * and output leaves through Observable properties switched onto the given scheduler. Tapping an
 * address first checks it against the cart through the order manager. Only a passing check updates
 * the current address, both locally and in preferences. Deleting goes through a confirmation
 * dialog, then the authentication service, and any network failure becomes an error dialog.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.Option
import arrow.core.toOption
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.extras.extensions.flattenLeft
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.ValidateCartAddressError
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.ui.adapters.AddressesListElem

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class SavedAddressesViewModelImpl(
    val authentication: Authentication,
    val preferences: Preferences,
    val resources: Resources,
    val network: LegacyNetwork,
    val orderManager: OrderManager,
    val scheduler: Scheduler,
    val params: SavedAddressesParams) : SavedAddressesViewModel() {

    /**
     * Starts from the passed-in addresses sorted by their address text, then is replaced by each
     * list that customerLive emits.
     */
    private val addressesRelay =
        BehaviorRelay.createDefault(params.addresses.sortedBy { it.address })
    private val addAddressClickedRelay = PublishRelay.create<Unit>()
    private val addressClickedRelay = PublishRelay.create<Address>()
    private val changeAddressRelay = PublishRelay.create<Address>()
    private val deleteAddressRelay = PublishRelay.create<Address>()
    private val deleteAddressClickedRelay = PublishRelay.create<Address>()
    private val showDeleteAddressDialogRelay = PublishRelay.create<Address>()
    private val showDeleteAddressErrorDialogRelay = PublishRelay.create<NetworkError>()
    /**
     * Holds no address until preferences emits one, so until then no row is shown as current.
     */
    private val currentAddressRelay = BehaviorRelay.createDefault<Option<Address>>(Option.empty())
    private val showValidationCartErrorDialogRelay = PublishRelay.create<Address>()
    private val validateCartRelay = BehaviorRelay.create<Address>()
    private val cartValidationResponseRelay =
        PublishRelay.create<Either<ValidateCartAddressError.AddressError, Address>>()

    private val progressRelay = BehaviorRelay.createDefault(false)
    private val navigateToRelay = PublishRelay.create<SavedAddressesNavigation>()

    init {

        disposables += preferences
            .currentAddress
            .subscribe(currentAddressRelay)

        // Identical consecutive customers are skipped, so the list is only re-sorted and
        // re-emitted when the customer actually changes.
        disposables += authentication
            .customerLive
            .distinctUntilChanged()
            .map { it.addresses.sortedBy { it.address } }
            .subscribe(addressesRelay)

        // A delete tap only asks for confirmation; the real deletion starts when the view feeds
        // the confirmed address into deleteAddress.
        disposables += deleteAddressClickedRelay
            .subscribe(showDeleteAddressDialogRelay)

        disposables +=
            addAddressClickedRelay
                .map { SavedAddressesNavigation.AddAddress }
                .observeOn(scheduler)
                .subscribe(navigateToRelay)

        // switchMapSingle drops the pending check when another address is tapped, so only the
        // latest tap's result reaches cartValidationResponseRelay.
        disposables +=
            addressClickedRelay
                .doOnNext { progressRelay.accept(true) }
                .switchMapSingle(orderManager::verifyAddressChange)
                .subscribe(cartValidationResponseRelay)

        // The current address is updated in memory right away, without waiting for the preferences
        // write in the next subscription.
        disposables += changeAddressRelay
            .map { it.toOption() }
            .subscribe(currentAddressRelay)

        // A new change cancels any preferences write still running for an earlier one.
        disposables += changeAddressRelay
            .switchMap { preferences.setCurrentAddress(it) }
            .subscribe()

        // A passing check selects the address, while a failing one reports the address carried
        // inside the error.
        disposables +=
            cartValidationResponseRelay
                .doOnNext { progressRelay.accept(false) }
                .subscribe {
                    when (it) {
                        is Either.Right -> changeAddressRelay.accept(it.b)
                        is Either.Left -> showValidationCartErrorDialogRelay.accept(it.a.address)
                    }
                    progressRelay.accept(false)
                }

        // Connects the delete requests to the error stream, where only the network failures are
        // picked out.
        val deleteAddressResultRelay = PublishRelay.create<Either<NetworkError, Customer>>()
        // The progress flag is turned on before each request and off when its result arrives; a
        // newer delete cancels the one still waiting.
        disposables +=
            deleteAddressRelay
                .doOnNext { progressRelay.accept(true) }
                .switchMap { authentication.deleteAddress(params.customerId, it.id) }
                .doOnNext { progressRelay.accept(false) }
                .subscribe(deleteAddressResultRelay)

        // Only the NetworkError side goes to the error dialog, and successful Customer results are
        // not forwarded here.
        disposables +=
            deleteAddressResultRelay
                .flattenLeft()
                .subscribe(showDeleteAddressErrorDialogRelay)
    }

    /**
     * Both sources are BehaviorRelays with values, so a new subscriber gets a row list at once;
     * each read of the getter builds a new chain.
     */
    override val addresses: Observable<List<AddressesListElem>>
        get() = Observables
            .combineLatest(addressesRelay, currentAddressRelay)
            .map { (addresses, current) ->
                makeDisplayable(
                    addresses, current, params.enableAddressDelete)
            }
            .observeOn(scheduler)

    override val addAddressClicked: Consumer<Unit> = addAddressClickedRelay

    override val addressClicked: Consumer<Address> = addressClickedRelay

    override val deleteAddress: Consumer<Address> = deleteAddressRelay

    override val deleteAddressClicked: Consumer<Address> = deleteAddressClickedRelay

    override val showDeleteAddressDialog: Observable<Address>
        get() = showDeleteAddressDialogRelay.observeOn(scheduler)

    override val showDeleteAddressErrorDialog: Observable<NetworkError>
        get() = showDeleteAddressErrorDialogRelay.observeOn(scheduler)

    override val progress: Observable<Boolean>
        get() = progressRelay.observeOn(scheduler)

    /**
     * Already moved onto the scheduler by the init subscription, so no observeOn is applied here.
     */
    override val navigateTo: Observable<SavedAddressesNavigation> = navigateToRelay

    override val changeAddress: Consumer<Address> = changeAddressRelay

    override val showValidationCartErrorDialog: Observable<Address>
        get() = showValidationCartErrorDialogRelay.observeOn(scheduler)

    override val validateCart: Observable<Address> = validateCartRelay

    // Add row first, then the current address, then the remaining ones under their own header
    private fun makeDisplayable(
        addresses: List<Address>,
        currentAddress: Option<Address>,
        enableAddressDelete: Boolean
    ): List<AddressesListElem> {
        // The current row is matched by address text, not by identity, so a stale current address
        // with the same text still matches.
        val current = addresses.firstOption { address ->
            currentAddress.fold({ false }, { it.address == address.address })
        }
        // Removes every entry equal to the matched address. For example, with sorted [A, B, C] and
        // current B, the rows are add, current header, B, other header, A, C; with no match they
        // are add, other header, A, B, C; and with an empty list only the add row remains.
        val others = addresses - current.toList()

        return listOf<AddressesListElem>(AddressesListElem.AddAddressRow) +
                current.fold(
                    ifEmpty = { emptyList<AddressesListElem>() },
                    ifSome = {
                        listOf(
                            AddressesListElem.HeaderRow(
                                AddressesListElem.HeaderTypes.CURRENT_ADDRESS
                            ),
                            createAddressRow(
                                it.address,
                                Option.empty(),
                                enableAddressDelete
                            ))
                    }) +
                (if (others.isNotEmpty()) listOf(
                    AddressesListElem.HeaderRow(
                        AddressesListElem.HeaderTypes.OTHER_ADDRESSES
                    )
                )
                else emptyList()) +
                                others.map {
                                    // Other rows carry their Address, while the current row gets
                                    // Option.empty() for it.
                                    createAddressRow(
                                        it.address,
                                        it.toOption(),
                                        enableAddressDelete
                                    )
                                }

    }

    /**
     * Wraps the display text, the optional address and the delete flag into one list row.
     */
    private fun createAddressRow(
        addressName: String,
        address: Option<Address>,
        enableAddressDelete: Boolean
        ): AddressesListElem.AddressRow {
        return AddressesListElem.AddressRow(
            addressName,
            address,
            enableAddressDelete)
    }
}
