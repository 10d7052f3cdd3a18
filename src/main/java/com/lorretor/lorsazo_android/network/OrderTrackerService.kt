/*
 * Exposes two order-tracker event streams as PublishSubjects, which deliver only events emitted
 * after subscribing.
 */
package com.lorretor.lorsazo_android.network

import com.lorretor.lorsazo_android.model.ordertracker.events.CourierHeldRestaurant
import rx.subjects.PublishSubject

interface OrderTrackerService {

    val lateOrderConfirmation: PublishSubject<Unit>
    val courierHeldRestaurant: PublishSubject<CourierHeldRestaurant>
}
