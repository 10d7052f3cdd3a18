/*
 * Updates credit card row selection by reference ID, pushing false to the previous row's selected
 * relay and true to the current row's.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Option
import arrow.core.toOption

/** Deselects the row of the previous selection and selects the row of the current one. */
internal object ApplyCreditCardSelection :
    (Pair<Pair<Option<Option<String>>, Option<String>>, List<PaymentCreditCardRow>?>) -> Unit {

    override fun invoke(pair: Pair<Pair<Option<Option<String>>, Option<String>>, List<PaymentCreditCardRow>?>) {
        val (ids, cards) = pair
        val (previousId, currentId) = ids

        // The previous ID is doubly optional, and the row is looked up only when both layers hold
        // a value, so None at either level skips deselection.
        val previousRow = previousId.flatMap { innerId ->
            innerId.flatMap { id -> cards!!.find { it.referenceId == id }.toOption() }
        }
        previousRow.fold({}, { it.selected.accept(false) })

        // Selection runs after deselection, so when the previous and current IDs name the same
        // row, that row ends selected.
        val currentRow = currentId.flatMap { id -> cards!!.find { it.referenceId == id }.toOption() }
        currentRow.fold({}, { it.selected.accept(true) })
    }
}
