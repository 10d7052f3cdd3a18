// R8 host functions (no library has these in coil.util): each hands on to the library function of the same
// name that the callers mean: Reaktive's subscribe/startWithValue/CompositeDisposable +=, fragment-ktx's
// createViewModelLazy and Navigation's navOptions.
@file:JvmName("_HostFunctions")

package coil.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.Observable
import kotlin.reflect.KClass
import androidx.fragment.app.createViewModelLazy as fragmentCreateViewModelLazy
import androidx.navigation.navOptions as navigationNavOptions
import com.badoo.reaktive.disposable.plusAssign as reaktivePlusAssign
import com.badoo.reaktive.observable.startWithValue as reaktiveStartWithValue
import com.badoo.reaktive.observable.subscribe as reaktiveSubscribe

fun <T> Observable<T>.subscribe(
    isThreadLocal: Boolean = false,
    onSubscribe: ((Disposable) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    onNext: ((T) -> Unit)? = null
): Disposable = reaktiveSubscribe(isThreadLocal, onSubscribe, onError, onComplete, onNext)

fun <T> Observable<T>.startWithValue(value: T): Observable<T> = reaktiveStartWithValue(value)

operator fun CompositeDisposable.plusAssign(disposable: Disposable) = reaktivePlusAssign(disposable)

fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = fragmentCreateViewModelLazy(viewModelClass, storeProducer, factoryProducer = factoryProducer)

fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = navigationNavOptions(optionsBuilder)
