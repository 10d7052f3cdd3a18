/*
 * Defines the contract the voucher fragment binds to: observable outputs for styling, the voucher
 * list and dialog requests, plus consumers that take user actions.
 */
package ca.lorsazo.customer.features.checkout.ui.voucher

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.network.model.NetworkError
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CheckoutVoucherViewModel : AnalyticsViewModel() {

    abstract val viewColor: Observable<Int>

    abstract val addVoucherText: Observable<String>

    abstract val addVoucherDisabled: Observable<Boolean>

    abstract val addVoucherIconVisible: Observable<Boolean>

    abstract val vouchers: Observable<List<VoucherViewStub>>

    abstract val addVoucherClicked: Consumer<Unit>

    /**
     * Receives the reference code of the voucher whose delete button was clicked.
     */
    abstract val deleteVoucherClicked: Consumer<String>

    abstract val showAddVoucherDialog: Observable<Unit>

    abstract val showDeleteVoucherErrorDialog: Observable<NetworkError>
}
