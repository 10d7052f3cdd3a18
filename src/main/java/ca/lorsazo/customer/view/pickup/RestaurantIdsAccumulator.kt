package ca.lorsazo.customer.view.pickup

import arrow.core.Either
import io.reactivex.functions.BiFunction

// A Left marker adds its id to the set, a Right id is removed from it
internal object RestaurantIdsAccumulator: BiFunction<Set<String>, Either<PickupMapMarker, String>, Set<String>> {
    override fun apply(acc: Set<String>, operation: Either<PickupMapMarker, String>): Set<String> {
        // Returns a new set; adding an id already present, or removing an absent one, changes
        // nothing.
        return when (operation) {
            is Either.Right -> acc - operation.b
            is Either.Left -> acc + operation.a.id
        }
    }
}
