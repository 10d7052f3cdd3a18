/*
 * Shows checkout payment cards as a RecyclerView list that mixes header rows and card rows. A
 * caller passes a whole list to submitList. The adapter reads each item's type number to choose a
 * holder, then casts the item back to the matching subtype when binding. Card rows follow their
 * row's selected stream to check or clear the radio button, and send clicks into the view model's
 * creditCardRowClicked. Every row subscription goes into one adapter-wide CompositeDisposable,
 * which init hands to disposeOnDestroy on the given lifecycle.
 */
package ca.lorsazo.customer.features.checkout.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.concrete.partnersandoffers.databinding.LayoutEligibleCardsHeaderBinding
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.databinding.disposeOnDestroy
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentViewModel
import ca.lorsazo.customer.features.checkout.ui.payment.PaymentCreditCardRow
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewPaymentCardRowBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

class CreditCardAdapter(
    private val checkoutVM: CheckoutPaymentViewModel,
    private val lifecycle: Lifecycle,
) : RecyclerView.Adapter<CreditCardAdapter.CreditCardItemViewHolder>() {
    sealed class CreditCardItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class HeaderHolder(val binding: LayoutEligibleCardsHeaderBinding) :
            CreditCardItemViewHolder(binding.root) {

            /**
             * Sets only the title text, so a recycled header holds no state from its previous
             * label.
             */
            fun bind(label: String) {
                binding.eligibleCardsTitle.text = label
            }

            companion object {
                fun create(parent: ViewGroup): CreditCardItemViewHolder {
                    val binding = LayoutEligibleCardsHeaderBinding.inflate(LayoutInflater.from(parent.context))
                    return HeaderHolder(binding)
                }
            }
        }

        class CreditCardRowHolder(
            val binding: ViewPaymentCardRowBinding,
            val checkoutVM: CheckoutPaymentViewModel,
            val disposable: CompositeDisposable,
        ) :
            CreditCardItemViewHolder(binding.root) {
            /**
             * Holds the subscription from the previous bind so a rebind can take it out of the
             * shared composite. In RxJava, CompositeDisposable.remove also disposes it, which
             * stops the old row's stream from writing to this recycled radio button.
             */
            private var selectedSubscription: Disposable? = null

            fun bind(paymentCreditCardRow: PaymentCreditCardRow) {
                binding.iconAlpha = paymentCreditCardRow.iconAlpha
                binding.numberTextColor = paymentCreditCardRow.numberTextColor
                binding.isDisabled = paymentCreditCardRow.isDisabled
                binding.maskedNumber.text = paymentCreditCardRow.maskedNumber
                binding.cardTypeIcon.setImageResource(paymentCreditCardRow.iconId)
                // The subscription goes into the adapter-wide disposable passed in at creation. It
                // is disposed with that disposable, or when this holder is rebound.
                selectedSubscription?.let { disposable.remove(it) }
                val subscription = paymentCreditCardRow.selected.subscribe {
                    binding.radioSelected.isChecked = it
                }
                disposable += subscription
                selectedSubscription = subscription
                // The click lambda captures the row passed to this bind and forwards that row to
                // the view model relay.
                binding.root.clicks {
                    checkoutVM.creditCardRowClicked.accept(paymentCreditCardRow)
                }
                // Applies the binding variables set above right away, not on the next frame, so a
                // recycled row never briefly shows the previous card's alpha, colour or disabled
                // state.
                binding.executePendingBindings()
            }

            companion object {
                fun create(
                    parent: ViewGroup,
                    vm: CheckoutPaymentViewModel,
                    lifecycle: Lifecycle,
                    disposable: CompositeDisposable,
                ): CreditCardRowHolder {
                    val binding = DataBindingUtil.inflate<ViewPaymentCardRowBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.view_payment_card_row,
                        parent,
                        false,
                        DataBindingComponentImpl(lifecycle)
                    )
                    return CreditCardRowHolder(
                        binding,
                        vm,
                        disposable
                    )
                }
            }
        }
    }

    /**
     * Each subclass passes a fixed type number that must equal one of the constants below. Header
     * uses 1 and CreditCardRow uses 2. onBindViewHolder casts by holder kind, so a mismatch there
     * would throw a ClassCastException.
     */
    sealed class CreditCardListItem(val type: Int) {
        data class Header(val label: String) : CreditCardListItem(1)
        data class CreditCardRow(val paymentCreditCardRowRow: PaymentCreditCardRow) :
            CreditCardListItem(2)

        companion object {
            const val CreditCardListItemHeader = 1
            const val CreditCardListItemCard = 2
        }
    }


    private var cards: List<CreditCardListItem> = emptyList()

    /**
     * This single composite is shared by every card row holder for the adapter's whole life.
     */
    private val disposables = CompositeDisposable()

    init {
        lifecycle.disposeOnDestroy(disposables)
    }

    private fun getItem(position: Int): CreditCardListItem = cards[position]
    override fun getItemCount() = cards.size
    /**
     * For example, the list [Header("Cards"), CreditCardRow(r)] gives view types 1 and 2, so it
     * gets a HeaderHolder and then a CreditCardRowHolder.
     */
    override fun getItemViewType(position: Int) = cards[position].type


    @SuppressLint("NotifyDataSetChanged")
    fun submitList(creditCardsList: List<CreditCardListItem>) {
        cards = creditCardsList
        // Redraws the whole list, so every visible card row is rebound and subscribes to its row's
        // selected stream again.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CreditCardItemViewHolder, position: Int) {
        // The when is exhaustive over the sealed holder types, so it needs no else branch.
        when (holder) {
            is CreditCardItemViewHolder.HeaderHolder -> holder.bind((getItem(position) as CreditCardListItem.Header).label)
            is CreditCardItemViewHolder.CreditCardRowHolder -> holder.bind((getItem(position) as CreditCardListItem.CreditCardRow).paymentCreditCardRowRow)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CreditCardItemViewHolder {
        return when (viewType) {
            CreditCardListItem.CreditCardListItemHeader -> CreditCardItemViewHolder.HeaderHolder.create(parent)
            // Card holders get the view model, the lifecycle and the shared composite. Header
            // holders need none of these.
            CreditCardListItem.CreditCardListItemCard -> CreditCardItemViewHolder.CreditCardRowHolder.create(
                parent,
                checkoutVM,
                lifecycle,
                disposables
            )
            // Unknown view types fall back to a header row
            else -> CreditCardItemViewHolder.HeaderHolder.create(parent)
        }
    }
}
