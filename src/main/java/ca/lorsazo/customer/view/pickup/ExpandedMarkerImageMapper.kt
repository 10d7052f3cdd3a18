/*
 * Turns one restaurant's logo download result into an optional expanded marker. Whichever bitmap
 * is chosen goes, with the group's index, to the view model's mapToExpandedMarker, which it
 * reaches through the shared GroupMarkerMapper. A null result from that call becomes None through
 * toOption.
 */
package ca.lorsazo.customer.view.pickup

import android.graphics.Bitmap
import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import arrow.core.identity
import arrow.core.toOption
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.services.network.ImageDownloadError
import com.lorretor.lorsazo_android.R
import io.reactivex.functions.Function

// Falls back to the placeholder drawable when the logo download failed
internal class ExpandedMarkerImageMapper(
    private val restaurant: RestaurantSummary,
    private val mapper: GroupMarkerMapper,
    private val groupedRestaurants: PickupGroupRestaurants
): Function<Either<ImageDownloadError, Bitmap>, Option<PickupMapMarker.ExpandedMarker>> {
    override fun apply(optImage: Either<ImageDownloadError, Bitmap>): Option<PickupMapMarker.ExpandedMarker> {
        val bitmap = when (optImage) {
            is Either.Right -> identity(optImage.b)
            is Either.Left -> {
                mapper.viewModel.resources.getBitmapFromDrawable(R.drawable.ic_restaurant_placeholder)
            }
        }
        // Some(bitmap) is passed on both branches, so the expanded marker gets an image whether or
        // not the download succeeded.
        return mapper.viewModel.mapToExpandedMarker(groupedRestaurants.index, restaurant, Some(bitmap)).toOption()
    }
}
