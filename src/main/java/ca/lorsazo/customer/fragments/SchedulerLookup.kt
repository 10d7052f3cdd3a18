/*
 * Deferred lookup that fetches an RxJava Scheduler from the Koin container reachable through the
 * given component callbacks, with optional qualifier and parameters.
 */
package ca.lorsazo.customer.fragments

import android.content.ComponentCallbacks

import io.reactivex.Scheduler

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class SchedulerLookup(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val function: (() -> DefinitionParameters)?
) : Function0<Any> {

  /**
   * Typed as Any, so callers cast the result to Scheduler.
   */
  override fun invoke(): Any {
    return callbacks.getKoin().get(Scheduler::class, qualifier, function)
  }
}
