/*
 * Shows the checkout payment step as a bottom sheet with a two-page pager for credit card and
 * cash, driven by CheckoutPaymentViewModel. onViewCreated binds the layout, clears restored pager
 * pages, installs the adapter, and then wires the tabs and the view-model streams. A tab tap sends
 * a payment type to the view model, and that type's distinct values move the pager back.
 * Navigation events either go up or start phone verification, whose result returns through
 * onActivityResult.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.activities.PhoneNumberVerify
import ca.lorsazo.customer.activities.RequestCodes
import ca.lorsazo.customer.base.bottomsheet.DisposableBottomSheetDialogFragment
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNewNavigation
import ca.lorsazo.customer.core_android.extensions.showKeyboard
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl

import com.google.android.material.tabs.TabLayout
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutPaymentBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CheckoutPaymentFragment : DisposableBottomSheetDialogFragment() {

    private val args by navArgs<CheckoutPaymentFragmentArgs>()
    /**
     * Koin builds the view model with args.params, so the navigation arguments must be present the
     * first time vm is read.
     */
    private val vm: CheckoutPaymentViewModel by viewModel { parametersOf(args.params) }
    private lateinit var binding: FragmentCheckoutPaymentBinding
    private var isAddButtonLoading: Boolean = false
    private var isButtonEnabled: Boolean = false
    private var paymentButtonText: String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the phone verification request is forwarded, and it reports true only for
        // RESULT_OK, so a cancel or any other code reports false.
        if (requestCode == RequestCodes.PHONE_VERIFICATION.code)
            vm.phoneVerificationResult.accept(resultCode == Activity.RESULT_OK)
    }

    // DisposableBottomSheetDialog

    override fun getRootView() = binding.root

    /**
     * Both heights are read when called, so before layout each is 0 and the offset is 0.
     */
    override fun getFloatingBottomOffset() = binding.toolbar.height + binding.backgroundButton.height

    override fun getFloatingBottomView() = binding.backgroundButton.toOption()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned with Theme_CustomerApp so the layout resolves that theme's
        // attributes.
        val contextThemeWrapper = ContextThemeWrapper(activity, ca.lorsazo.customer.uikit.R.style.Theme_CustomerApp)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return localInflater.inflate(R.layout.fragment_checkout_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view already exists from onCreateView, so it is bound rather than inflated; the !!
        // throws if the layout has no data-binding root.
        binding = DataBindingUtil.bind<FragmentCheckoutPaymentBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = this.vm

        // Drop pager pages restored by the fragment manager so the adapter recreates them
        if (savedInstanceState != null) {
            // These tags follow FragmentPagerAdapter's "android:switcher:<pagerId>:<position>"
            // format, so positions 0 and 1 find both restored pages if present.
            mapOf(0 to R.id.view_pager, 1 to R.id.view_pager).flatMap { (position, id) ->
                when (val fragment = childFragmentManager.findFragmentByTag("android:switcher:$id:$position").toOption()) {
                    is None -> emptyList<Fragment>()
                    is Some -> listOf(fragment.t)
                }
            }.forEach {
                // commitNow removes each page synchronously, before the new adapter is set below,
                // so the adapter creates fresh pages.
                childFragmentManager.beginTransaction().remove(it).commitNow()
            }
        }

        setupNewNavigation(binding.toolbar, ca.lorsazo.customer.uikit.R.drawable.ic_close_default)
        setScrollableWindow(true)

        hideKeyboard()

        binding.viewPager.adapter = CheckoutPaymentPagerAdapter(requireContext(), childFragmentManager, vm)

        setupTabLayout()
        subscribeToViewModelEvents()
    }

    private fun setupTabLayout() {
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 maps to CREDIT_CARD and any other position maps to CASH.
                vm.paymentTypeSelected.accept(if (tab.position == 0) PaymentModalType.CREDIT_CARD else PaymentModalType.CASH)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // While the flag is true, every touchable view in the tab layout stops taking clicks.
        disposables += vm.isDisableUserInteraction.subscribe {
            for (tab in binding.tabLayout.touchables) {
                tab.isClickable = !it
            }
        }
    }

    private fun subscribeToViewModelEvents() {
        disposables += vm.hideKeyboardAndClearFocus.subscribe {
            // If the dialog or its window is null, the event is ignored.
            dialog?.window?.let { window -> if (it) window.hideKeyboard() else window.hideKeyboard(false) }
        }

        disposables += vm.selectPaymentButtonEnabled.subscribe {
            isButtonEnabled = it
        }

        disposables += vm.selectPaymentButtonLoading.subscribe {
            isAddButtonLoading = it
        }

        disposables += vm.selectPaymentButtonText.subscribe {
            paymentButtonText = it
        }

        disposables += vm.showKeyboard.subscribe { dialog?.window?.let { window -> window.showKeyboard() } }

        // Requested sheet states are passed straight into the bottom sheet's own state relay.
        disposables += vm.updateDialogState.subscribe(bottomSheetVM.requestStateChange)

        // distinctUntilChanged keeps a repeated type from resetting the page. For example, CASH
        // maps to 1 and the pager jumps to page 1 without animation. Tapping tab 0 sends
        // CREDIT_CARD, which sets page 0, already the current page.
        disposables += vm.paymentTypeSelected.distinctUntilChanged().map { when (it) { PaymentModalType.CREDIT_CARD -> 0 else -> 1 } }.subscribe {
            binding.viewPager.setCurrentItem(it, false)
        }

        disposables += vm.navigateTo.subscribe { navigation ->
            when (navigation) {
                is CheckoutPaymentNavigation.GoBack -> {
                    getNavController().navigateUp()
                }
                is CheckoutPaymentNavigation.PhoneVerification -> {
                    val intent = Intent(activity, PhoneNumberVerify::class.java)
                    // The cart country goes to PhoneNumberVerify under the "restaurantCountry"
                    // key. The result comes back under the same request code.
                    intent.putExtra("restaurantCountry", navigation.cartCountry)
                    startActivityForResult(intent,
                        RequestCodes.PHONE_VERIFICATION.code
                    )
                }
            }
        }

        disposables += vm.addCreditCardVisible.subscribe {
            // The visibility of the add-card form is passed straight to setSkipCollapsed.
            setSkipCollapsed(it)
        }
    }

}
