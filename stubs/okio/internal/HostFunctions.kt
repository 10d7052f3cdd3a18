// R8 host function (Okio has no plusAssign in okio.internal): hands on to RxKotlin's CompositeDisposable +=.
@file:JvmName("_HostFunctions")

package okio.internal

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign as rxPlusAssign

operator fun CompositeDisposable.plusAssign(disposable: Disposable) = rxPlusAssign(disposable)
