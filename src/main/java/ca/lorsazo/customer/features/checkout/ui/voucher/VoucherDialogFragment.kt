/*
 * Shows a dialog for entering a voucher code, inflating a data-bound layout wired to a
 * Koin-supplied VoucherDialogViewModel and closing itself whenever that view model's dismissDialog
 * stream emits. The AddVoucherComponent members state and textChanged are forwarded from the same
 * view model, so the fragment holds no voucher logic of its own.
 */
package ca.lorsazo.customer.features.checkout.ui.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.bottomsheet.DisposableDialogFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentVoucherDialogBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class VoucherDialogFragment : DisposableDialogFragment(), AddVoucherComponent {

    private val vm: VoucherDialogViewModel by viewModel()
    /**
     * Lazy delegation defers reading vm until the property is first used, so the view model is not
     * resolved when the fragment is constructed.
     */
    override val state by lazy { vm.state }
    override val textChanged by lazy { vm.textChanged }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: FragmentVoucherDialogBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_voucher_dialog, container, false, DataBindingComponentImpl(this.lifecycle)
        )
        binding.vm = vm

        // The subscription goes into the inherited disposables collection;
        // dismissAllowingStateLoss avoids an exception if the emission arrives after the
        // fragment's state was saved.
        disposables += vm.dismissDialog.subscribe { dismissAllowingStateLoss() }

        // Posting defers the focus request until the view is attached, so focus and the
        // always-visible soft keyboard land on the voucher field.
        binding.voucherEditText.post { binding.voucherEditText.requestFocus() }
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // requestFeature only takes effect before the window's content is set, so it has to run
        // here during view creation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    companion object {
        const val TAG = "addVoucherDialog"
    }
}
