/*
 * Supplies a CheckoutPaymentViewModel from Koin, scoped to the owner fragment, each time it is
 * invoked. It passes along the optional qualifier and parameters.
 */
package ca.lorsazo.customer.fragments.checkout

import androidx.fragment.app.Fragment
import ca.lorsazo.customer.view.checkout.CheckoutPaymentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckoutPaymentViewModelProvider(
    private val owner: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CheckoutPaymentViewModel> {

    override fun invoke(): CheckoutPaymentViewModel {
        // Koin returns the instance already held for this owner if one exists, so repeated calls
        // share one view model.
        return owner.getViewModel<CheckoutPaymentViewModel>(qualifier, parameters = parameters)
    }
}
