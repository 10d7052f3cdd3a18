/*
 * Contract for the saved-addresses screen. The view pushes taps and choices into Consumer inputs
 * and subscribes to Observable outputs for the list rows, the delete and cart-validation dialogs,
 * progress, and navigation. Implementations supply all of these streams. The constructor passes
 * Screen.SAVED_ADDRESSES to ScreenViewModel.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.services.analytics.Screen
import ca.lorsazo.customer.ui.adapters.AddressesListElem

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SavedAddressesViewModel : ScreenViewModel(Screen.SAVED_ADDRESSES) {
    abstract val showValidationCartErrorDialog: Observable<Address>
    abstract val changeAddress: Consumer<Address>
    abstract val validateCart: Observable<Address>
    abstract val addresses: Observable<List<AddressesListElem>>
    abstract val addressClicked: Consumer<Address>
    abstract val deleteAddress: Consumer<Address>
    abstract val deleteAddressClicked: Consumer<Address>
    abstract val showDeleteAddressDialog: Observable<Address>
    abstract val showDeleteAddressErrorDialog: Observable<NetworkError>
    abstract val addAddressClicked: Consumer<Unit>
    abstract val navigateTo: Observable<SavedAddressesNavigation>
    abstract val progress: Observable<Boolean>
}
