/*
 * Shows a non-cancelable dialog where the user either cancels an order or chats with support.
 * `newInstance` packs the order details into the arguments bundle. `onCreateView` feeds them into
 * the view model's relays and subscribes to its navigation and error streams. Each navigation
 * outcome ends in `dismissDialog`, which reports back to the parent, so the dialog must be hosted
 * as a child of `OrderTrackerFragment`.
 */
package com.lorretor.lorsazo_android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.showConnectionErrorDialog
import ca.lorsazo.customer.fragments.navigation.DisposableDialogFragment
import ca.lorsazo.customer.shim.order.OrderStatus

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.api.response.Order
import com.lorretor.lorsazo_android.databinding.DialogCancelOrderBinding
import com.lorretor.lorsazo_android.viewmodels.CancelOrderDialogNavigation
import com.lorretor.lorsazo_android.viewmodels.CancelOrderDialogViewModel

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * User interface for deciding to either chat with a representative or cancel an order.
 */
class CancelOrderDialogFragment : DisposableDialogFragment() {

    /**
     * Lazy, so the view model is resolved on first use in `onCreateView` or `updateDialog`, not
     * when the fragment is constructed.
     */
    private val vm: CancelOrderDialogViewModel by lazy {
        getViewModel<CancelOrderDialogViewModel>()
    }

    companion object {

        private const val IS_CASH_PAYMENT = "isCashPayment"
        private const val ORDER_ID = "orderId"
        private const val ORDER_RESTAURANT_NAME = "orderRestaurantName"
        private const val ORDER_STATUS = "orderStatus"
        const val TAG = "cancelOrderDialog"

        @JvmStatic
        fun newInstance(
            isCashPayment: Boolean,
            orderId: String,
            orderRestaurantName: String,
            status: Order.Status
        ): CancelOrderDialogFragment {
            return CancelOrderDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_CASH_PAYMENT, isCashPayment)
                    putString(ORDER_ID, orderId)
                    putString(ORDER_RESTAURANT_NAME, orderRestaurantName)
                    putSerializable(ORDER_STATUS, status)
                }
                // Back presses and outside taps do not close the dialog, so it only goes away
                // through `dismissDialog`, which also updates the parent.
                isCancelable = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: DialogCancelOrderBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_cancel_order, container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle))
        binding.vm = vm

        arguments?.let {
            vm.orderId.accept(it.getString(ORDER_ID))
            // The status is mapped between the two enum types by constant name; `valueOf` throws
            // if `OrderStatus` has no constant with the same name.
            vm.orderStatus.accept(OrderStatus.valueOf((it.getSerializable(ORDER_STATUS) as Order.Status).name))
            vm.isCashPayment.accept(it.getBoolean(IS_CASH_PAYMENT))
            vm.restaurantName.accept(it.getString(ORDER_RESTAURANT_NAME))
        }

        // `CancelOrder` dismisses as `PENDING`. `ChatWithSupport` opens help and then dismisses as
        // `ACCEPTED`, which also confirms responsibility. `Dismiss` maps the view model's status
        // back by name.
        disposables += vm.navigateTo
                .doOnNext {
                    when (it) {
                        is CancelOrderDialogNavigation.CancelOrder -> {
                            dismissDialog(Order.Status.PENDING)
                        }
                        is CancelOrderDialogNavigation.ChatWithSupport -> {
                            (parentFragment as OrderTrackerFragment).openHelpActivity()
                            dismissDialog(Order.Status.ACCEPTED)
                        }
                        is CancelOrderDialogNavigation.Dismiss -> {
                            dismissDialog(Order.Status.valueOf(it.orderStatus.name))
                        }
                    }
                }
                .subscribe()

        disposables += vm.showConnectionErrorDialog
                .subscribe {
                    showConnectionErrorDialog()
                }

        disposables += vm.showUnknownErrorDialog
                .subscribe {
                    // Shown through the parent's fragment manager rather than this dialog's own.
                    AlertDialogFragment.create(parentFragmentManager,
                        getString(R.string.fsla_unknown_error_title),
                        getString(R.string.fsla_unknown_error_message))
                }

        // `requestFeature` only works before the window's content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return binding.root
    }

    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

    /**
     * Lets the parent push a new status into an already showing dialog, using the same name
     * mapping as `onCreateView`.
     */
    fun updateDialog(status: Order.Status) {
        vm.orderStatus.accept(OrderStatus.valueOf(status.name))
    }

    /**
     * Only `ACCEPTED` triggers `responsibilityConfirmed`, but the parent's cancelling flag is
     * cleared in every case. `dismissAllowingStateLoss` lets dismissal proceed even after the
     * host's state has been saved.
     */
    private fun dismissDialog(orderStatus: Order.Status) {
        if (orderStatus == Order.Status.ACCEPTED) {
            (parentFragment as OrderTrackerFragment).responsibilityConfirmed()
        }
        (parentFragment as OrderTrackerFragment).setAttemptingToCancelOrder(false)
        dismissAllowingStateLoss()
    }
}
