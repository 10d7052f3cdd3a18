/*
 * Builds the ViewModelProvider.Factory for CheckoutViewModel through Koin. It combines the owner
 * from the supplied function with the given qualifier, parameters and scope.
 */
package ca.lorsazo.customer.features.checkout.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ca.lorsazo.customer.features.checkout.ui.CheckoutViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class CheckoutFragmentSpecialInlinedViewModelDefault2(
	private val owner: () -> Any,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
	private val scope: Scope
) : () -> ViewModelProvider.Factory {
	@OptIn(KoinInternalApi::class)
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
