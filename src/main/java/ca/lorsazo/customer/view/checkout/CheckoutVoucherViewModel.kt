/*
 * Declares the voucher section of checkout as view-model streams: Consumer members take view
 * events in, and Observable members carry button text, flags, dialogs, colors and the voucher list
 * out to the view.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.view.AnalyticsViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CheckoutVoucherViewModel : AnalyticsViewModel() {

    abstract val addVoucherClicked: Consumer<Unit>

    abstract val addVoucherText: Observable<String>

    abstract val addVoucherIconVisible: Observable<Boolean>

    abstract val addVoucherDisabled: Observable<Boolean>

    abstract val showAddVoucherDialog: Observable<Unit>

    /**
     * Unlike the add click, each delete click passes a String into the view model.
     */
    abstract val deleteVoucherClicked: Consumer<String>

    abstract val showDeleteVoucherErrorDialog: Observable<NetworkError>

    abstract val vouchers: Observable<List<VoucherViewStub>>

    abstract val viewColor: Observable<Int>
}
