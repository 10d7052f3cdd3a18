/*
 * Builds the checkout screen by inflating a data-bound layout, binding it to a CheckoutViewModel
 * created from the navigation arguments, and wiring that view model to child fragments already in
 * the layout (meet-with-courier, order detail, map, payment footer, order params). Every Rx
 * subscription goes into disposables. View model streams drive navigation, alert dialogs and the
 * D3SDialog, whose listener feeds its result back through vbvResponse. Each child fragment is
 * looked up and cast directly, so it must already be in childFragmentManager when onCreateView
 * runs. setUpCheckoutOrderParams adds a hidden dropdown drawer and rounds the top corners of the
 * content.
 */
package ca.lorsazo.customer.fragments.checkout

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import ca.lorsazo.customer.activities.RequestCodes
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.fragments.BackPressedAware
import ca.lorsazo.customer.fragments.ScreenFragment
import ca.lorsazo.customer.model.OrderDetailed
import ca.lorsazo.customer.model.OrderTrackerParams
import ca.lorsazo.customer.model.bridge.toJava
import ca.lorsazo.customer.view.checkout.CheckoutNavigation
import ca.lorsazo.customer.view.checkout.CheckoutOrderParamsComponent
import ca.lorsazo.customer.view.checkout.CheckoutViewModel
import ca.lorsazo.customer.view.checkout.VBVError
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.activities.PhoneNumberVerify
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import com.lorretor.lorsazo_android.fragments.OrderParamsFragment
import com.lorretor.lorsazo_android.utilities.AppMetricUtilities
import com.lorretor.lorsazo_android.utilities.d3s_secure_payments.D3SDialog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Back presses, from the system or the toolbar, only notify the view model; the fragment navigates
 * up when navigateTo later emits Back.
 */
class CheckoutFragment : ScreenFragment(), BackPressedAware {

    private val args: CheckoutFragmentArgs by navArgs()
    /**
     * Koin creates the view model lazily with args.params as its parameter, so the navigation
     * arguments must be readable the first time vm is touched in onCreateView.
     */
    override val vm: CheckoutViewModel by viewModel { parametersOf(args.params) }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view lifecycle, not the fragment lifecycle, is handed to the binding component, so
        // binding work follows the view being created and destroyed.
        val lifecycle = this.viewLifecycleOwner.lifecycle
        val binding = DataBindingUtil.inflate<FragmentCheckoutBinding>(
            layoutInflater, R.layout.fragment_checkout, container,
            false, DataBindingComponentImpl(lifecycle)
        ).apply {
            vm = this@CheckoutFragment.vm
            // The toolbar arrow pushes into backPressed, the same path onBackPressed uses.
            setupNavigation(toolbar, R.drawable.ic_arrow_left) { this@CheckoutFragment.vm.backPressed.accept(Unit) }
        }

        setScrollableWindow(true)
        hideKeyboard()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.fcAppbar.outlineProvider
        }

        setUpCheckoutOrderParams(binding)

        // The non-null cast throws if the fragment is missing from the layout or has another type.
        val meetWithCourierFragment =
            childFragmentManager.findFragmentById(R.id.meetWithCourierFragment) as MeetWithCourierFragment
        // Courier updates are forwarded straight into the view model's meetWithCourier consumer.
        disposables += meetWithCourierFragment.updates().subscribe(vm.meetWithCourier)

        disposables += vm.navigateTo.subscribe {
            when (it) {
                is CheckoutNavigation.OrderTracker -> {
                    // The order is converted with toJava before it goes into OrderTrackerParams,
                    // and isVBVPayment is carried to the tracker screen.
                    val orderTrackerParams =
                        OrderTrackerParams(it.order.toJava(), it.userId, isVBVPayment = it.isVBVPayment)
                    this.safeNavigate(
                        CheckoutFragmentDirections.checkoutToOrderTracker(orderTrackerParams)
                    )

                    AppMetricUtilities.trackEvent("PaymentTracking", "Completed")
                }
                is CheckoutNavigation.PhoneVerificationPending -> {
                    // The verification activity gets the cart country and message as extras, and
                    // its result comes back under the PHONE_VERIFICATION request code.
                    val intent = Intent(activity, PhoneNumberVerify::class.java).apply {
                        putExtra("restaurantCountry", it.cartCountry)
                        putExtra("message", it.message)
                    }
                    startActivityForResult(
                        intent,
                        RequestCodes.PHONE_VERIFICATION.code
                    )
                }
                is CheckoutNavigation.Back -> {
                    getNavController().navigateUp()
                }
                is CheckoutNavigation.None -> {}
            }
        }

        // Order Detail
        val orderDetailFragment =
            childFragmentManager.findFragmentById(R.id.checkoutOrderDetailFragment) as CheckoutOrderDetailFragment
        // The single restaurant stream is fanned out to the order detail, the map and the payment
        // footer view models.
        disposables += vm.restaurant.subscribe(orderDetailFragment.vm.restaurant)

        // Map
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.checkoutMapFragment) as CheckoutMapFragment
        disposables += vm.restaurant.subscribe(mapFragment.vm.restaurant)

        // Scroll
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            mapFragment.view!!.translationY = -scrollY * 0.5f // Parallax
        }

        // Alert Dialogs
        disposables += vm.showConnectionErrorDialog.subscribe {
            // The same message text is shown in the dialog and recorded in the error metric.
            val errorMessage = getString(R.string.checkout_connection_error)
            AlertDialogFragment.create(
                childFragmentManager,
                getString(R.string.default_alert_no_internet_error_title), errorMessage
            )

            AppMetricUtilities.trackEvent("PaymentTracking", "Error", errorMessage)
        }
        disposables += vm.showErrorDialog.subscribe {
            AlertDialogFragment.create(childFragmentManager, it.title, it.message)

            AppMetricUtilities.trackEvent("PaymentTracking", "Error", it.message)
        }
        disposables += vm.showStackVoucherDialog.subscribe {
            AlertDialogFragment.create(
                childFragmentManager, it.title, it.message
            ) {
                // The dialog's confirm action asks the view model to drop every voucher.
                vm.removeAllVouchersClicked.accept(Unit)
            }
        }

        // VBV
        val listener = object : D3SDialog.D3SDialogListener {
            override fun onAuthorizationCompleted(order: OrderDetailed) {
                // A successful authorization reaches the view model as a Right holding the
                // returned order.
                vm.vbvResponse.accept(order.right())
                AppMetricUtilities.trackEvent("D3SPayment", "Completed")
            }

            override fun onAuthorizationFailed(
                code: Int, message: String?, failedUrl: String?, processedUrls: List<String>?,
                order: OrderDetailed
            ) {
                // A failure becomes a Left VBVError, with each nullable detail wrapped as an
                // Option so absent values are None rather than null.
                vm.vbvResponse.accept(
                    VBVError(
                        code, message.toOption(), failedUrl.toOption(),
                        processedUrls.toOption(), order
                    ).left()
                )
                // The metric label joins every detail, for example
                // code=5::orderNumber=N::orderId=I::message=null::processedUrls=null when message
                // and URLs are absent.
                AppMetricUtilities.trackEvent(
                    "D3SPayment",
                    "Webview Failed", String.format(
                        "code=%s::orderNumber=%s::orderId=%s::message=%s::processedUrls=%s",
                        code, order.number, order.id, message, processedUrls.toString()
                    )
                )
            }

            // A cancellation is only tracked, and nothing is pushed to vbvResponse.
            override fun onAuthorizationCancelled() {
                AppMetricUtilities.trackEvent("D3SPayment", "Cancelled")
                AppMetricUtilities.trackEvent("PaymentTracking", "Cancelled")
            }
        }
        disposables += vm.showVBVDialog.subscribe {
            val dialog =
                D3SDialog.newInstance(it.postUrl, it.md, it.paReq, it.termUrl, it.order, listener)
            // commitAllowingStateLoss lets the dialog be added even after state is saved, at the
            // risk of it not being restored.
            childFragmentManager.beginTransaction()
                .add(dialog, "FRAGMENT_TAG_D3S_DIALOG")
                .commitAllowingStateLoss()

            AppMetricUtilities.trackEvent("D3SPayment", "Requested")
        }

        // Payment
        val paymentFooter =
            childFragmentManager.findFragmentById(R.id.paymentFooterFragment) as CheckoutPaymentFooterFragment
        disposables += vm.restaurant.subscribe(paymentFooter.vm.restaurant)
        disposables += vm.cashLimitCents.subscribe(paymentFooter.vm.cashLimitCents)
        disposables += vm.payButtonIsLoading.subscribe(paymentFooter.vm.isLoading)
        disposables += vm.isSavedCreditCardOutage
            .subscribe(paymentFooter.vm.savedCreditCardOutage)
        // Google Pay availability is set once from the arguments rather than streamed.
        paymentFooter.vm.hasGooglePay.accept(args.params.hasGooglePay)

        // Button events
        disposables += paymentFooter.vm.payButtonClicked.subscribe(vm.payButtonClicked)
        // A second subscriber to the same click stream records the payment request metric
        // alongside the forward to the view model.
        disposables += paymentFooter.vm.payButtonClicked.subscribe {
            AppMetricUtilities.trackEvent("PaymentTracking", "Requested")
        }

        // Keyboard dismiss on scroll
        disposables += Observable.create { emitter: ObservableEmitter<Int> ->
            binding.scrollView.setOnTouchListener { _: View?, motionEvent: MotionEvent ->
                emitter.onNext(motionEvent.action)
                // Returning false leaves the touch unconsumed so the scroll view still scrolls.
                // distinctUntilChanged collapses a run of MOVE actions, so the keyboard is hidden
                // once per drag.
                false
            }
        }
            .distinctUntilChanged()
            .filter { it == MotionEvent.ACTION_MOVE }
            .subscribe { hideKeyboard() }

        return binding.root
    }

    private fun setUpCheckoutOrderParams(binding: FragmentCheckoutBinding) {
        // Replacing the container's own inset handling with a listener that returns the insets
        // unchanged keeps the container from applying them itself.
        ViewCompat.setOnApplyWindowInsetsListener(binding.dropdownContainer) { _, insets ->
            insets
        }
        // The drawer is attached to the dropdown container and hidden, then shown each time the
        // order params component emits openOrderParamsDropDown.
        val drawer = OrderParamsFragment()
        drawer.setup(this, R.id.dropdown_container)
        drawer.hide()
        (childFragmentManager.findFragmentById(R.id.checkout_order_params_fragment) as CheckoutOrderParamsComponent)
            .apply {
                disposables += openOrderParamsDropDown.subscribe {
                    drawer.show()
                }
            }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val borderRadius = resources.getDimension(R.dimen.checkout_scroll_border_radius)
            binding.actualContent.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val width = view.width
                    // The outline is extended by the radius below the view, so only the top
                    // corners show as rounded. With a 1080×1500 view and a radius of 24, the rect
                    // is 0,0,1080,1524.
                    val height = view.height + borderRadius
                    outline.setRoundRect(0, 0, width, height.toInt(), borderRadius)
                }
            }
            // Clipping to the outline cuts the content to the rounded shape, and the elevation
            // casts a shadow from that same outline.
            binding.actualContent.clipToOutline = true
            binding.actualContent.elevation = 12f
        }
    }

    override fun onBackPressed(): Boolean {
        vm.backPressed.accept(Unit)
        // The press is only reported to the view model, and false is returned to the caller.
        return false
    }

    companion object {
        const val ORDER_EXTRA = "OrderExtra"
        const val RESTAURANT_EXTRA = "RestaurantExtra"
        const val CUSTOMER_EXTRA = "CustomerExtra"
        const val VBV_PAYMENT_EXTRA = "VBVPayment"
    }
}
