package com.lorretor.lorsazo_android

import android.app.Application

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Both extensions cast, so they throw unless the Application is a SkipApplication.
 */
val Application.globalDisposable: CompositeDisposable
    get() = (this as SkipApplication).globalDisposable()

fun Application.didFinishLoading(): Observable<Boolean> = (this as SkipApplication).didFinishLoading()
