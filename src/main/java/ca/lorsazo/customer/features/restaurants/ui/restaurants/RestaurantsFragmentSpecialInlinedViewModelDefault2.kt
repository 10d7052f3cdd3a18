/*
 * Produces a Koin ViewModelProvider.Factory for RestaurantsViewModel, a type from this package,
 * using the stored scope, qualifier and parameters producer.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class RestaurantsFragmentSpecialInlinedViewModelDefault2(
  private val owner: () -> ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
  private val scope: Scope,
) : Function0<ViewModelProvider.Factory> {
  /**
   * Because owner() is evaluated inside invoke, the owner that is current when the factory is
   * requested gets used. The parameters lambda is not called here.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(owner(), RestaurantsViewModel::class,
      qualifier, parameters, null, scope)
}
