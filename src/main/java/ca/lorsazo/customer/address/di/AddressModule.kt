/*
 * Groups the address model JSON adapters into one Moshi.Builder extension lambda, so a builder can
 * register all six with a single call.
 */
package ca.lorsazo.customer.address.di

import ca.lorsazo.customer.address.data.model.AddressEntryJsonAdapter
import ca.lorsazo.customer.address.data.model.AddressJsonAdapter
import ca.lorsazo.customer.address.data.model.DistanceJsonAdapter
import ca.lorsazo.customer.address.data.model.GeocodeJsonAdapter
import ca.lorsazo.customer.address.data.model.LocationJsonAdapter
import ca.lorsazo.customer.address.data.model.UserAddressJsonAdapter

import com.squareup.moshi.Moshi

/**
 * Apply it to a builder before build(); a Moshi built earlier does not get these adapters.
 */
val addressAdapters: Moshi.Builder.() -> Unit = {
    add(AddressEntryJsonAdapter)
    add(AddressJsonAdapter)
    add(DistanceJsonAdapter)
    add(GeocodeJsonAdapter)
    add(LocationJsonAdapter)
    add(UserAddressJsonAdapter)
}
