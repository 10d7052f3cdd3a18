/*
 * Produces a ViewModelProvider.Factory that creates IViewAllCategoriesViewModel through Koin. When
 * invoked, it calls the owner supplier and passes the owner, the view model class, qualifier,
 * parameter supplier and Koin scope to Koin's getViewModelFactory. The factory is built only when
 * invoke runs.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import ca.lorsazo.customer.menu.groceries.concrete.view.IViewAllCategoriesViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

public class SharedViewModelFactoryLambda(
  private val owner: Function0<ViewModelStoreOwner>,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder?>?,
  private val scope: Scope,
) : Lambda<ViewModelProvider.Factory>(0),
  Function0<ViewModelProvider.Factory> {
  @OptIn(KoinInternalApi::class)
  public override fun invoke(): ViewModelProvider.Factory {
    // The owner supplier is called here, not in the constructor, so an owner lookup such as
    // requireActivity is deferred until a factory is actually requested.
    return getViewModelFactory(
        owner.invoke() as ViewModelStoreOwner,
        Reflection.getOrCreateKotlinClass(IViewAllCategoriesViewModel::class.java),
        qualifier,
        parameters,
        null,
        scope
    )
  }
}
