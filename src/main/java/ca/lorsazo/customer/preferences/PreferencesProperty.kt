/*
 * Property delegate reading and writing one key through GlobalSharedPreferences, limited to the
 * value types its generic get and set handle.
 */
package ca.lorsazo.customer.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferencesProperty<T : Any>(
    private val key: String = "",
    private val defaultValue: T,
    private val background: Boolean = false
) : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // An empty key falls back to the property's name.
        return GlobalSharedPreferences[key.ifEmpty { property.name }, defaultValue]
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        with(GlobalSharedPreferences.Editor) {
            set(key.ifEmpty { property.name }, value)
            // background chooses the asynchronous apply; otherwise commit writes synchronously.
            if (background) apply() else commit()
        }
    }
}
