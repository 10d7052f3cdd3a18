/*
 * Turns SharedPreferences change callbacks into per-key streams. Each observe call creates a
 * BehaviorRelay for its key on first request. The callback pushes the changed key's new value into
 * any relays watching it. Nothing is read when a relay is created, so a relay emits only after its
 * first change.
 */
package ca.lorsazo.customer.preferences

import android.content.SharedPreferences

import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.user_preferences.getBooleanOption

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class Listener : SharedPreferences.OnSharedPreferenceChangeListener {

    internal val watchedStrings: MutableMap<String, BehaviorRelay<Option<String>>> = mutableMapOf()
    internal val watchedInts: MutableMap<String, BehaviorRelay<Int>> = mutableMapOf()
    internal val watchedBooleans: MutableMap<String, BehaviorRelay<Option<Boolean>>> = mutableMapOf()

    /**
     * Repeated calls with one key share a relay, so a late subscriber still gets the latest pushed
     * value.
     */
    fun observeString(key: String): Observable<Option<String>> =
        watchedStrings
            .getOrPut(key) { BehaviorRelay.create() }

    fun observeInt(key: String): Observable<Int> =
        watchedInts
            .getOrPut(key) { BehaviorRelay.create() }

    fun observeBoolean(key: String): Observable<Option<Boolean>> =
        watchedBooleans
            .getOrPut(key) { BehaviorRelay.create() }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?,
    ) {
        // A clear() of the whole file reports a null key (API 30+); no single value changed.
        key ?: return
        watchedStrings[key]?.accept(sharedPreferences.getString(key, null).toOption())
        // An absent int key is read as 0, while an absent string arrives as None.
        watchedInts[key]?.accept(sharedPreferences.getInt(key, 0))
        watchedBooleans[key]?.accept(sharedPreferences.getBooleanOption(key))
    }
}
