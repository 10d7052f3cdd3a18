package ca.lorsazo.customer.features.checkout.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ca.lorsazo.customer.features.checkout.ui.CheckoutViewModel
import kttp.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class CheckoutFragmentSpecialInlinedViewModelDefault2(
	private val owner: () -> Any,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
	private val scope: Scope
) : () -> ViewModelProvider.Factory {
	/**
	 * Calls owner() on each invocation; its result must be a ViewModelStoreOwner, or the cast
	 * throws ClassCastException.
	 */
	override fun invoke(): ViewModelProvider.Factory {
		return getViewModelFactory(
			owner() as ViewModelStoreOwner,
			CheckoutViewModel::class,
			qualifier,
			parameters,
			null,
			scope
		)
	}
}
