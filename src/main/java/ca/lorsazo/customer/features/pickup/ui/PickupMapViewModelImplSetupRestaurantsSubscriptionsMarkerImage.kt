/*
 * Turns the outcome of loading a restaurant image into an optional expanded marker. If loading
 * failed (Left), the bitmap of the placeholder drawable is used instead, so a bitmap is always
 * passed on. The view model then builds the marker from the group's index, the restaurant and that
 * bitmap, and toOption turns a null marker into None.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.graphics.Bitmap

import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption

import ca.lorsazo.customer.features.pickup.domain.model.PickupGroupRestaurants
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import com.lorretor.lorsazo_android.R

import kotlin.jvm.functions.Function1

internal class PickupMapViewModelImplSetupRestaurantsSubscriptionsMarkerImage(
        private val viewModel: PickupMapViewModelImpl,
        private val groupedRestaurants: PickupGroupRestaurants,
        private val restaurant: RestaurantSummary
) : Function1<Either<Throwable, Bitmap>, Option<PickupMapMarker.ExpandedMarker>> {
    override fun invoke(optImage: Either<Throwable, Bitmap>) = viewModel.mapToExpandedMarker(groupedRestaurants.index,
            restaurant,
            Some(optImage.getOrElse {
                viewModel.resources.getBitmapFromDrawable(R.drawable.ic_restaurant_placeholder)
            })
    ).toOption()
}
