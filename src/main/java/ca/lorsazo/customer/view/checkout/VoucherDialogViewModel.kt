/*
 * Defines a voucher dialog's streams: the view feeds in text and OK, done and cancel clicks, then
 * observes progress, optional error text and dismissal.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Option
import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.view.AnalyticsViewModel
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class VoucherDialogViewModel: AnalyticsViewModel() , AddVoucherComponent {
    /**
     * A Relay is both a Consumer and an Observable, so text can flow either way.
     */
    abstract val text: Relay<String>
    abstract val okClicked: Consumer<Unit>
    abstract val doneClicked: Consumer<ImeAction>
    abstract val cancelClicked: Consumer<Unit>
    abstract val showProgressBar: Observable<Boolean>
    abstract val errorText: Observable<Option<String>>
    abstract val dismissDialog: Observable<Unit>
}
