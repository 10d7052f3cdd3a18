/*
 * Lets Parcelize store an Either of MenuParams or OrderItem. readEither and writeEither pick the
 * side, and each side goes through its own writeToParcel or CREATOR.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcel

import arrow.core.Either

import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.reactive.readEither
import ca.lorsazo.customer.reactive.writeEither

import kotlinx.parcelize.Parceler

object EitherParceler : Parceler<Either<MenuParams, OrderItem>> {

    override fun Either<MenuParams, OrderItem>.write(
        parcel: Parcel,
        flags: Int
    ) = parcel.writeEither<MenuParams, OrderItem>(
        this,
        { _, params -> params.writeToParcel(parcel, flags) },
        { _, orderItem -> orderItem.writeToParcel(parcel, flags) }
    )

    /**
     * The left reader must build MenuParams and the right one OrderItem, matching write, or the
     * parcel is read as the wrong type.
     */
    override fun create(parcel: Parcel) =
        parcel.readEither<MenuParams, OrderItem>({ MenuParams.CREATOR.createFromParcel(parcel) }, { OrderItem.CREATOR.createFromParcel(parcel) })
}
