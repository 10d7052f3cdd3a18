/*
 * Records a timeline of tracker states for one order. Each start call creates a fresh session that
 * captures the clock's uptime once, and each record call on that session appends a numbered entry
 * holding the time elapsed since that start.
 */
package common.feature.orderTracker.services

import common.datatypes.AtomicProperty
import common.di.AppScope
import common.feature.orderTracker.model.OrderTrackerState
import common.platform.Clock

interface OrderTrackerRecorder {

    fun start(orderNumber: String): Session

    interface Session {
        val startTime: Long
        val orderNumber: String
        val records: List<StateRecord>
        fun record(state: OrderTrackerState)
    }

    public class OrderTrackerRecorderImpl(
        private val clock: Clock = AppScope.clock
    ) : OrderTrackerRecorder {

        override fun start(
            orderNumber: String
        ): Session {
            return SessionImpl(clock, orderNumber)
        }

        class SessionImpl(
            private val clock: Clock,
            override val orderNumber: String
        ) : Session {

            override val startTime = clock.uptimeMillis

            override var records: List<StateRecord> by AtomicProperty { emptyList<StateRecord>() }

            /**
             * Entries get a 1-based position and elapsed uptime; e.g. a third call 1500 ms after
             * start appends StateRecord(3, 1500, state). Assigning a new list leaves any list read
             * earlier unchanged.
             */
            override fun record(state: OrderTrackerState) {
                val current = records
                records = current + StateRecord(
                    current.size + 1,
                    clock.uptimeMillis - startTime,
                    state
                )
            }
        }
    }
}
