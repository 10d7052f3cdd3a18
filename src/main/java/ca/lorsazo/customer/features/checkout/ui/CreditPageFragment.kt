/*
 * Shows the credit card part of checkout: a list of saved cards with an optional eligibility
 * header, an add-card button with a Compose entry form, and a message panel. Every section
 * subscribes to checkoutVM.creditCardState and passes a state comparison to setGone, so SELECT,
 * ADD_NEW and MESSAGE each select which parts show. Rx subscriptions are collected in disposables,
 * while form validity is collected in a coroutine. onViewCreated binds the layout and then runs
 * each setup, and onDestroyView clears the form's saved state.
 */
package ca.lorsazo.customer.features.checkout.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.extensions.setGone
import ca.lorsazo.customer.creditcard.api.factory.INewCreditCardSectionFactory
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.checkout.ui.adapters.CreditCardAdapter
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentFragmentDirections
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentViewModel
import ca.lorsazo.customer.features.checkout.ui.payment.CreditCardViewModel
import ca.lorsazo.customer.features.checkout.ui.payment.PaymentCreditCardRow
import ca.lorsazo.customer.features.checkout.ui.payment.PaymentCreditCardState
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentFragment
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams
import ca.lorsazo.customer.partnersandoffers.concrete.view.CardLinkingErrorView
import com.privomex.pie.theme.JetTheme
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentCreditBinding
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedStateViewModel

class CreditPageFragment : DisposableFragment(R.layout.view_checkout_payment_credit) {

    /**
     * Never assigned here, so it must be set before onViewCreated runs, because every setup reads
     * it and an unset lateinit throws.
     */
    lateinit var checkoutVM: CheckoutPaymentViewModel

    /**
     * Assigned in setupAddCreditCardForm during onViewCreated, and onDestroyView reads it
     * afterwards.
     */
    internal lateinit var creditCardFormVm: CreditCardViewModel
    /**
     * Resolved through Koin on first access; invoke() yields the composable that renders the
     * new-card form.
     */
    internal val factory: INewCreditCardSectionFactory by inject()

    /**
     * Wraps each card as a row in order, then inserts the header at eligibleHeaderIndex, where -1
     * means no header. For example, 3 cards with index 1 give [row0, Header, row1, row2]. Any
     * other index must lie between 0 and the card count, or add throws.
     */
    private fun combineHeadersAndLists(creditCards: List<PaymentCreditCardRow>, eligibleHeaderIndex: Int): List<CreditCardAdapter.CreditCardListItem> {
        val newList = mutableListOf<CreditCardAdapter.CreditCardListItem>()
        newList.addAll(creditCards.map {
            CreditCardAdapter.CreditCardListItem.CreditCardRow(it)
        }.toList())
        if (eligibleHeaderIndex != -1) {
            val title = getString(ca.lorsazo.customer.concrete.partnersandoffers.R.string.eligible_0_delivery)
            val header = CreditCardAdapter.CreditCardListItem.Header(title)
            newList.add(eligibleHeaderIndex, header)
        }
        return newList
    }
    private fun setupAddCreditCard(view: ViewCheckoutPaymentCreditBinding) {
        // The binding property is nullable, and this throws if the layout lacks the add-card view.
        val addCreditCardAddendum = view.viewAddCreditCard!!
        val addCardButton = addCreditCardAddendum.root
        addCardButton.clicks {
            checkoutVM.addCreditCardClicked.accept(Unit)
        }
        // The add button is passed MESSAGE, and addForm and cancelForm receive opposite ADD_NEW
        // checks, so only one of those two is ever marked gone.
        disposables += checkoutVM.creditCardState.subscribe { state ->
            addCardButton.setGone(state == PaymentCreditCardState.MESSAGE)
            addCreditCardAddendum.addForm.setGone(state == PaymentCreditCardState.ADD_NEW)
            addCreditCardAddendum.cancelForm.setGone(state != PaymentCreditCardState.ADD_NEW)
        }
    }

    private fun setupAddCreditCardForm(view: ViewCheckoutPaymentCreditBinding) {
        // Koin's shared state view model lives in the activity's store, so other fragments of the
        // same activity get this same instance.
        creditCardFormVm = getSharedStateViewModel()
        val section = view.viewFormAddCreditCard
        section.vmForm = creditCardFormVm

        val newCreditCardSectionCompose  = section.newCreditCardSection

        newCreditCardSectionCompose.setContent {

            JetTheme {
                // Runs inside the composition, so it repeats on every recomposition of this
                // content, each time passing false.
                creditCardFormVm.uiModel.manageAddAndLinkButtonState(false)
                factory.invoke().invoke(creditCardFormVm.uiModel)
            }
        }

        val textViewFaqLink = section.textViewFaqLink
        // ORing the flag keeps the TextView's existing paint flags.
        textViewFaqLink.paintFlags = textViewFaqLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        textViewFaqLink.setOnClickListener {
            safeNavigate(
                CheckoutPaymentFragmentDirections.actionCheckoutPaymentFragmentToWebContentFragment(
                    WebContentParams(
                        WebContentFragment.Destination.FAQS
                    )
                )
            )
        }

        // Each keyboard-hide request from the form is forwarded to the checkout model with false.
        disposables += creditCardFormVm.hideKeyboard.subscribe{
            checkoutVM.hideKeyboardAndClearFocus.accept(false)
        }

        disposables += checkoutVM.creditCardState.subscribe { state ->
            section.scrollView.setGone(state != PaymentCreditCardState.ADD_NEW)
        }

        // repeatOnLifecycle restarts collection each time the fragment reaches STARTED and cancels
        // it when it drops below. collectLatest cancels unfinished handling of an older value when
        // a new one arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                creditCardFormVm.uiModel.areInputsValid.collectLatest {
                    checkoutVM.updateCreditCardFormInputStatus(it)
                    // Card details are built only for a valid form; the checkout model still hears
                    // about every validity change.
                    if (it) {
                        creditCardFormVm.uiModel.buildCardDetails()
                    }
                }
            }
        }

        // Each card the form produces is pushed straight into the checkout model's result
        // consumer.
        disposables += creditCardFormVm.newCreditCard.subscribe(checkoutVM.newCreditCardResult)
        disposables += checkoutVM.savedCreditCardOutage.subscribe {
            // An outage value of true passes false, so saving the card is turned off during an
            // outage.
            section.setSaveCardVisibility(!it)
        }
    }

    private fun setupCreditCardList(view: ViewCheckoutPaymentCreditBinding) {
        val adapter = CreditCardAdapter(checkoutVM, lifecycle)
        val cardsContainer = view.cardsContainer
        cardsContainer.adapter = adapter
        disposables += checkoutVM.creditCardState.subscribe { state ->
            cardsContainer.setGone(state != PaymentCreditCardState.SELECT)
        }
        // withLatestFrom rebuilds the list only when creditCards emits after
        // eligibleCardHeaderIndex has emitted at least once. A header index change alone does not
        // refresh the list.
        disposables += checkoutVM.creditCards
            .withLatestFrom(checkoutVM.eligibleCardHeaderIndex)
            .map { (creditCards, eligibleHeaderIndex) ->
                combineHeadersAndLists(creditCards, eligibleHeaderIndex)
            }
            .subscribe(adapter::submitList)
    }

    private fun setupMessageContainer(view: ViewCheckoutPaymentCreditBinding) {
        val messageContainer = view.viewPaymentMessage.messageContainer
        disposables += checkoutVM.creditCardState.subscribe { state ->
            messageContainer.setGone(state != PaymentCreditCardState.MESSAGE)
        }
        // Each emission replaces all previous message views, and an empty list leaves the
        // container empty.
        disposables += checkoutVM.creditCardMessages.subscribe {
            messageContainer.removeAllViews()
            it.forEach {

                // Uses CashPageFragment's shared builder so both payment pages render messages the
                // same way.
                val v = CashPageFragment.createPaymentMessageView(messageContainer, it)
                messageContainer.addView(v)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the form's saved state when the view goes away, so a recreated view starts from
        // an empty form.
        creditCardFormVm.uiModel.clearSavedState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view already inflated from the constructor's layout, giving binding adapters
        // the view lifecycle. The !! throws if the layout is not a data-binding layout.
        val binding = DataBindingUtil.bind<ViewCheckoutPaymentCreditBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.let {
            binding.vm = this.checkoutVM
            setupAddCreditCard(binding)
            setupCreditCardList(binding)
            setupMessageContainer(binding)
            setupAddCreditCardForm(binding)

            // Report the height of the cards section once it has been laid out
            OneShotPreDrawListener.add(binding.cardsParent) {
                // OneShotPreDrawListener removes itself after the first pre-draw, so later height
                // changes are not reported.
                checkoutVM.creditCardContentViewHeight.accept(binding.cardsParent.height)
            }

            val errorCreditCardSection = it.errorCreditCardSection
            disposables +=
                checkoutVM.showOutageWarningMessage.subscribe { showOutageMessage ->
                    errorCreditCardSection.isVisible = showOutageMessage
                    // Content is set again on every emission, including when the section is
                    // hidden.
                    errorCreditCardSection.setContent {
                        JetTheme {
                            CardLinkingErrorView(getString(R.string.cc_outage_message))
                        }
                    }
                }
        }
    }
}
