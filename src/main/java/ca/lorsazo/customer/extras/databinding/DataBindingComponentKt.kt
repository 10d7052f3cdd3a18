/*
 * Registers an observer that disposes the given Disposable when this Lifecycle reaches destroyed.
 */
@file:JvmName("DataBindingComponentKt")

package ca.lorsazo.customer.extras.databinding

import androidx.lifecycle.Lifecycle

import io.reactivex.disposables.Disposable

fun Lifecycle.disposeOnDestroy(disposable: Disposable) =
    addObserver(DisposeOnDestroyObserver(disposable))
