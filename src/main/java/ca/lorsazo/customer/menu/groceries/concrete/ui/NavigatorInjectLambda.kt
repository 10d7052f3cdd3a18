/*
 * Resolves an IGroceriesMenuNavigator from Koin when invoked. invoke fetches the Koin scope bound
 * to the captured component, then requests the type with the stored qualifier and parameter
 * supplier. Both of those may be null, meaning the unqualified definition and no extra parameters.
 * The type is resolved only when invoke runs.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.content.ComponentCallbacks

import ca.lorsazo.customer.menu.groceries.concrete.navigation.IGroceriesMenuNavigator

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

public class NavigatorInjectLambda(
  private val `$this_inject`: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder?>?,
) : Lambda<IGroceriesMenuNavigator>(0),
  Function0<IGroceriesMenuNavigator> {
  @OptIn(KoinInternalApi::class)
  public override fun invoke(): IGroceriesMenuNavigator {
    // The scope is read fresh on every invocation, not stored at construction.
    val koinScope: Scope = `$this_inject`.getKoinScope()
    val definition: Function0<ParametersHolder?>? = parameters
    val scopeQualifier: Qualifier? = qualifier
    return koinScope.get(
      definition,
      Reflection.getOrCreateKotlinClass(IGroceriesMenuNavigator::class.java),
      scopeQualifier
    )
  }
}
