/*
 * Property delegate that keeps its value in an AtomicReference and tracks with an AtomicBoolean
 * whether any value has been written. Reads before the first write return defaultValue(), which by
 * default throws IllegalStateException.
 */
package common.datatypes

import com.badoo.reaktive.utils.atomic.AtomicBoolean
import com.badoo.reaktive.utils.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AtomicProperty<T, V>(
    private val defaultValue: () -> V = {
        throw IllegalStateException("AtomicProperty not initialized")
    },
) : ReadWriteProperty<T, V> {
    // Kept apart from atomicValue because a stored null is a valid value when V is nullable.
    private val isInitialized = AtomicBoolean(false)

    private val atomicValue: AtomicReference<V?> = AtomicReference(null)

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        return if (isInitialized.value) {
            @Suppress("UNCHECKED_CAST")
            atomicValue.value as V
        } else {
            // defaultValue is called on every read before the first write, and its result is never
            // stored.
            defaultValue()
        }
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        // The value is written before the flag, so a reader that sees the flag set also finds the
        // value in place.
        atomicValue.value = value
        isInitialized.value = true
    }
}
