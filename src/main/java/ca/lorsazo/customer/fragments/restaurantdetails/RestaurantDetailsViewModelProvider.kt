/*
 * Resolves the restaurant details view model through Koin, on demand, using the given owner,
 * qualifier and parameter supplier.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class RestaurantDetailsViewModelProvider(private val owner: LifecycleOwner,
                                                  private val qualifier: Qualifier?,
                                                  private val parameters: (() -> DefinitionParameters)?
) : () -> RestaurantDetailsViewModel {

    /**
     * The owner must be a Fragment, and any other LifecycleOwner fails this cast with
     * ClassCastException. Koin ties the instance to that fragment's view model store.
     */
    override fun invoke(): RestaurantDetailsViewModel =
            (owner as Fragment).getViewModel(qualifier, parameters = parameters)
}
