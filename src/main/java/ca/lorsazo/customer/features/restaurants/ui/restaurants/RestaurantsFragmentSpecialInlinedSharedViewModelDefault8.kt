/*
 * Produces a Koin-backed ViewModelProvider.Factory for RestaurantListDialogViewModel, resolved
 * from scope and keyed by the stored qualifier, which may be null.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import ca.lorsazo.customer.features.pickup.ui.RestaurantListDialogViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class RestaurantsFragmentSpecialInlinedSharedViewModelDefault8(
  private val owner: () -> ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
  private val scope: Scope,
) : Function0<ViewModelProvider.Factory> {
  /**
   * The owner lambda is evaluated only inside invoke, so it must be safe to call at the moment a
   * factory is needed. A null parameters producer is passed through unchanged.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(owner(), RestaurantListDialogViewModel::class,
      qualifier, parameters, null, scope)
}
