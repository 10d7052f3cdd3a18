package ca.lorsazo.customer.creditcard.api.factory

import androidx.compose.runtime.Composable
import ca.lorsazo.customer.creditcard.api.model.INewCreditCardUIModel

/**
 * The factory takes no arguments and returns the composable new-card section for a form's UI
 * model.
 */
interface INewCreditCardSectionFactory {
    operator fun invoke(): @Composable (INewCreditCardUIModel) -> Unit
}
