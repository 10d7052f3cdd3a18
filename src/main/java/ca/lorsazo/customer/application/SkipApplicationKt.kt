/*
 * Extensions that cast any Application to SkipApplication to reach its disposables and loading
 * relay; any other Application subclass throws ClassCastException.
 */
@file:JvmName("SkipApplicationKt")

package ca.lorsazo.customer.application

import android.app.Application
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

fun Application.getGlobalDisposable(): CompositeDisposable = (this as SkipApplication).globalDisposable()

fun Application.didFinishLoading(): Observable<Boolean> = (this as SkipApplication).didFinishLoading()
