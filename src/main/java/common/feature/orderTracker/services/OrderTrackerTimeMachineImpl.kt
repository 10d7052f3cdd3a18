/*
 * Replays a recording by decoding it into state records and re-emitting each state on a timer,
 * sped up by the speed factor. Each replay call creates a session that starts playback in its
 * constructor. The session holds its subscription in a CompositeDisposable until unsubscribe
 * disposes it.
 */
package common.feature.orderTracker.services

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.asObservable
import com.badoo.reaktive.observable.concatMap
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observableTimer
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.Scheduler

import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.OrderTrackerStatus

import types.toNonEmptyList

import types.Either
import types.Tuple2
import types.getOrElse

class OrderTrackerTimeMachineImpl(
  private val recordFormatter: StateRecordFormatter<String>,
  private val scheduler: Scheduler
): OrderTrackerTimeMachine {

  override fun replay(
    recording: String,
    speed: Int,
    callback: (OrderTrackerState, OrderTrackerStatus) -> Unit
  ): OrderTrackerTimeMachine.Session = SessionImpl(recording, speed, callback)

  inner class SessionImpl(
    recording: String,
    speed: Int,
    callback: (OrderTrackerState, OrderTrackerStatus) -> Unit
  ): OrderTrackerTimeMachine.Session {

    private val statusMapper = StatusMapper()
    private val disposable = CompositeDisposable()

    init {
      // If decoding fails, this yields an empty list, so no timers start and the callback never
      // fires. Integer division by speed shortens each offset. A speed of zero makes the division
      // throw from the constructor.
      val records = Either.catch {
        recordFormatter.decode(recording).records
      }.getOrElse(emptyList()).map { record ->
        record.copy(offset = record.offset / speed)
      }

      // Each delay is an offset difference because concatMap starts the next timer only after the
      // previous one emits. For example, offsets 1000, 3000 and 3500 at speed 2 become 500, 1500
      // and 1750, which gives delays of 500, 1000 and 250.
      records.toNonEmptyList()?.also { nonEmptyRecords ->
        val firstState = Tuple2(nonEmptyRecords.head, nonEmptyRecords.head.offset)

        // Each record is emitted after the delay since the previous one.
        disposable += listOf(firstState)
          .plus(
            nonEmptyRecords.zipWithNext()
              .map { (record1, record2) -> Tuple2(record2, record2.offset - record1.offset) }
          )
          .asObservable()
          .concatMap { (record, delay) ->
            observableTimer(delay, scheduler).map { record.state }
          }.subscribe { state ->
            callback(state, statusMapper.getStatus(state))
          }
      }
    }

    // Disposing cancels any pending timer, so no further callbacks follow.
    override fun unsubscribe() = disposable.dispose()
  }
}
