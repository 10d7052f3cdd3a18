/*
 * Lists the services the application shares, each as a read-only property, so code can depend on
 * this interface and not on a concrete holder. AppScope implements it with lazily built singletons
 * whose initializers read one another through these same properties. For example, timeMachine uses
 * recordFormatter and mainScheduler. The properties cover timekeeping, animation, formatting, JSON
 * handling, local storage, scheduling, resources and order tracking.
 */
package common.di

import com.badoo.reaktive.scheduler.Scheduler
import common.animation.CoordinatesAnimator
import common.animation.PathAnimator
import common.animation.ValueAnimator
import common.feature.menuitem.MenuItemFormatter
import common.feature.orderTracker.services.OrderTrackerRecorder
import common.feature.orderTracker.services.OrderTrackerTimeMachine
import common.feature.orderTracker.services.StateRecordFormatter
import common.json.JsonParser
import common.platform.Clock
import common.platform.Display
import common.services.DeliveryFeeService
import common.services.Formatter
import common.services.LocalStorage
import common.services.Resources
import common.services.dateTimeFormatter.DateTimeFormatter
import common.services.rewards.RewardsCheckoutFormatterCreator
import common.services.rewards.RewardsFormatterCreator
import kotlinx.serialization.json.Json

interface ApplicationScope {

    val clock: Clock

    val coordinatesAnimator: CoordinatesAnimator

    val dateTimeFormatter: DateTimeFormatter

    val deliveryFeeService: DeliveryFeeService

    val display: Display

    val doubleAnimator: ValueAnimator<Double>

    val formatter: Formatter

    val json: Json

    val jsonParser: JsonParser

    val localStorage: LocalStorage

    val mainScheduler: Scheduler

    val menuItemFormatter: MenuItemFormatter

    val pathAnimator: PathAnimator

    /**
     * Turns order-tracker state records into String form. The time machine is built on top of it.
     */
    val recordFormatter: StateRecordFormatter<String>

    val recorder: OrderTrackerRecorder

    val resources: Resources

    val rewardsCheckoutFormatterCreator: RewardsCheckoutFormatterCreator

    val rewardsFormatterCreator: RewardsFormatterCreator

    val timeMachine: OrderTrackerTimeMachine
}
