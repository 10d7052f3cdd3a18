/*
 * Turns SharedPreferences change callbacks into per-key RxJava streams. Asking to observe a key
 * creates a BehaviorRelay for it on first use, and later requests for the same key share that
 * relay. Each change callback pushes the key's current value into every relay registered under
 * that key. A new subscriber then gets the latest pushed value, but a relay emits nothing until
 * its key has changed at least once after the relay was created.
 */
package ca.lorsazo.customer.services

import android.content.SharedPreferences

import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.extras.extensions.getBooleanOption

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class Listener : SharedPreferences.OnSharedPreferenceChangeListener {
  internal val watchedStrings = mutableMapOf<String, BehaviorRelay<Option<String>>>()
  internal val watchedInts = mutableMapOf<String, BehaviorRelay<Int>>()
  internal val watchedBooleans = mutableMapOf<String, BehaviorRelay<Option<Boolean>>>()

  override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
    // A null key is ignored, and no relay is notified.
    key ?: return
    // A key watched under several types updates each of them. A missing string arrives as None,
    // and a missing int arrives as 0.
    watchedStrings[key]?.accept(sharedPreferences.getString(key, null).toOption())
    watchedInts[key]?.accept(sharedPreferences.getInt(key, 0))
    watchedBooleans[key]?.accept(sharedPreferences.getBooleanOption(key))
  }

  fun observeString(key: String): Observable<Option<String>> =
    watchedStrings.getOrPut(key) { BehaviorRelay.create() }

  fun observeInt(key: String): Observable<Int> =
    watchedInts.getOrPut(key) { BehaviorRelay.create() }

  fun observeBoolean(key: String): Observable<Option<Boolean>> =
    watchedBooleans.getOrPut(key) { BehaviorRelay.create() }
}
