/*
 * Derives map and tracking flags from a delivery step, either by comparing step ranks against a
 * threshold step or by listing the matching steps explicitly.
 */
@file:JvmName("DeliveryStatusKt")

package common.feature.orderTracker.model

import common.model.Coordinates

fun DeliveryStatus.courierIsInTransitToCustomerOrGreater(): Boolean =
  stepNumber >= DeliveryStatus.IN_TRANSIT_TO_CUSTOMER.stepNumber

/**
 * This is true from rank 2 onward and only when coordinates exist; for example, VIEWED with
 * coordinates gives false.
 */
fun DeliveryStatus.courierShouldBeVisibleOnMap(coordinates: Coordinates?): Boolean {

  return this.stepNumber >= DeliveryStatus.IN_TRANSIT_TO_RESTAURANT.stepNumber && coordinates != null
}

fun DeliveryStatus.headingTowardsRestaurant(): Boolean {
  return when (this) {
    DeliveryStatus.ASSIGNED,
    DeliveryStatus.VIEWED,
    DeliveryStatus.IN_TRANSIT_TO_RESTAURANT,
    DeliveryStatus.PARKED_AT_RESTAURANT -> true

    else -> false
  }
}

/**
 * Both parked steps count as in motion here.
 */
fun DeliveryStatus.isInMotion(): Boolean {
 return when (this){
   DeliveryStatus.ASSIGNED,
   DeliveryStatus.VIEWED,
   DeliveryStatus.DELIVERED-> false
   else -> true
 }
}
