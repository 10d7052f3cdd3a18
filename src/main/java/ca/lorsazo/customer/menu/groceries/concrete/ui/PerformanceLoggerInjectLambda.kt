/*
 * Resolves a PerformanceLogger from Koin on demand. invoke takes the Koin scope associated with
 * the captured component and requests the type with the stored qualifier and parameter supplier. A
 * null qualifier selects the unqualified definition.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.content.ComponentCallbacks

import ca.lorsazo.customer.performance.logger.PerformanceLogger

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

public class PerformanceLoggerInjectLambda(
  private val `$this_inject`: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder?>?,
) : Lambda<PerformanceLogger>(0),
  Function0<PerformanceLogger> {
  @OptIn(KoinInternalApi::class)
  public override fun invoke(): PerformanceLogger {
    // The scope lookup runs on every call, so each invoke resolves again through Koin.
    val koinScope: Scope = `$this_inject`.getKoinScope()
    val definition: Function0<ParametersHolder?>? = parameters
    val scopeQualifier: Qualifier? = qualifier
    return koinScope.get(
      definition,
      Reflection.getOrCreateKotlinClass(PerformanceLogger::class.java),
      scopeQualifier
    )
  }
}
