/*
 * Creates a ViewModelProvider.Factory for DiscoveryCarouselViewModel by passing the owner,
 * qualifier, parameters and scope to Koin's getViewModelFactory.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class RestaurantsFragmentSpecialInlinedViewModelDefault11(
  private val owner: () -> ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
  private val scope: Scope,
) : Function0<ViewModelProvider.Factory> {
  /**
   * The owner is resolved lazily through owner() at invoke time. The qualifier and the parameters
   * producer may each be null and are forwarded without checks.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(owner(), DiscoveryCarouselViewModel::class,
      qualifier, parameters, null, scope)
}
