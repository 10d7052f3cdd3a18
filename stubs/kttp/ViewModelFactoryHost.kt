// R8 host functions (no library has kttp.getViewModelFactory): the minified build merged Koin's
// getViewModelFactory into the kttp package. Both call forms hand on to
// org.koin.androidx.viewmodel.ext.android.getViewModelFactory.
package kttp

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory as koinViewModelFactory

@Suppress("UNCHECKED_CAST")
@OptIn(KoinInternalApi::class)
fun getViewModelFactory(
    owner: ViewModelStoreOwner,
    clazz: KClass<*>,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder?)?,
    state: (() -> Bundle)?,
    scope: Scope
): ViewModelProvider.Factory =
    koinViewModelFactory(owner, clazz as KClass<ViewModel>, qualifier, parameters as (() -> ParametersHolder)?, state, scope)

@JvmName("getViewModelFactoryOf")
fun ViewModelStoreOwner.getViewModelFactory(
    clazz: KClass<*>,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder?)?,
    state: (() -> Bundle)?,
    scope: Scope
): ViewModelProvider.Factory = getViewModelFactory(this, clazz, qualifier, parameters, state, scope)
