/*
 * Declares the address selection screen's contract as abstract reactive members, and passes the
 * screen tag to ScreenViewModel. Observable members are outputs for the view to subscribe to,
 * Consumer members accept UI input, and Relay members can be both observed and pushed into. No
 * behaviour is defined here: a subclass supplies every stream and both text helpers.
 */
package ca.lorsazo.customer.view

import arrow.core.Option

import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.AddressEntry
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.Geocode
import ca.lorsazo.customer.services.LocationError
import ca.lorsazo.customer.services.analytics.Screen

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class AddressSelectionViewModel : ScreenViewModel(Screen.ADDRESS_SELECTION) {
  /**
   * Option lets the stream carry a missing geocode as a value rather than a null.
   */
  abstract val currentAddress: Relay<Option<Geocode>>

  abstract val addressSelected: Relay<Option<Geocode>>

  abstract val fetchGpsIfPermitted: Consumer<Unit>

  abstract val backgroundColor: Observable<Int> // ColorRes /** Style */

  abstract val mapIsVisible: Observable<Boolean> // Visibility /** UI State */

  abstract val decodeCoordinatesIsLoading: Observable<Boolean> // Visibility  /** UI State */

  abstract val decodeCurrentLocationIsLoading: Observable<Boolean> // Visibility  /** UI State */

  abstract val showLocationError: Observable<LocationError> /** Events */

  abstract val mapCenterChanged: Consumer<Coordinates> // receives the new map center

  abstract val mapIsDraggable: Observable<Boolean> // Draggability of the map

  abstract val toolbarIcon: Observable<Int>

  abstract val toolbarTitle: Observable<String>

  // Input
  abstract val toolbarButtonClicked: Consumer<Unit>

  abstract val editPinButtonClicked: Consumer<Unit>

  /**
   * UI Click Handlers
   */
  abstract val confirmButtonClicked: Consumer<Unit>

  abstract val confirmButtonText: Observable<String>

  abstract val confirmButtonEnabled: Observable<Boolean>

  /**
   * The style type is nested in AddressSelectionViewModelImpl, so this contract depends on that
   * class.
   */
  abstract val confirmButtonStyle: Observable<AddressSelectionViewModelImpl.ButtonStyle>

  abstract val confirmButtonProgressVisible: Observable<Boolean>

  abstract val addressBarGpsButtonClicked: Consumer<Unit>

  /**
   * Unlike the Observable outputs, a Relay lets the view both push and observe focus changes.
   */
  abstract val addressBarFocus: Relay<Boolean>

  abstract val addressBarListVisible: Observable<Boolean>

  abstract val addressBarText: Relay<String>

  abstract val instructionsTextChanged: Consumer<String>

  abstract val navigateTo: Observable<AddressSelectionNavigation>

  abstract val addressBarValid: Relay<Boolean>

  abstract val addressBarRowSelected: Consumer<AddressEntry>

  abstract val addressBarEntries: Observable<List<AddressEntry>>

  abstract val addressBarMagnifierIconVisible: Observable<Boolean>

  abstract val addressBarClearButtonVisible: Observable<Boolean>

  /**
   * This is a Relay of Boolean rather than of Unit, so each clear request carries a flag.
   */
  abstract val addressBarClearText: Relay<Boolean>

  abstract val addressBarClearButtonClicked: Consumer<Unit>

  abstract val hideKeyboard: Observable<Unit>

  abstract val showValidationCartErrorDialog: Observable<Address>

  abstract val changeAddress: Consumer<Address>

  abstract val onBackPressed: Consumer<Unit>

  /**
   * How text is derived from an AddressEntry is left to the subclass, as is the province text
   * below.
   */
  abstract fun getAddressText(entry: AddressEntry): String

  abstract fun getProvinceText(entry: AddressEntry): String
}
