/*
 * Unwraps a Success state into the RestaurantSummaries held in its value property; only Success is
 * accepted.
 */
package ca.lorsazo.customer.features.home.ui.home

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

private object HomeViewModelImplSetUpLocationOptIn2 : Function1<Boolean, Option<HomeNavigation>> {
    override fun invoke(showOptIn: Boolean) = if (showOptIn) HomeNavigation.LocationOptIn.toOption() else None
}
