/*
 * Drives a bottom-sheet checkout payment dialog in which the user picks credit card or cash on two
 * pager tabs, with a shared CheckoutPaymentViewModel behind both. The outer fragment builds the
 * pager and tabs, then binds the view model's streams for keyboard, dialog state, navigation and
 * payment type. Each page fragment gets that same view model from the pager adapter before its
 * view is created, and binds its own streams into disposables. The credit page also keeps a second
 * view model for the add-card form and forwards its results into the checkout view model. The
 * outer fragment measures the spare content height once and publishes it for the credit page.
 */
package ca.lorsazo.customer.fragments.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.navArgs

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.activities.RequestCodes
import ca.lorsazo.customer.components.CvvComponent
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.fragments.DisposableFragment
import ca.lorsazo.customer.fragments.navigation.DisposableBottomSheetDialogFragment
import ca.lorsazo.customer.view.checkout.CheckoutPaymentNavigation
import ca.lorsazo.customer.view.checkout.CheckoutPaymentViewModel
import ca.lorsazo.customer.view.checkout.CreditCardViewModel
import ca.lorsazo.customer.view.checkout.PaymentCreditCardRow
import ca.lorsazo.customer.view.checkout.PaymentCreditCardState
import ca.lorsazo.customer.view.checkout.PaymentModalMessage
import ca.lorsazo.customer.view.checkout.PaymentModalType

import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.preDraws
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.activities.PhoneNumberVerify
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutPaymentBinding
import com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentCashBinding
import com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentCreditBinding
import com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentMessageItemBinding
import com.lorretor.lorsazo_android.databinding.ViewPaymentCardRowBinding
import com.lorretor.lorsazo_android.utilities.ViewUtilities

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.Callable

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CheckoutPaymentFragment : DisposableBottomSheetDialogFragment() {

    /**
     * Navigation arguments; their params are handed to the view model factory below.
     */
    private val args: CheckoutPaymentFragmentArgs by navArgs()

    /**
     * Koin builds the view model with args.params as its injected parameter.
     */
    private val vm: CheckoutPaymentViewModel by viewModel { parametersOf(args.params) }

    private lateinit var binding: FragmentCheckoutPaymentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_checkout_payment, container, false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm

        // Drop the page fragments the pager restored from the saved state
        if (savedInstanceState != null) {
            // Keys are the pager positions; both pages live in the same ViewPager, so each tag is
            // built from that one id plus a position.
            mapOf(0 to R.id.view_pager, 1 to R.id.view_pager)
                .flatMap { (position, viewPagerId) ->
                    when (val fragment = childFragmentManager
                        .findFragmentByTag("android:switcher:$viewPagerId:$position").toOption()) {
                        is None -> emptyList<Fragment>()
                        is Some -> listOf(fragment.t)
                    }
                }
                .forEach { fragment ->
                    val transaction = childFragmentManager.beginTransaction()
                    // FragmentPagerAdapter reuses a fragment found under its tag instead of
                    // calling getItem, so a restored page would never get checkoutVM and its
                    // lateinit access would throw; removing it forces a fresh page from the
                    // adapter.
                    transaction.remove(fragment)
                    // commitNow applies each removal at once, before the new adapter is attached
                    // below and looks the tags up.
                    transaction.commitNow()
                }
        }

        setupNavigation(binding.toolbar, R.drawable.ic_close_black)
        setScrollableWindow(true)
        hideKeyboard()

        binding.viewPager.run {
            // Child fragment manager, so the pages belong to this dialog fragment; context!! needs
            // the fragment to be attached.
            adapter = CheckoutPaymentPagerAdapter(context!!, childFragmentManager, vm)
        }
        binding.tabLayout.run {
            setupWithViewPager(binding.viewPager)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab order follows the adapter titles: position 0 is credit card, any other
                    // position is cash.
                    vm.paymentTypeSelected.accept(
                        if (tab.position == 0) PaymentModalType.CREDIT_CARD else PaymentModalType.CASH
                    )
                }
                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
            })
        }
        binding.tabLayout.run {
            // Disables or re-enables every touchable view inside the tab strip, so the user cannot
            // switch payment type while the view model blocks interaction.
            disposables += vm.isDisableUserInteraction.subscribe(Consumer { disable ->
                touchables.forEach { it.isClickable = !disable }
            })
        }
        disposables += vm.run {
            // true hides the keyboard and clears focus; false hides it but keeps the focused
            // field. Nothing happens while the dialog has no window.
            hideKeyboardAndClearFocus.subscribe(Consumer { shouldClearFocus ->
                dialog?.window?.let { window ->
                    if (shouldClearFocus) ViewUtilities.hideKeyboard(window)
                    else ViewUtilities.hideKeyboardWithoutClearFocus(window)
                }
            })
        }
        disposables += vm.run {
            showKeyboard.subscribe(Consumer {
                dialog?.window?.let { window -> ViewUtilities.showKeyboard(window) }
            })
        }
        disposables += vm.run {
            // View-model dialog state requests go straight into the bottom sheet's own
            // state-change input.
            updateDialogState.subscribe(bottomSheetVM.requestStateChange)
        }
        disposables += vm.run {
            // Reverse of the tab mapping above; distinctUntilChanged stops repeated values from
            // resetting the page, including the value a tab selection itself just emitted.
            paymentTypeSelected.distinctUntilChanged()
                .map { if (it == PaymentModalType.CREDIT_CARD) 0 else 1 }
                .subscribe(Consumer { position -> binding.viewPager.setCurrentItem(position, false) })
        }

        // Setup controller events
        disposables += vm.run {
            navigateTo.subscribe(Consumer {
                when (it) {
                    is CheckoutPaymentNavigation.GoBack -> {
                        getNavController().navigateUp()
                    }
                    is CheckoutPaymentNavigation.PhoneVerification -> {
                        val intent = Intent(activity, PhoneNumberVerify::class.java)
                        // The cart's country goes to the verify screen as an extra; the answer
                        // comes back through onActivityResult.
                        intent.putExtra("restaurantCountry", it.cartCountry)
                        startActivityForResult(
                            intent, RequestCodes.PHONE_VERIFICATION.code
                        )
                    }
                }
            })
        }

        // Whether the add-card form is shown is passed to setSkipCollapsed.
        disposables += vm.addCreditCardVisible.subscribe(::setSkipCollapsed)
        disposables += binding.root
            .preDraws(Callable { true })
            .take(1)
            .map {
                // Runs on the first pre-draw only, once the views are laid out and their heights
                // are real. E.g. collapsedHeight 900, toolbar 56, tabs 48, button 80 gives 716,
                // which the credit page uses as a minimum height.
                collapsedHeight - binding.toolbar.height - binding.tabLayout.height -
                    binding.backgroundButton.height
            }
            .subscribe(vm.mainContentViewHeight)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCodes.PHONE_VERIFICATION.code) {
            // Any result other than RESULT_OK, cancel included, is reported as false.
            vm.phoneVerificationResult.accept(resultCode == Activity.RESULT_OK)
        }
    }

    override val rootView: View get() = binding.root

    /**
     * The bottom button is reported to the base class as the floating bottom view.
     */
    override val floatingBottomView: Option<View> get() = binding.backgroundButton.toOption()

    /**
     * Offset is toolbar plus button height, e.g. 56 + 80 = 136.
     */
    override fun getFloatingBottomOffset(): Int =
        binding.toolbar.height + binding.backgroundButton.height

    private class CheckoutPaymentPagerAdapter(
        context: Context,
        fm: FragmentManager,
        private val checkoutVM: CheckoutPaymentViewModel
    ) : FragmentPagerAdapter(fm) {

        /**
         * List order defines pager positions, so it must stay in step with the tab mapping in
         * onCreateView.
         */
        private val titles = listOf(
            context.getString(R.string.vppt_credit_card_payment),
            context.getString(R.string.vppt_cash_payment)
        )

        override fun getCount(): Int = titles.size

        override fun getPageTitle(position: Int): CharSequence = titles[position]

        /**
         * Each new page gets the shared view model injected here, before the pager attaches it.
         */
        override fun getItem(position: Int): Fragment =
            if (position == 0) CreditPageFragment().also { it.checkoutVM = checkoutVM }
            else CashPageFragment().also { it.checkoutVM = checkoutVM }

    }

    class CreditPageFragment : DisposableFragment() {

        /**
         * Must be set before onCreateView; only the pager adapter sets it.
         */
        lateinit var checkoutVM: CheckoutPaymentViewModel

        /**
         * Form view model, separate from the checkout one; its outputs are forwarded into
         * checkoutVM below.
         */
        private val creditCardFormVm: CreditCardViewModel by viewModel()

        /**
         * Holds only the per-row subscriptions, so the rows can be dropped on each new card list
         * without touching the page's other subscriptions.
         */
        private val rowDisposables = CompositeDisposable()

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? = DataBindingUtil.inflate<ViewCheckoutPaymentCreditBinding>(
            layoutInflater, R.layout.view_checkout_payment_credit, container, false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        ).run {
            vm = checkoutVM
            // The add-card button shows in every state except ADD_NEW, where the form itself is
            // visible.
            viewAddCreditCard!!.root.run {
                clicks { checkoutVM.addCreditCardClicked.accept(Unit) }
                disposables += checkoutVM.creditCardState.subscribe(Consumer { state ->
                    isVisible = state != PaymentCreditCardState.ADD_NEW
                })
            }
            cardsContainer.run {
                disposables += checkoutVM.creditCardState.subscribe(Consumer { state ->
                    isVisible = state == PaymentCreditCardState.SELECT
                })
                // Clearing the row subscriptions is tied to disposables, so tearing down the page
                // also ends the row subscriptions.
                disposables += Disposables.fromAction { rowDisposables.clear() }
                // Each emission rebuilds all rows: clearing first ends the old rows' selection
                // subscriptions before their views are removed.
                disposables += checkoutVM.creditCards.subscribe(Consumer { creditCards ->
                    rowDisposables.clear()
                    removeAllViews()
                    creditCards.forEach { creditCard -> addView(createCreditCardRowView(this, creditCard)) }
                })
            }
            viewPaymentMessage.messageContainer.run {
                // Message area shows only in MESSAGE state; card list only in SELECT; form only in
                // ADD_NEW.
                disposables += checkoutVM.creditCardState.subscribe(Consumer { state ->
                    isVisible = state == PaymentCreditCardState.MESSAGE
                })
                disposables += checkoutVM.creditCardMessages.subscribe(Consumer { messages ->
                    removeAllViews()
                    messages.forEach { message -> addView(createCreditCardMessageView(this, message)) }
                })
            }
            viewFormAddCreditCard.run {

                // Provide the form's view model
                vmForm = creditCardFormVm

                // Forward hide keyboard event to checkout
                disposables += creditCardFormVm.run {
                    hideKeyboard.subscribe(Consumer {
                        // false keeps focus in the form while the keyboard is hidden.
                        checkoutVM.hideKeyboardAndClearFocus.accept(false)
                    })
                }
                disposables += checkoutVM.creditCardState.subscribe(Consumer { state ->
                    root.isVisible = state == PaymentCreditCardState.ADD_NEW
                })

                // Provide the new credit card (if any) to the viewModel
                disposables += creditCardFormVm.run {
                    // Cards entered in the form become the checkout view model's new card result.
                    newCreditCard.subscribe(checkoutVM.newCreditCardResult)
                }

                // The first value is skipped; after that each true value moves focus to the form.
                disposables += checkoutVM.addCreditCardVisible.skip(1).filter { it }.subscribe(Consumer {
                    root.requestFocus()
                })

                // setText only runs when the text differs, so echoing back what the user just
                // typed does not reset the field or its cursor.
                disposables += creditCardFormVm.cardNumberText.subscribe(Consumer { text ->
                    if (cardNumber.text.toString() != text) cardNumber.setText(text)
                })

                // Forward the expiration input focus to the view model
                expirationYear.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    creditCardFormVm.expYearFocus.accept(hasFocus)
                }
                expirationMonth.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    creditCardFormVm.expMonthFocus.accept(hasFocus)
                }
                // A new month list replaces the dropdown adapter; the years below are handled the
                // same way.
                disposables += creditCardFormVm.expMonthDropdownList.subscribe(Consumer { months ->
                    expirationMonth.setAdapter(
                        ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, months)
                    )
                })
                disposables += creditCardFormVm.expYearDropdownList.subscribe(Consumer { years ->
                    expirationYear.setAdapter(
                        ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, years)
                    )
                })

                // Forward changes to credit card icon
                disposables += creditCardFormVm.cardNumberIcon.subscribe(Consumer { icon ->
                    cardTypeIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))
                })
                disposables += checkoutVM.savedCreditCardOutage.subscribe(Consumer {
                    // During a saved-card outage the save-card option is hidden.
                    saveCardVisibility = !it
                })
                // The layout must host a CvvComponent under this id in the child fragment manager;
                // the cast throws otherwise. Its state feeds the form's CVV input.
                disposables += (childFragmentManager.findFragmentById(R.id.cvvComponent) as CvvComponent).run {
                    state.subscribe(creditCardFormVm.cvvState)
                }
            }
            cardsParent.run {
                // Subscribes on the first pre-draw only, then keeps the card area at least as tall
                // as the height the outer fragment measured.
                OneShotPreDrawListener.add(this) {
                    disposables += checkoutVM.mainContentViewHeight.subscribe(Consumer { height ->
                        minimumHeight = height
                    })
                }
            }
            root
        }

        /**
         * Inflates with the fragment's lifecycle rather than the view lifecycle, and adds its
         * selection subscription to rowDisposables so the next card list clears it.
         */
        fun createCreditCardRowView(view: ViewGroup, creditCard: PaymentCreditCardRow): View {
            return DataBindingUtil.inflate<ViewPaymentCardRowBinding>(
                LayoutInflater.from(context), R.layout.view_payment_card_row, view, false,
                DataBindingComponentImpl(lifecycle)
            ).run {
                iconAlpha = creditCard.iconAlpha
                numberTextColor = creditCard.numberTextColor
                isDisabled = creditCard.isDisabled
                cvvComponent.vm = creditCard.cvvViewModel
                maskedNumber.text = creditCard.maskedNumber
                cardTypeIcon.setImageResource(creditCard.iconId)
                rowDisposables += creditCard.selected.subscribe(Consumer { selected ->
                    root.isSelected = selected
                })
                // A tap sends the row's own data back to the view model, which decides what to
                // select.
                root.clicks { checkoutVM.creditCardRowClicked.accept(creditCard) }
                root
            }
        }

        /**
         * Same item layout as the cash page messages, filled with the title and description.
         */
        fun createCreditCardMessageView(parent: ViewGroup, message: PaymentModalMessage): View =
            ViewCheckoutPaymentMessageItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            ).run {
                titleView.text = message.title
                descriptionView.text = message.description
                root
            }

    }

    class CashPageFragment : DisposableFragment() {

        /**
         * Injected by the pager adapter like the credit page's, and required before onCreateView.
         */
        lateinit var checkoutVM: CheckoutPaymentViewModel

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? = DataBindingUtil.inflate<ViewCheckoutPaymentCashBinding>(
            layoutInflater, R.layout.view_checkout_payment_cash, container, false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        ).run {
            viewPaymentMessage.messageContainer.run {
                // Each emission replaces all message views; an empty list leaves the container
                // empty.
                disposables += checkoutVM.cashMessages.subscribe(Consumer { messages ->
                    removeAllViews()
                    messages.forEach { message ->
                        val item = ViewCheckoutPaymentMessageItemBinding.inflate(
                            LayoutInflater.from(context), this, false
                        )
                        item.titleView.text = message.title
                        item.descriptionView.text = message.description
                        addView(item.root)
                    }
                })
            }
            root
        }

    }

}
