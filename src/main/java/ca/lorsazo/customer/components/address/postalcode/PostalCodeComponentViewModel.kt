/*
 * Abstract view model that adds error-text and raw-text relays to the postal code contract.
 */
package ca.lorsazo.customer.components.address.postalcode

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel

import com.jakewharton.rxrelay2.Relay

abstract class PostalCodeComponentViewModel : DisposableViewModel(), PostalCodeComponent {
    abstract val errorText: Relay<String>
    abstract val text: Relay<String>
}
