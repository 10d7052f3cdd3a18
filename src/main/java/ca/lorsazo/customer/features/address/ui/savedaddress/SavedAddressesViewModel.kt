/*
 * Abstract contract between the saved-addresses screen and its logic. Observables push list rows,
 * progress, navigation and dialog requests to the view, and consumers take taps and confirmations
 * back. The adapter feeds addressClicked, deleteAddressClicked and addAddressClicked from its
 * rows.
 */
package ca.lorsazo.customer.features.address.ui.savedaddress

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.network.model.NetworkError
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SavedAddressesViewModel : ScreenViewModel(Screen.SAVED_ADDRESSES) {

    abstract val addresses: Observable<List<AddressesListElem>>

    abstract val progress: Observable<Boolean>

    abstract val navigateTo: Observable<SavedAddressesNavigation>

    abstract val showValidationCartErrorDialog: Observable<Address>

    abstract val showDeleteAddressDialog: Observable<Address>

    abstract val showDeleteAddressErrorDialog: Observable<NetworkError>

    /**
     * The adapter sends the Address carried in an address row's reference when that row is tapped.
     */
    abstract val addressClicked: Consumer<Address>

    abstract val deleteAddressClicked: Consumer<Address>

    abstract val addAddressClicked: Consumer<Unit>

    abstract val changeAddress: Consumer<Address>

    abstract val validateCart: Observable<Address>

    abstract val deleteAddress: Consumer<Address>
}
