/*
 * Resolves an ICartWarningManager from Koin on demand. invoke takes the Koin scope tied to the
 * captured component and requests the type with the stored qualifier and parameter supplier.
 * Construction does no lookup, so a missing definition only fails when invoke runs.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.content.ComponentCallbacks

import ca.lorsazo.customer.cart.api.domain.usecase.ICartWarningManager

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

public class CartWarningManagerInjectLambda(
  private val `$this_inject`: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?,
) : Lambda<ICartWarningManager>(0),
  Function0<ICartWarningManager> {
  @OptIn(KoinInternalApi::class)
  public override fun invoke(): ICartWarningManager {
    // The scope is looked up again on each call rather than cached in a field.
    val koinScope: Scope = `$this_inject`.getKoinScope()
    val definition: Function0<ParametersHolder>? = parameters
    val scopeQualifier: Qualifier? = qualifier
    return koinScope.get(
      Reflection.getOrCreateKotlinClass(ICartWarningManager::class.java),
      scopeQualifier,
      definition
    )
  }
}
