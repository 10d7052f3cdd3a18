/*
 * Resolves an IGroceriesOrderManagerDelegate from Koin each time it is invoked. invoke gets the
 * Koin scope linked to the captured component and asks it for the type, passing the stored
 * qualifier and optional parameter supplier. Because the work happens inside invoke, an
 * unresolvable definition surfaces as an exception at that call, not at construction.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.content.ComponentCallbacks

import ca.lorsazo.customer.menu.groceries.concrete.orderManager.IGroceriesOrderManagerDelegate

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

public class OrderManagerDelegateInjectLambda(
  private val `$this_inject`: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder?>?,
) : Lambda<IGroceriesOrderManagerDelegate>(0),
  Function0<IGroceriesOrderManagerDelegate> {
  @OptIn(KoinInternalApi::class)
  public override fun invoke(): IGroceriesOrderManagerDelegate {
    // The component's scope is fetched per call, so no scope reference is held between
    // invocations.
    val koinScope: Scope = `$this_inject`.getKoinScope()
    val definition: Function0<ParametersHolder?>? = parameters
    val scopeQualifier: Qualifier? = qualifier
    return koinScope.get(
      definition,
      Reflection.getOrCreateKotlinClass(IGroceriesOrderManagerDelegate::class.java),
      scopeQualifier
    )
  }
}
