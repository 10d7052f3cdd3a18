/*
 * Maps an optional geocode to true when nothing is selected.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import ca.lorsazo.customer.model.Geocode
import io.reactivex.functions.Function

internal object GeocodeEmptyCheck : Function<Option<Geocode>, Boolean> {
    override fun apply(it: Option<Geocode>) = it.isEmpty()
}
