/*
 * Shows a dialog for typing a voucher code and implements AddVoucherComponent by handing its state
 * stream and text consumer over to a view model supplied by Koin. A dismiss signal from the view
 * model closes the dialog, and the edit field takes focus while the soft keyboard is kept visible.
 */
package ca.lorsazo.customer.fragments.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import androidx.databinding.DataBindingUtil
import arrow.core.Either
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.fragments.navigation.DisposableDialogFragment
import ca.lorsazo.customer.view.checkout.AddVoucherComponent
import ca.lorsazo.customer.view.checkout.VoucherDialogViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentVoucherDialogBinding
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class VoucherDialogFragment : DisposableDialogFragment(), AddVoucherComponent {
    companion object {
        const val TAG = "addVoucherDialog"
    }

    private val vm: VoucherDialogViewModel by viewModel()

    /**
     * Lazy, so vm is only resolved the first time a caller reads state; both the Left and Right
     * sides carry a String.
     */
    override val state: Observable<Either<String, String>> by lazy { vm.state }

    override val textChanged: Consumer<String> by lazy { vm.textChanged }

    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentVoucherDialogBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_voucher_dialog,
            root,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm

        // dismissAllowingStateLoss still closes the dialog if the signal arrives after the
        // fragment's state was saved, where dismiss() would throw.
        disposables += vm.dismissDialog
            .subscribe { dismissAllowingStateLoss() }

        // request focus once the view has been attached
        binding.voucherEditText.post {
            binding.voucherEditText.requestFocus()
        }
        // dialog is null when the fragment is not shown as a dialog, and the safe calls then skip
        // both window settings.
        dialog?.window?.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

}
