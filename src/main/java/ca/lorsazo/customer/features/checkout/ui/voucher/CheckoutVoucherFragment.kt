/*
 * Shows the checkout's applied vouchers as rows and handles adding and deleting them, driven
 * entirely by the view model's streams. onViewCreated binds the layout to the view model and
 * subscribes to three streams: add-dialog requests, the voucher list and delete errors. Each list
 * emission rebuilds every row through createView. A row's delete button turns on that row's
 * spinner and pushes the voucher code to the view model, and a delete error turns off every
 * spinner and shows an alert.
 */
package ca.lorsazo.customer.features.checkout.ui.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.CheckoutVoucherViewBinding
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutVoucherBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutVoucherFragment : DisposableFragment(R.layout.fragment_checkout_voucher) {

    internal val vm: CheckoutVoucherViewModel by viewModel()

    private var fragmentCheckoutBinding: FragmentCheckoutVoucherBinding? = null
    /**
     * Overwritten on every createView call, so it only ever refers to the most recently inflated
     * row.
     */
    private var checkoutBinding: CheckoutVoucherViewBinding? = null

    /**
     * Inflates one row without attaching it, because the caller adds it. Pending bindings run
     * before returning, so the row shows its voucher and a hidden spinner right away.
     */
    private fun createView(
        parent: ViewGroup,
        voucher: VoucherViewStub,
    ): View {
        checkoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.checkout_voucher_view, parent, false,
            DataBindingComponentImpl(lifecycle),
        )
        checkoutBinding?.item = voucher
        checkoutBinding?.deleteProgress?.setProgress(false)
        checkoutBinding?.deleteButton?.setOnClickListener {
            // Show progress on the voucher row that was clicked, not the last one inflated
            DataBindingUtil.findBinding<CheckoutVoucherViewBinding>(it)?.deleteProgress?.setProgress(true)
            // The voucher is captured per row, so the click sends that row's code.
            vm.deleteVoucherClicked.accept(voucher.reference.code)
        }
        checkoutBinding?.executePendingBindings()
        return checkoutBinding!!.root
    }

    private fun showAddVoucherDialog() {
        // Allowing state loss avoids an exception when the request arrives after state is saved,
        // but the dialog may then not appear.
        childFragmentManager.beginTransaction()
            .add(VoucherDialogFragment(), "addVoucherDialog")
            .commitAllowingStateLoss()
    }

    private fun showDeleteVoucherErrorDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setMessage(R.string.fsa_delete_voucher_error_message)
            // The empty listener only dismisses the dialog.
            setPositiveButton(android.R.string.ok) { _, _ -> }
        }.create().show()
    }

    override fun onDestroy() {
        fragmentCheckoutBinding = null
        checkoutBinding = null
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view that was already inflated from the constructor's layout, and throws if
        // that view has no data binding.
        fragmentCheckoutBinding =
            DataBindingUtil.bind<FragmentCheckoutVoucherBinding>(
                requireView(),
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle),
            )!!
        fragmentCheckoutBinding?.vm = vm

        disposables += vm.showAddVoucherDialog.subscribe {
            showAddVoucherDialog()
        }
        disposables += vm.vouchers.subscribe { vouchers ->
            fragmentCheckoutBinding?.vouchersLayout?.let {
                // Each emission replaces every row. For example, a list of two vouchers gives two
                // rows, and a following empty list leaves none.
                it.removeAllViews()
                vouchers.forEach { voucher ->
                    it.addView(createView(it, voucher))
                }
            }
        }
        disposables += vm.showDeleteVoucherErrorDialog.subscribe {
            // Reset the delete progress of every voucher row
            fragmentCheckoutBinding?.vouchersLayout?.children?.forEach {
                DataBindingUtil.getBinding<CheckoutVoucherViewBinding>(it)?.deleteProgress?.setProgress(false)
            }
            showDeleteVoucherErrorDialog()
        }
    }
}
