/*
 * Backs KeyValueStore with Android SharedPreferences and prefixes every key id through
 * namespacedId. createKeyValueStore builds one store from a private preferences file named by the
 * namespace, using the application context. Each setter writes with apply(), which updates the
 * in-memory preferences at once and queues the disk write. Byte and Short are stored as Int and
 * Double as its text form, because SharedPreferences has no such types. Getters check contains
 * first, so the default passed to each SharedPreferences read does not stand in for a missing
 * entry.
 */
package common.platform

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import splitties.init.internalCtx
import types.Either

class KeyValueStoreImpl<T : KeyValueStoreKey>(
    private val sharedPreferences: SharedPreferences
) : KeyValueStore<T>,
    NamespacesKeyValueStoreKey {

    /**
     * Looks up the namespaced id, so id "token" is checked as "customer_common_token".
     */
    override fun contains(key: T) = sharedPreferences.contains(namespacedId(key))

    override fun remove(key: T) = sharedPreferences.edit().remove(namespacedId(key)).apply()

    override fun setBool(key: T, value: Boolean?) {
        if (value != null) {
            sharedPreferences.edit()
                .putBoolean(namespacedId(key), value)
                .apply()
        } else {
            remove(key)
        }
    }

    override fun getBool(key: T) =
        if (contains(key))
            sharedPreferences.getBoolean(namespacedId(key), false)
        else
            null

    override fun setByte(key: T, value: Byte?) {
        // Widened to Int for storage; getByte narrows it back with toByte.
        if (value != null) {
            sharedPreferences.edit()
                .putInt(namespacedId(key), value.toInt())
                .apply()
        } else {
            remove(key)
        }
    }

    override fun getByte(key: T) =
        if (contains(key))
            /**
             * toByte keeps only the low 8 bits, so an Int 300 written to the same id by setInt
             * reads back as 44.
             */
            sharedPreferences.getInt(namespacedId(key), 0).toByte()
        else
            null

    override fun setShort(key: T, value: Short?) {
        if (value != null) {
            sharedPreferences.edit()
                .putInt(namespacedId(key), value.toInt())
                .apply()
        } else {
            remove(key)
        }
    }

    override fun getShort(key: T) =
        if (contains(key))
            /**
             * toShort keeps only the low 16 bits, so an Int 70000 reads back as 4464.
             */
            sharedPreferences.getInt(namespacedId(key), 0).toShort()
        else
            null

    override fun setInt(key: T, value: Int?) {
        if (value != null) {
            sharedPreferences.edit()
                .putInt(namespacedId(key), value)
                .apply()
        } else {
            remove(key)
        }
    }

    override fun getInt(key: T) =
        if (contains(key))
            sharedPreferences.getInt(namespacedId(key), 0)
        else
            null

    override fun setLong(key: T, value: Long?) {
        if (value != null) {
            sharedPreferences.edit()
                .putLong(namespacedId(key), value)
                .apply()
        } else {
            remove(key)
        }
    }

    override fun getLong(key: T) =
        if (contains(key))
            sharedPreferences.getLong(namespacedId(key), 0L)
        else
            null

    override fun setFloat(key: T, value: Float?) {
        if (value != null) {
            sharedPreferences.edit()
                .putFloat(namespacedId(key), value)
                .apply()
        } else {
            remove(key)
        }
    }

    override fun getFloat(key: T) =
        if (contains(key))
            sharedPreferences.getFloat(namespacedId(key), 0f)
        else
            null

    override fun setDouble(key: T, value: Double?) {
        if (value != null) {
            // Stored as text because SharedPreferences has no double type, so 0.1 is kept as "0.1"
            // without being rounded to a float.
            sharedPreferences.edit()
                .putString(namespacedId(key), value.toString())
                .apply()
        } else {
            remove(key)
        }
    }

    // A stored value that can't be parsed yields null
    override fun getDouble(key: T) =
        if (contains(key))
            (try {
                Either.Right(sharedPreferences.getString(namespacedId(key), "")?.toDouble())
            } catch (e: Throwable) {
                Either.Left(e)
            }).getOrNull()
        else
            null

    /**
     * Unlike the other setters, this one has no null branch; SharedPreferences treats putString
     * with null as removing the key.
     */
    override fun setString(key: T, value: String?) = sharedPreferences.edit()
        .putString(namespacedId(key), value)
        .apply()

    override fun getString(key: T) =
        if (contains(key))
            sharedPreferences.getString(namespacedId(key), null)
        else
            null

    override fun setStringSet(key: T, values: Set<String>) = sharedPreferences.edit()
        .putStringSet(namespacedId(key), values)
        .apply()

    /**
     * A missing id yields an empty set; the set SharedPreferences returns should not be modified
     * by callers.
     */
    override fun getStringSet(key: T) = sharedPreferences.getStringSet(
        namespacedId(key),
        setOf()
    ) ?: setOf()
}

fun <T : KeyValueStoreKey> createKeyValueStore(namespace: String): KeyValueStore<T> {
    // Without an injected application context, fail with hints on how to provide one
    val context: Context = internalCtx ?: run {
        // Reads the process name from the public API on Android 9 (API 28) and above, and
        // otherwise by reflection on ActivityThread.currentProcessName.
        val processName = if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            Class.forName("android.app.ActivityThread")
                .getDeclaredMethod("currentProcessName")
                .invoke(null) as String
        }
        // A colon marks a secondary process such as "pkg:worker". The message says App Startup is
        // not enabled for such processes, so the advice differs from the default-process case.
        val (problem, solutions) = if (':' !in processName) {
            "App Startup didn't run" to listOf(
                "If App Startup has been disabled, enable it back in the AndroidManifest.xml file of the app.",
                "For other cases, call injectAsAppCtx() in the app's Application subclass in its initializer or in its onCreate function."
            )
        } else {
            "App Startup is not enabled for non default processes" to listOf(
                "Call injectAsAppCtx() in the app's Application subclass in its initializer or in its onCreate function."
            )
        }
        val message = buildString {
            append("appCtx has not been initialized!\n")
            append(problem)
            // Two solutions are printed as a numbered list ("1. ...", "2. ..."); exactly one is
            // appended inline after "Possible solution:".
            if (solutions.size != 1) {
                append(". Possible solutions:")
                append('\n')
                solutions.forEachIndexed { index, solution ->
                    append(index + 1)
                    append(". ")
                    append(solution)
                    append('\n')
                }
            } else {
                append(". Possible solution: " + solutions.single())
                append('\n')
            }
        }
        throw IllegalStateException(message)
    }
    // MODE_PRIVATE limits the file to this app; calls with the same namespace open the same
    // preferences file.
    return KeyValueStoreImpl<T>(
        context.getSharedPreferences(namespace, Context.MODE_PRIVATE)
    )
}
