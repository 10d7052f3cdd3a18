/*
 * Resolves an IGroceriesAnalyticsDelegate from Koin each time it is invoked. invoke finds the Koin
 * scope attached to the captured component, then asks that scope for the type using the stored
 * qualifier and the optional parameter supplier. Nothing is resolved at construction, so the
 * lookup happens only when the value is first needed.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.content.ComponentCallbacks

import ca.lorsazo.customer.menu.groceries.concrete.analytics.IGroceriesAnalyticsDelegate

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

public class AnalyticsDelegateInjectLambda(
  private val `$this_inject`: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?,
) : Lambda<IGroceriesAnalyticsDelegate>(0),
  Function0<IGroceriesAnalyticsDelegate> {
  @OptIn(KoinInternalApi::class)
  public override fun invoke(): IGroceriesAnalyticsDelegate {
    // The scope is fetched on every call, so if the component's scope changes, later calls resolve
    // from the new one.
    val koinScope: Scope = `$this_inject`.getKoinScope()
    val definition: Function0<ParametersHolder>? = parameters
    val scopeQualifier: Qualifier? = qualifier
    return koinScope.get(
      Reflection.getOrCreateKotlinClass(IGroceriesAnalyticsDelegate::class.java),
      scopeQualifier,
      definition
    )
  }
}
