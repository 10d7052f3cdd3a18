/*
 * Holds one shared composable that shows NewCreditCardSection for a given UI model inside
 * JetTheme.
 */
package ca.lorsazo.customer.creditcard.concrete.factory

import androidx.compose.runtime.Composable
import ca.lorsazo.customer.creditcard.api.model.INewCreditCardUIModel
import ca.lorsazo.customer.creditcard.concrete.ui.NewCreditCardSection
import com.privomex.pie.theme.JetTheme

internal object ComposableSingletonsNewCreditCardSectionFactory {
    /**
     * As an object property this lambda is created once, so every caller gets the same instance.
     */
    val lambda1: @Composable (INewCreditCardUIModel) -> Unit = { uiModel: INewCreditCardUIModel ->
        JetTheme {
            NewCreditCardSection(uiModel)
        }
    }
}
