/*
 * Declares, without implementing it, the stream contract between the address selection screen and
 * its state logic. Consumer members take events from the view. Observable members push state to
 * the view. Relay members do both, since an rxrelay Relay is an Observable and a Consumer at once.
 * navigateTo carries the resulting screen changes.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.address.api.model.AddressEntry
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.extras.utilities.location.LocationError
import ca.lorsazo.customer.features.address.model.Location
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class AddressSelectionViewModel :
    ScreenViewModel(Screen.ADDRESS_SELECTION) {

    /**
     * As a Relay it is read and written through one object, and unlike a Subject it never carries
     * error or completion events.
     */
    abstract val addressBarText: Relay<CharSequence>
    abstract val unitText: Relay<CharSequence>
    abstract val addressBarRowSelected: Consumer<AddressEntry>
    abstract val addressBarClearText: Relay<Unit>
    abstract val addressBarFocus: Relay<Boolean>
    abstract val confirmButtonClicked: Consumer<Unit>
    abstract val toolbarButtonClicked: Consumer<Unit>
    abstract val editPinButtonClicked: Consumer<Unit>
    /**
     * Typed with the implementation's nested ButtonStyle, so this abstract contract depends on
     * AddressSelectionViewModelImpl.
     */
    abstract val confirmButtonStyle: Observable<AddressSelectionViewModelImpl.ButtonStyle>
    abstract val confirmButtonText: Observable<String>
    abstract val confirmButtonEnabled: Observable<Boolean>
    abstract val confirmButtonProgressVisible: Observable<Boolean>
    abstract val decodeCoordinatesIsLoading: Observable<Boolean>
    abstract val decodeCurrentLocationIsLoading: Observable<Boolean>
    abstract val mapIsDraggable: Observable<Boolean>
    abstract val toolbarTitle: Observable<String>
    abstract val toolbarIcon: Observable<Int>
    abstract val addressBarClearButtonVisible: Observable<Boolean>
    abstract val addressBarGpsButtonClicked: Consumer<Unit>
    abstract val addressBarClearButtonClicked: Consumer<Unit>
    abstract val addressBarMagnifierIconVisible: Observable<Boolean>
    abstract val addressBarListVisible: Observable<Boolean>
    abstract val addressBarEntries: Observable<List<AddressEntry>>
    /**
     * With getProvinceText, these are the only plain functions here; they turn one AddressEntry
     * into a String on demand instead of emitting it on a stream.
     */
    abstract fun getAddressText(addressEntry: AddressEntry): String
    abstract fun getProvinceText(addressEntry: AddressEntry): String
    abstract val mapCenterChanged: Consumer<Location>
    abstract val currentAddress: Relay<Address>
    abstract val mapIsVisible: Observable<Boolean>
    abstract val addressSelected: Relay<AddressEntry>
    abstract val onBackPressed: Consumer<Unit>
    /**
     * Emits values of the sealed AddressSelectionNavigation type, so a subscriber can branch
     * exhaustively on Back, Restaurants and Return.
     */
    abstract val navigateTo: Observable<AddressSelectionNavigation>
    abstract val changeAddress: Consumer<Address>
    abstract val backgroundColor: Observable<Int>
    abstract val addressBarValid: Relay<Boolean>
    abstract val showLocationError: Observable<LocationError>
    abstract val fetchGpsIfPermitted: Consumer<Unit>
    /**
     * Emits the Address involved rather than a message, leaving the dialog text to the subscriber.
     */
    abstract val showValidationCartErrorDialog: Observable<Address>
    abstract val hideKeyboard: Observable<Unit>
    abstract val instructionsTextChanged: Consumer<CharSequence>
}
