/*
 * Holds one shared instance of each service in ApplicationScope. Every property is a Kotlin lazy,
 * so its initializer runs once, on first read, and later reads return that same object.
 * Initializers read other properties of this object, so one read can build a whole chain:
 * pathAnimator builds coordinatesAnimator, which builds doubleAnimator, which builds clock and
 * display. Declaration order therefore does not matter, but the initializers must not depend on
 * each other in a cycle.
 */
package common.di

import com.badoo.reaktive.scheduler.Scheduler
import common.animation.CoordinatesAnimator
import common.animation.CoordinatesLinearInterpolator
import common.animation.DoubleAnimator
import common.animation.PathAnimator
import common.animation.PathAnimatorImpl
import common.animation.ValueAnimator
import common.feature.menuitem.MenuItemFormatter
import common.feature.menuitem.MenuItemFormatterImpl
import common.feature.orderTracker.services.OrderTrackerRecorder
import common.feature.orderTracker.services.OrderTrackerTimeMachine
import common.feature.orderTracker.services.OrderTrackerTimeMachineImpl
import common.feature.orderTracker.services.StateRecordFormatter
import common.feature.orderTracker.services.StateRecordJsonFormatter
import common.json.CommonJson
import common.json.JsonParser
import common.json.JsonParserImpl
import common.platform.ClockImpl
import common.platform.Clock
import common.platform.Display
import common.platform.DisplayImpl
import common.platform.createKeyValueStore
import common.services.DeliveryFeeService
import common.services.DeliveryFeeServiceImpl
import common.services.Formatter
import common.services.FormatterImpl
import common.services.LocalStorage
import common.services.LocalStorageImpl
import common.services.PlatformFormatterImpl
import common.services.Resources
import common.services.ResourcesImpl
import common.services.dateTimeFormatter.DateTimeFormatter
import common.services.dateTimeFormatter.DateTimeFormatterImpl
import common.services.rewards.RewardsCheckoutFormatterCreator
import common.services.rewards.RewardsCheckoutFormatterImpl
import common.services.rewards.RewardsFormatterCreator
import common.services.rewards.RewardsFormatterImpl
import kotlinx.serialization.json.Json

object AppScope : ApplicationScope {

    override val clock: Clock by lazy { ClockImpl() }

    /**
     * The animator wrapped here is the same instance exposed as doubleAnimator, so both use one
     * clock and one display.
     */
    override val coordinatesAnimator: CoordinatesAnimator by lazy {
        CoordinatesAnimator(
            animator = doubleAnimator,
            interpolator = CoordinatesLinearInterpolator()
        )
    }
    override val dateTimeFormatter: DateTimeFormatter by lazy {
        DateTimeFormatterImpl()
    }

    override val deliveryFeeService: DeliveryFeeService by lazy {
        DeliveryFeeServiceImpl()
    }

    override val display: Display by lazy {
        DisplayImpl()
    }

    override val doubleAnimator: ValueAnimator<Double> by lazy {
        DoubleAnimator(
            clock = clock,
            display = display
        )
    }

    override val formatter: Formatter by lazy {
        FormatterImpl(
            platformFormatter = PlatformFormatterImpl()
        )
    }

    /**
     * This single Json instance is shared by jsonParser and recordFormatter, so both read and
     * write JSON with the same settings.
     */
    override val json: Json by lazy {
        CommonJson()
    }

    override val jsonParser: JsonParser by lazy {
        JsonParserImpl(
            parser = json
        )
    }

    override val localStorage: LocalStorage by lazy {
        LocalStorageImpl(
            keyValueStore = createKeyValueStore("customer-common")
        )
    }

    /**
     * The fully qualified name is needed: inside this initializer, a bare mainScheduler would
     * refer to this property itself, not to the library's scheduler.
     */
    override val mainScheduler: Scheduler by lazy {
        com.badoo.reaktive.scheduler.mainScheduler
    }

    override val menuItemFormatter: MenuItemFormatter by lazy {
        MenuItemFormatterImpl(
            formatter = formatter,
            strings = resources.strings
        )
    }

    override val pathAnimator: PathAnimator by lazy {
        PathAnimatorImpl(
            animator = coordinatesAnimator
        )
    }

    override val recordFormatter: StateRecordFormatter<String> by lazy {
        StateRecordJsonFormatter(
            json = json
        )
    }

    override val recorder: OrderTrackerRecorder by lazy {
        OrderTrackerRecorder.OrderTrackerRecorderImpl(
            clock = clock
        )
    }

    override val resources: Resources by lazy {
        ResourcesImpl()
    }

    /**
     * Holds a factory, not a formatter, so each call builds a new RewardsCheckoutFormatterImpl.
     * The lambda's formatter parameter shadows this object's formatter property, so the rewards
     * formatter comes from the caller, not the shared Formatter.
     */
    override val rewardsCheckoutFormatterCreator: RewardsCheckoutFormatterCreator by lazy {
        RewardsCheckoutFormatterCreator { formatter, params ->
            RewardsCheckoutFormatterImpl(
                rewardsFormatter = formatter,
                rewardsCheckoutParams = params
            )
        }
    }

    /**
     * Each call builds a new RewardsFormatterImpl from the caller's tiers and redemption. Every
     * instance it builds shares the one formatter held here.
     */
    override val rewardsFormatterCreator: RewardsFormatterCreator by lazy {
        RewardsFormatterCreator { tiers, redemption ->
            RewardsFormatterImpl(
                formatter = formatter,
                tiers = tiers,
                redemption = redemption
            )
        }
    }

    /**
     * The first read also builds recordFormatter, json and mainScheduler if they do not exist yet.
     */
    override val timeMachine: OrderTrackerTimeMachine by lazy {
        OrderTrackerTimeMachineImpl(
            recordFormatter = recordFormatter,
            scheduler = mainScheduler
        )
    }
}
