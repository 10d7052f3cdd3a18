/*
 * Lets callers get the current Braze user by passing a plain lambda instead of a callback object.
 */
@file:JvmName("BrazeManagerKt")

package com.lorretor.lorsazo_android.managers

import com.appboy.Appboy
import com.appboy.events.SimpleValueCallback
import com.braze.BrazeUser

internal inline fun Appboy.getUser(crossinline callback: (BrazeUser) -> Unit) {
    // Only onSuccess is overridden, so the lambda runs only when a user is delivered.
    getCurrentUser(object : SimpleValueCallback<BrazeUser>() {
        override fun onSuccess(currentUser: BrazeUser) {
            callback(currentUser)
        }
    })
}
