/*
 * Declares what the voucher dialog layout binds to: user input arrives through a relay and
 * consumers, and results go out as observables that a concrete subclass must supply.
 */
package ca.lorsazo.customer.features.checkout.ui.voucher

import arrow.core.Option
import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import ca.lorsazo.customer.core_android.extras.ImeAction
import io.reactivex.functions.Consumer

abstract class VoucherDialogViewModel : AnalyticsViewModel(), AddVoucherComponent {
    abstract val text: Relay<String>
    abstract val okClicked: Consumer<Unit>
    abstract val cancelClicked: Consumer<Unit>
    abstract val doneClicked: Consumer<ImeAction>
    abstract val showProgressBar: Observable<Boolean>
    /**
     * VoucherDialogFragment subscribes to this, and each emission closes the dialog.
     */
    abstract val dismissDialog: Observable<Unit>
    abstract val errorText: Observable<Option<String>>
}
