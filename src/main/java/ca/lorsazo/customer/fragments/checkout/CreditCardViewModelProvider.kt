/*
 * Supplies a CreditCardViewModel from Koin, scoped to the owner fragment, each time it is invoked,
 * forwarding the optional qualifier and parameters.
 */
package ca.lorsazo.customer.fragments.checkout

import androidx.fragment.app.Fragment
import ca.lorsazo.customer.view.checkout.CreditCardViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CreditCardViewModelProvider(
    private val owner: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CreditCardViewModel> {

    override fun invoke(): CreditCardViewModel {
        // Koin returns the instance already held for this owner if one exists, so every call for
        // that fragment shares one view model.
        return owner.getViewModel<CreditCardViewModel>(qualifier, parameters = parameters)
    }
}
