/*
 * Requests a ViewModelProvider.Factory from Koin keyed by the interface type ICategoriesViewModel,
 * so resolution in scope goes through that interface rather than a concrete class.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import ca.lorsazo.customer.features.restaurants.ui.categories.ICategoriesViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class RestaurantsFragmentSpecialInlinedViewModelDefault14(
  private val owner: () -> ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
  private val scope: Scope,
) : Function0<ViewModelProvider.Factory> {
  /**
   * owner() is called here, at invoke time, and not stored. The qualifier, which may be null, and
   * the parameters producer, which may also be null, pass straight to getViewModelFactory.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(owner(), ICategoriesViewModel::class,
      qualifier, parameters, null, scope)
}
