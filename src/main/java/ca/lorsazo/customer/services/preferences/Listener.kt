/*
 * Turns SharedPreferences change callbacks into Rx streams per key. A caller asks for an
 * Observable by key and type, and a BehaviorRelay is created in one of three maps the first time
 * that key is requested. When a preference changes, the new value is pushed into every relay
 * registered for that key. Relays start with no value, so subscribers receive nothing until the
 * first change after registration.
 */
package ca.lorsazo.customer.services.preferences

import android.content.SharedPreferences

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.preferences.getBooleanOption

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

import java.util.LinkedHashMap

class Listener : SharedPreferences.OnSharedPreferenceChangeListener {
    internal val watchedStrings: MutableMap<String, BehaviorRelay<Option<String>>> = LinkedHashMap()
    internal val watchedInts: MutableMap<String, BehaviorRelay<Int>> = LinkedHashMap()
    internal val watchedBooleans: MutableMap<String, BehaviorRelay<Option<Boolean>>> = LinkedHashMap()

    fun observeBoolean(key: String): Observable<Option<Boolean>> {
        return watchedBooleans.getOrPut(key, { BehaviorRelay.create<Option<Boolean>>() })
    }

    fun observeInt(key: String): Observable<Int> {
        return watchedInts.getOrPut(key, { BehaviorRelay.create<Int>() })
    }

    fun observeString(key: String): Observable<Option<String>> {
        return watchedStrings.getOrPut(key, { BehaviorRelay.create<Option<String>>() })
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        watchedStrings[key]?.accept(sharedPreferences?.getString(key, null).toOption())
        // A missing int is sent as 0, and so is any change reported with null preferences.
        watchedInts[key]?.accept(sharedPreferences?.getInt(key, 0) ?: 0)
        if (key != null) {
            watchedBooleans[key]?.accept(sharedPreferences?.getBooleanOption(key) ?: None)
        }
    }
}
