/*
 * Shows the checkout's vouchers as a list that is rebuilt from the view model's voucher stream,
 * and passes user actions back to that view model. onCreateView binds the layout, then subscribes
 * to three view model streams, adding each subscription to the disposables inherited from
 * DisposableFragment: the add-dialog trigger, the voucher list and the delete-error signal.
 * createView builds each voucher row with its own binding. A row's delete button turns on that
 * row's spinner and pushes the voucher code into deleteVoucherClicked. The spinner stays on until
 * the list is rebuilt or the error signal clears every spinner.
 */
package ca.lorsazo.customer.fragments.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.components.ProgressLayout
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.fragments.DisposableFragment
import ca.lorsazo.customer.view.checkout.CheckoutVoucherViewModel
import ca.lorsazo.customer.view.checkout.VoucherViewStub

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.CheckoutVoucherViewBinding
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutVoucherBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.getViewModel

class CheckoutVoucherFragment: DisposableFragment() {
    /**
     * Resolved through Koin on first access, so the view model is only looked up when onCreateView
     * first reads it.
     */
    internal val vm: CheckoutVoucherViewModel by lazy {
        getViewModel<CheckoutVoucherViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding: FragmentCheckoutVoucherBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.fragment_checkout_voucher, container, false,
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle))
        binding.vm = vm

        disposables += vm.showAddVoucherDialog.subscribe { showAddVoucherDialog() }

        // Each emission replaces every row: old views are removed and one fresh row is inflated
        // per voucher, so an empty list leaves the layout empty and all spinners start off again.
        disposables += vm.vouchers.subscribe {
            binding.vouchersLayout.removeAllViews()
            for (voucher in it) {
                val voucherView = createView(binding.vouchersLayout, voucher)
                binding.vouchersLayout.addView(voucherView)
            }
        }

        disposables += vm.showDeleteVoucherErrorDialog.subscribe {
            // Stop every pending delete spinner before reporting the failure
            for (view in binding.vouchersLayout.children) {
                // The !! throws if a child has no deleteProgress view; rows built by createView
                // always include one.
                view.findViewById<ProgressLayout>(R.id.deleteProgress)!!.setProgress(false)
            }
            showDeleteVoucherErrorDialog()
        }

        return binding.root
    }

    private fun showAddVoucherDialog() {
        val dialog = VoucherDialogFragment()
        val transaction = childFragmentManager.beginTransaction()

        transaction.add(dialog, "addVoucherDialog")
        // Allowing state loss lets the dialog be added even after the fragment's state is saved,
        // at the cost of it possibly not being restored.
        transaction.commitAllowingStateLoss()
    }

    private fun createView(parent: ViewGroup, voucher: VoucherViewStub): View {
        val binding: CheckoutVoucherViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.checkout_voucher_view,
                parent,
                false,
                DataBindingComponentImpl(lifecycle))

        binding.item = voucher
        binding.deleteProgress.setProgress(false)
        binding.deleteButton.setOnClickListener {
            binding.deleteProgress.setProgress(true)
            vm.deleteVoucherClicked.accept(voucher.reference.code)
        }

        // Applies the item binding immediately so the row is fully populated before it is added to
        // the layout.
        binding.executePendingBindings()
        return binding.root
    }

    private fun showDeleteVoucherErrorDialog() {
        // The !! throws if the fragment is no longer attached when the error arrives.
        AlertDialog.Builder(context!!)
                .setMessage(R.string.fsa_delete_voucher_error_message)
                .setPositiveButton(android.R.string.ok) { _, _ -> }
                .create()
                .show()
    }
}
