/*
 * Builds the checkout screen by binding the already-inflated layout to CheckoutViewModel and
 * connecting that view model to the child fragments: map, order detail, payment details, payment
 * footer, meet-with-courier and order params. Restaurant data, limits and loading flags flow out
 * of the view model into the child view models. Clicks and dialog results flow back in through
 * relays such as backPressed, payButtonClicked and vbvResponse. The view model's navigation,
 * dialog and 3DS requests are turned here into navigation, alert dialogs and a D3DSDialog. Rx
 * subscriptions are collected in disposables, and coroutine collectors restart each time the view
 * reaches STARTED. binding is assigned first in onViewCreated because every later step reads it.
 */
package ca.lorsazo.customer.features.checkout.ui

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import arrow.core.Either
import arrow.core.toOption
import ca.lorsazo.customer.activities.PhoneNumberVerify
import ca.lorsazo.customer.activities.RequestCodes
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extensions.showSnackbar
import ca.lorsazo.customer.core_android.extensions.SnackBarFlagState
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.core_android.extensions.doOnAttachThenPost
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.checkout.model.VBVError
import ca.lorsazo.customer.features.checkout.ui.map.CheckoutMapFragment
import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierFragment
import ca.lorsazo.customer.features.checkout.ui.order.CheckoutOrderDetailFragment
import ca.lorsazo.customer.features.checkout.ui.order.CheckoutOrderParamsComponent
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutDeliveryPassFragment
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentDetailsFragment
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentFooterFragment
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentFooterViewModel
import ca.lorsazo.customer.features.checkout.ui.payment.OnSwitchPaymentClick
import ca.lorsazo.customer.features.checkout.ui.stubs.ErrorDialogViewStub
import ca.lorsazo.customer.features.d3ds.ui.D3DSDialog
import ca.lorsazo.customer.features.d3ds.ui.D3DSDialogArgs
import ca.lorsazo.customer.features.d3ds.ui.D3DSDialogListener
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.payment.ui.PaymentCompletionParameters
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.kotlin.addListener
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.navigation.NavigationResult
import ca.lorsazo.customer.skippay.concrete.ui.SkipPayWidgetUIState
import ca.lorsazo.customer.uikit.text.centsToStringDollars
import ca.lorsazo.customer.uikit.R as uikitR
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutBinding
import com.lorretor.lorsazo_android.fragments.OrderParamsFragment
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Back presses, navigation results and switch-payment clicks that arrive through the implemented
 * interfaces are each forwarded to a view model rather than handled in the fragment.
 */
class CheckoutFragment :
    ScreenFragment(
        R.layout.fragment_checkout
    ),
    BackPressedAware,
    NavigationResult,
    OnSwitchPaymentClick {
    /**
     * Koin builds the view model with the navigation arguments' params, so those arguments must be
     * present before vm is first read.
     */
    override val vm: CheckoutViewModel by viewModel {
        parametersOf(
            args.params
        )
    }
    /**
     * Assigned in onViewCreated; any read before that throws, including through
     * getSkipPayToggleNotifier.
     */
    internal lateinit var binding: FragmentCheckoutBinding
    private val args by navArgs<CheckoutFragmentArgs>()

    /**
     * Reuses an OrderParamsFragment already registered under its tag in childFragmentManager, and
     * creates a new one only when none is found.
     */
    private val orderParamsDrawer by lazy {
        childFragmentManager.findFragmentByTag(OrderParamsFragment.tagName) as? OrderParamsFragment
            ?: OrderParamsFragment()
    }

    /**
     * Looked up again on every access; the hard cast throws if the layout has no
     * CheckoutMapFragment under that id.
     */
    internal val checkoutMapFragment: CheckoutMapFragment
        get() = childFragmentManager.findFragmentById(R.id.checkoutMapFragment) as CheckoutMapFragment

    private var appbarOutlineProvider: ViewOutlineProvider? = null

    /**
     * Stays 0.0 until the first restaurant emission reaches onRestaurantUpdated, and also when no
     * fee carries a pass.
     */
    internal var orderMinimumCents: Double = 0.0
    internal var orderSubTotal: Double = 0.0
    internal var hasDeliveryPass: Boolean = false
    /**
     * Starts true and afterwards mirrors the last value reported by the SkipPay widget's toggle
     * listener.
     */
    internal var skipPayToggle = true

    internal val analytics: Analytics by inject()

    /**
     * The press is only reported to vm.backPressed, and false is returned to the BackPressedAware
     * caller.
     */
    override fun onBackPressed(): Boolean {
        vm.backPressed.accept(Unit)
        return false
    }

    /**
     * Only a result bundle containing the "otv2PaymentError" key triggers a reload; the key's
     * value is never read, and other results are ignored.
     */
    override fun onNavigationResult(result: Bundle) {
        if (result.containsKey("otv2PaymentError")) {
            vm.reloadOnPaymentError.accept(Unit)
        }
    }

    /**
     * The footer fragment is looked up on each click, and its view model performs the switch.
     */
    override fun onSwitchPaymentClick() {
        val paymentFragment =
            childFragmentManager.findFragmentById(R.id.paymentFooterFragment) as CheckoutPaymentFooterFragment
        paymentFragment.vm.onSwitchPaymentclick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is already inflated from R.layout.fragment_checkout by the superclass, so it is
        // bound rather than inflated. The !! crashes if bind returns null.
        binding = DataBindingUtil.bind<FragmentCheckoutBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm

        // The toolbar arrow feeds the same vm.backPressed relay as the system back press, so both
        // paths end in the same navigation decision.
        setupNavigation(
            binding.toolbar,
            uikitR.drawable.ic_arrow_left
        ) { vm.backPressed.accept(Unit) }

        setScrollableWindow(true)
        hideKeyboard()
        appbarOutlineProvider = binding.fcAppbar.outlineProvider

        // Must come after binding is assigned, because it reads dropdownContainer and
        // actualContent from it.
        setUpCheckoutOrderParams(binding)

        val meetWithCourierFragment =
            childFragmentManager.findFragmentById(R.id.meetWithCourierFragment) as MeetWithCourierFragment

        // Each update from the meet-with-courier child goes straight into the view model's relay.
        meetWithCourierFragment.updates().subscribe(vm.meetWithCourier)
            .addTo(disposables)

        vm.meetWithCourierVisible
            .subscribe { show ->
                binding.separator3.root.toggleVisibility(show)
            }
            .addTo(disposables)

        // Navigate
        vm.navigateTo
            .subscribe { event ->
                when (event) {
                    is CheckoutNavigation.Back -> {
                        navController.navigateUp()
                    }
                    is CheckoutNavigation.OrderTrackerV2 -> {
                        // The completion screen gets the order together with coordinates taken
                        // from the order's own latitude and longitude, plus the VBV flag, payment
                        // type and free-item flag from the event.
                        safeNavigate(
                            CheckoutFragmentDirections.checkoutToPaymentCompletion(
                                PaymentCompletionParameters(
                                    event.order,
                                    Coordinates(
                                        event.order.information.latitude,
                                        event.order.information.longitude
                                    ),
                                    event.isVbv,
                                    event.paymentType,
                                    event.isFreeItemApplied
                                )
                            )
                        )
                    }
                    is CheckoutNavigation.PhoneVerificationPending -> {
                        // The verification screen starts with the cart country and message as
                        // extras, under the PHONE_VERIFICATION request code.
                        val intent = Intent(
                            activity,
                            PhoneNumberVerify::class.java
                        )
                        intent.putExtra("restaurantCountry", event.cartCountry)
                        intent.putExtra("message", event.message)
                        startActivityForResult(intent, RequestCodes.PHONE_VERIFICATION.code)
                    }
                    // None is a deliberate no-op branch.
                    CheckoutNavigation.None -> Unit
                }
            }
            .addTo(disposables)

        // As with the other child lookups, the hard cast throws if the layout lacks this fragment
        // id.
        val checkoutOrderFragment =
            childFragmentManager.findFragmentById(R.id.checkoutOrderDetailFragment) as CheckoutOrderDetailFragment

        val paymentDetailsFragment =
            childFragmentManager.findFragmentById(R.id.paymentDetailsFragment) as CheckoutPaymentDetailsFragment

        // The same restaurant stream fans out to the order detail, map and payment footer view
        // models, and to this fragment's own fields.
        vm.restaurant.subscribe(checkoutOrderFragment.vm.restaurant)
            .addTo(disposables)

        vm.restaurant.subscribe(checkoutMapFragment.vm.restaurant)
            .addTo(disposables)

        vm.restaurant.subscribe(checkoutMapFragment.vm.restaurant)
            .addTo(disposables)

        vm.restaurant.subscribe {
            this.onRestaurantUpdated(it)
        }.addTo(disposables)

        // repeatOnLifecycle cancels the collection when the view drops below STARTED and starts it
        // again on return, so payment details are collected only while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectPaymentDetails(paymentDetailsFragment)
            }
        }

        vm.showConnectionErrorDialog.subscribe {
            // An instance of CheckoutFragmentOnViewCreated6 is built with this fragment on each
            // emission and invoked with the emitted value.
            CheckoutFragmentOnViewCreated6(this)(it)
        }.addTo(disposables)

        vm.showErrorDialog.subscribe {
            // The dialog appears only while a context is attached, but the error is sent to
            // analytics either way.
            this.context?.let { context -> createErrorDialog(context, it) }
            analytics.trackEvent(GoogleTagManager.Payment.Error(it.message))
        }.addTo(disposables)

        vm.showStackVoucherDialog.subscribe {
            CheckoutFragmentOnViewCreated8(this)(it)
        }.addTo(disposables)

        // A single listener is shared by every D3DSDialog shown below. A completed authorization
        // becomes Either.Right(order) on vbvResponse, and a failure becomes Either.Left(VBVError).
        val d3dsDialogListener = object : D3DSDialogListener {
            override fun onAuthorizationCompleted(order: OrderDetailed) {
                vm.vbvResponse.accept(Either.Right(order))
                analytics.trackEvent(GoogleTagManager.D3SPayment.Completed)
            }

            override fun onAuthorizationFailed(
                code: Int,
                message: String?,
                failedUrl: String?,
                processedUrls: List<String>?,
                order: OrderDetailed
            ) {
                // toOption turns the nullable message, URL and URL list into Option values, so
                // VBVError holds None instead of null.
                vm.vbvResponse.accept(
                    Either.Left(
                        VBVError(
                            code,
                            message.toOption(),
                            failedUrl.toOption(),
                            processedUrls.toOption(),
                            order
                        )
                    )
                )

                // With code 3, number A12, id 99 and null message and URLs, the string reads
                // "code=3::orderNumber=A12::orderId=99::message=null::processedUrls=null", because
                // both %s and toString render null as "null".
                val details = String.format(
                    "code=%s::orderNumber=%s::orderId=%s::message=%s::processedUrls=%s",
                    code,
                    order.number,
                    order.id,
                    message,
                    processedUrls.toString()
                )
                analytics.trackEvent(GoogleTagManager.D3SPayment.WebviewFailed(details))
            }

            // A cancellation is reported to the view model and tracked as both a 3DS cancellation
            // and a payment cancellation.
            override fun onAuthorizationCancelled() {
                vm.paymentProcessCanceled.accept(Unit)
                analytics.trackEvent(GoogleTagManager.D3SPayment.Cancelled)
                analytics.trackEvent(GoogleTagManager.Payment.Cancelled)
            }
        }

        vm.showVBVDialog.subscribe {
            // A D3DSDialog already registered under its class-name tag is reused; otherwise a new
            // one is created through the fragment factory, so it can be rebuilt the same way
            // later.
            val dialog = childFragmentManager.findFragmentByTag(D3DSDialog::class.java.name) as? D3DSDialog
                ?: childFragmentManager.fragmentFactory.instantiate(
                    requireContext().classLoader,
                    D3DSDialog::class.java.name
                ) as D3DSDialog
            // The arguments are replaced on every request, so the dialog always shows the latest
            // emitted VBV data.
            dialog.arguments = D3DSDialogArgs.Builder(it).build().toBundle()

            dialog.addListener(d3dsDialogListener)
            dialog.show(childFragmentManager, D3DSDialog::class.java.name)
            analytics.trackEvent(GoogleTagManager.D3SPayment.Requested)
        }.addTo(disposables)

        val paymentFragment =
            childFragmentManager.findFragmentById(R.id.paymentFooterFragment) as CheckoutPaymentFooterFragment

        // Connect vms
        vm.restaurant.subscribe(paymentFragment.vm.restaurant)
            .addTo(disposables)

        vm.cashLimitCents.subscribe(paymentFragment.vm.cashLimitCents)
            .addTo(disposables)

        vm.payButtonIsLoading.subscribe(paymentFragment.vm.isLoading)
            .addTo(disposables)

        vm.eligibleCardsList.subscribe(paymentFragment.vm.eligibleCardsList)
            .addTo(disposables)

        vm.isSavedCreditCardOutage.subscribe(paymentFragment.vm.savedCreditCardOutage)
            .addTo(disposables)

        // The Google Pay flag is pushed once from the navigation arguments rather than from a
        // stream.
        paymentFragment.vm.hasGooglePay.accept(args.params.hasGooglePay)

        checkoutFreeDeliveryBanner(paymentFragment)

        // The view model hears of the click before payButtonClickRequested starts, and the
        // analytics event is tracked right away without waiting for that coroutine. Because the
        // coroutine runs in the view lifecycle scope, it is cancelled when the view is destroyed.
        paymentFragment.vm.payButtonClicked.subscribe {
            vm.payButtonClicked.accept(Unit)

            viewLifecycleOwner.lifecycleScope.launch {
                payButtonClickRequested(paymentFragment)
            }
            analytics.trackEvent(GoogleTagManager.Payment.Requested)
        }.addTo(disposables)

        // Listen for all touches
        Observable.create<Int> {
            // Returning false leaves the touch to the scroll view, so scrolling still works while
            // actions are observed.
            binding.scrollView.setOnTouchListener { _, event ->
                it.onNext(event.action)
                false
            }
        }
            .distinctUntilChanged()
            .filter {
                // For DOWN, MOVE, MOVE, UP, distinctUntilChanged gives DOWN, MOVE, UP, and this
                // filter keeps MOVE and UP, so the keyboard is hidden twice for that gesture.
                it == MotionEvent.ACTION_MOVE ||
                    it == MotionEvent.ACTION_UP
            }
            .subscribe { hideKeyboard() }
            .addTo(disposables)

        // ScrollOffsetSetup, built with this fragment, is handed to doOnAttachThenPost on the root
        // view.
        view.doOnAttachThenPost(ScrollOffsetSetup(this))

        vm.courierChatAuthentication()

        // Disabled and hidden both tell the rewards fragment that SkipPay is off. Disabled still
        // shows the widget in its disabled look, while hidden removes both the widget and its
        // separator.
        vm.skippayViewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is SkippayViewState.SkippayEnabledState -> handleSkipPayEnabledState(viewState)
                is SkippayViewState.SkippayDisabledState -> {
                    getSkipPayToggleNotifier().onSkipPayToggleChange(false)
                    binding.checkoutFragmentSkippayWidget.updateUIState(SkipPayWidgetUIState.Disabled)
                    binding.checkoutFragmentSkippaySeparator.root.show()
                    binding.checkoutFragmentSkippayWidget.show()
                }
                is SkippayViewState.SkippayHiddenState -> {
                    getSkipPayToggleNotifier().onSkipPayToggleChange(false)
                    binding.checkoutFragmentSkippaySeparator.root.hide()
                    binding.checkoutFragmentSkippayWidget.hide()
                }
            }
        }

        setUpSavingsCard(vm)
        // The gift card entry's visibility is decided once, when the view is created.
        binding.giftCardFragment.apply {
            this.isVisible = vm.giftCardViewIsVisible()
            this.setOnClickListener {
                safeNavigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToGiftCardFragment()
                )
            }
        }
        // The redeemed gift card's amount (cents, as the gift card screen stores it) arrives through
        // the saved state of the last back stack entry under REDEEMED_GIFT_CARD.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Long?>(
            REDEEMED_GIFT_CARD
        )
            ?.observe(viewLifecycleOwner) { giftCardAmount ->
                if (giftCardAmount == null) return@observe
                // Amounts of null were already returned early, so only real redemptions reach the
                // view model.
                vm.getRedeemedGiftCard(giftCardAmount)
                val toastMessage =
                    getString(R.string.gift_card_redeemed_message, giftCardAmount?.centsToStringDollars() ?: "")
                // The snackbar joins the coupon-applied text and the amount message with a
                // newline, and is shown only while a context is attached.
                context?.let {
                    showSnackbar(
                        getString(R.string.rewards_coupon_applied_message) + "\n" + toastMessage,
                        TOAST_REDEEMED_DURATION,
                        SnackBarFlagState.SUCCESS
                    )
                }

                // While a gift card is redeemed, the rewards holder and the savings card are
                // hidden; they reappear when the value turns false.
                vm.isGiftCardRedeemed.observe(viewLifecycleOwner) {
                    binding.rewardsHolder.isVisible = !it
                    binding.savingsCardContainer.isVisible = !it
                }
                // Resetting the key to null makes the next delivery of this LiveData hit the early
                // return, so one redemption is not applied twice.
                findNavController().currentBackStackEntry?.savedStateHandle?.set(
                    REDEEMED_GIFT_CARD,
                    null
                )
            }
    }

    /**
     * Each call launches another STARTED-scoped collector. It is called once from onViewCreated
     * and again on every SkipPay toggle change.
     */
    private fun checkoutFreeDeliveryBanner(paymentFooterFragment: CheckoutPaymentFooterFragment) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                FreeDeliveryBannerCollector(this@CheckoutFragment, paymentFooterFragment)()
            }
        }
    }

    private fun createErrorDialog(
        context: Context,
        stub: ErrorDialogViewStub
    ) {
        MaterialAlertDialogBuilder(context).apply {
            stub.title?.let { setTitle(it) }
            setMessage(stub.message)
            setPositiveButton(android.R.string.ok) { dialog, _ ->
                if (stub.shouldNavigateToStep2) {
                    navigateToStep2()
                }
                // The out-of-stock case is recognised by comparing the title with the localized
                // string resource, so any change to that resource also changes this check.
                if (stub.title != null &&
                    stub.title == getString(R.string.menu_item_out_of_stock_title)
                ) {
                    vm.menuOutOfStockErrorClicked.accept(Unit)
                }
                dialog.dismiss()
            }.create().show()
        }
    }

    private fun navigateToStep2() {
        // Passing false for inclusive pops everything above homeFragment and leaves home itself on
        // top.
        navController.popBackStack(R.id.homeFragment, false)
    }

    private fun setUpCheckoutOrderParams(binding: FragmentCheckoutBinding) {
        // Setting a listener replaces the container's own inset handling, and returning the insets
        // unchanged passes them on without applying them to this view.
        ViewCompat.setOnApplyWindowInsetsListener(binding.dropdownContainer) { _, insets ->
            insets
        }

        // The drawer is attached to dropdown_container before any open event can arrive from the
        // order params component below.
        orderParamsDrawer.setup(this, R.id.dropdown_container)

        val checkoutOrderParamsFragment =
            childFragmentManager.findFragmentById(R.id.checkout_order_params_fragment) as CheckoutOrderParamsComponent
        checkoutOrderParamsFragment.openOrderParamsDropDown.subscribe {
            orderParamsDrawer.show()
        }.addTo(disposables)

        val radius = resources.getDimension(R.dimen.checkout_scroll_border_radius)
        binding.actualContent.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Only the top corners are rounded: the bottom edge is pushed past the view
                outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
            }
        }
        // Clipping and elevation both use this outline, so content and shadow share the rounded
        // top.
        binding.actualContent.clipToOutline = true
        binding.actualContent.elevation = SCROLLVIEW_ELEVATION
    }

    private fun setUpSavingsCard(
        viewModel: CheckoutViewModel
    ) {
        // The card is shown with compose content only when totalSavingsValue is positive; zero or
        // a negative value hides it.
        viewModel.highlightSavingsDetails.subscribe {
            if (it.totalSavingsValue > 0) {
                binding.savingsCardContainer.apply {
                    this.show()
                    setContent {
                        SavingsCardContent(
                            highlightSavingsDetails = it
                        )
                    }
                }
            } else {
                binding.savingsCardContainer.hide()
            }
        }.addTo(disposables)
    }

    private fun getSkipPayToggleNotifier() =
        binding.rewardsFragment.getFragment<Fragment>() as SkipPayToggleNotifier

    private fun handleSkipPayEnabledState(viewState: SkippayViewState.SkippayEnabledState) {
        val skipPayToggleNotifier = getSkipPayToggleNotifier()
        // Entering the enabled state always starts with the toggle on, whatever the last value in
        // skipPayToggle was.
        notifySkipPayToggleChange(true, viewState, skipPayToggleNotifier)

        // Each toggle change stores the value, restarts the free-delivery banner collector on the
        // footer, and then notifies every party.
        binding.checkoutFragmentSkippayWidget.listenForToggleChanges { _, checked ->
            skipPayToggle = checked

            val paymentFooterFragment =
                childFragmentManager.findFragmentById(R.id.paymentFooterFragment) as CheckoutPaymentFooterFragment

            checkoutFreeDeliveryBanner(paymentFooterFragment)
            notifySkipPayToggleChange(checked, viewState, skipPayToggleNotifier)
        }

        // The widget's enabled look carries the allowance from the view state.
        binding.checkoutFragmentSkippayWidget.updateUIState(SkipPayWidgetUIState.Enabled(viewState.allowance))
        binding.checkoutFragmentSkippaySeparator.root.show()
        binding.checkoutFragmentSkippayWidget.show()
    }

    /**
     * Keeps three parties in step on every change: the widget's toggle, the view model (given the
     * allowance), and the rewards fragment.
     */
    private fun notifySkipPayToggleChange(
        isToggledOn: Boolean,
        viewState: SkippayViewState.SkippayEnabledState,
        skipPayToggleNotifier: SkipPayToggleNotifier
    ) {
        binding.checkoutFragmentSkippayWidget.updateUIToggle(isToggledOn)
        vm.onSkipPayToggleChange(isToggledOn, viewState.allowance)
        skipPayToggleNotifier.onSkipPayToggleChange(isToggledOn)
    }

    /**
     * Like the other collectors, this one runs only while the view is at least STARTED, and each
     * call launches a new one.
     */
    internal fun fetchSavingsPassDetails(
        freeDeliveryFragment: CheckoutDeliveryPassFragment,
        viewModel: CheckoutPaymentFooterViewModel
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectSavingsPassDetails(viewModel, freeDeliveryFragment)
            }
        }
    }

    /**
     * Keeps what the free-delivery banner checks (FreeDeliveryBannerCollector) in step with the restaurant: whether a
     * fee carries a delivery pass, and the order minimum of that pass fee (0 without one).
     */
    private fun onRestaurantUpdated(restaurant: RestaurantWithMenu) {
        hasDeliveryPass = restaurant.hasDeliveryPass()
        // For fees [no pass, pass with minSpend 1500], this gives 1500.0; a pass fee with a null
        // minSpend also gives 0.0.
        orderMinimumCents = restaurant.fees.firstOrNull { it.pass != null }?.minSpend?.toDouble() ?: 0.0
    }

    /**
     * commit schedules the hide asynchronously; the fragment stays attached and is only hidden.
     */
    internal fun hideFreeDeliveryFragment(freeDeliveryFragment: CheckoutDeliveryPassFragment) {
        with(childFragmentManager) {
            beginTransaction().apply {
                hide(freeDeliveryFragment)
                commit()
            }
        }
    }

    companion object {
        private const val SCROLLVIEW_ELEVATION = 12f
        private const val PARALLAX_RATIO = .5f
        /**
         * Passed as the snackbar duration for the gift card redemption message.
         */
        private const val TOAST_REDEEMED_DURATION = 10000
        /**
         * Key under which the redeemed amount is read from, and then cleared in, the current back
         * stack entry's saved state.
         */
        private const val REDEEMED_GIFT_CARD = "REDEEMED_GIFT_CARD"
    }
}
