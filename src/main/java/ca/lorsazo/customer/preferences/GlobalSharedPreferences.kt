/*
 * Keeps one process-wide SharedPreferences and a single Editor taken from it, so any code can read
 * and write preferences without holding a Context. One of the initialize overloads must run before
 * any other call, because both fields are lateinit and an earlier read or write throws
 * UninitializedPropertyAccessException. Reads go straight to the stored SharedPreferences, and the
 * generic get chooses the typed getter from the default's runtime type. Writes go through the
 * nested Editor, which stages values on the shared editor and persists them with apply or commit.
 */
package ca.lorsazo.customer.preferences

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences

@Suppress("unused")
object GlobalSharedPreferences {
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Created once in initialize and reused for every write, so values staged by one caller but
     * not yet persisted are written by whichever caller next applies or commits.
     */
    internal lateinit var editor: SharedPreferences.Editor

    fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    /**
     * The runtime type of defaultValue picks the getter, e.g. get("count", 0) calls getInt and
     * get("name", "") calls getString, while a Double or any other unlisted default throws;
     * Android's getters throw ClassCastException if the key holds a different type.
     */
    @Throws(UnsupportedOperationException::class)
    operator fun <T : Any> get(key: String, defaultValue: T): T {
        @Suppress("UNCHECKED_CAST")
        return when (defaultValue) {
            is String -> getString(key, defaultValue)
            is Int -> getInt(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is Boolean -> getBoolean(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            is Set<*> -> getStringSet(key, defaultValue as Set<String>)
            else ->
                throw UnsupportedOperationException(
                    """
                    Exception while performing get from shared preferences
                    key: $key
                    default value: $defaultValue
                    """
                        .trimIndent()
                )
        } as T
    }

    fun getAll(): Map<String, *> {
        return sharedPreferences.all
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return sharedPreferences.getFloat(key, defaultValue)
    }

    /**
     * A missing key returns -1, so a stored -1 can only be told apart from a missing one with
     * contains.
     */
    fun getInt(key: String, defaultValue: Int = -1): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long = -1): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String = ""): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    fun getStringSet(key: String, defaultValue: Set<String> = setOf()): Set<String>? {
        return sharedPreferences.getStringSet(key, defaultValue)
    }

    @SuppressLint("CommitPrefEdits")
    fun initialize(sharedPreferences: SharedPreferences): GlobalSharedPreferences {
        this.sharedPreferences = sharedPreferences
        editor = sharedPreferences.edit()
        return this
    }

    /**
     * Opens the named file in MODE_PRIVATE and hands it to the other overload; returns the object
     * so calls can be chained.
     */
    fun initialize(
        application: Application,
        name: String = "DefaultSharedPreferences"
    ): GlobalSharedPreferences {
        val sharedPreferences = application.getSharedPreferences(name, Context.MODE_PRIVATE)
        return initialize(sharedPreferences = sharedPreferences)
    }


    object Editor {
        fun apply() {
            editor.apply()
        }

        fun commit(): Boolean {
            return editor.commit()
        }

        fun remove(key: String): Editor {
            editor.remove(key)
            return this
        }

        operator fun set(key: String, value: String): Editor {
            editor.putString(key, value)
            return this
        }

        fun commit(key: String, value: String): Boolean {
            return set(key, value).commit()
        }

        operator fun set(key: String, value: Set<String>): Editor {
            editor.putStringSet(key, value)
            return this
        }

        fun commit(key: String, value: Set<String>): Boolean {
            return set(key, value).commit()
        }

        operator fun set(key: String, value: Int): Editor {
            editor.putInt(key, value)
            return this
        }

        fun commit(key: String, value: Int): Boolean {
            return set(key, value).commit()
        }

        operator fun set(key: String, value: Long): Editor {
            editor.putLong(key, value)
            return this
        }

        fun commit(key: String, value: Long): Boolean {
            return set(key, value).commit()
        }

        operator fun set(key: String, value: Float): Editor {
            editor.putFloat(key, value)
            return this
        }

        fun commit(key: String, value: Float): Boolean {
            return set(key, value).commit()
        }

        operator fun set(key: String, value: Boolean): Editor {
            editor.putBoolean(key, value)
            return this
        }

        fun commit(key: String, value: Boolean): Boolean {
            return set(key, value).commit()
        }

        @Suppress("UNCHECKED_CAST")
        operator fun <T : Any> set(key: String, value: T): Editor {
            // In each branch a smart cast selects the typed overload; a value of any other type
            // stages nothing and the editor is returned unchanged.
            when (value) {
                is String -> set(key, value)
                is Set<*> -> set(key, value as Set<String>)
                is Int -> set(key, value)
                is Long -> set(key, value)
                is Float -> set(key, value)
                is Boolean -> set(key, value)
            }
            return this
        }

        fun <T : Any> commit(key: String, value: T): Boolean {
            return set(key, value).commit()
        }

        /**
         * Runs the block against Editor to stage values, then writes them asynchronously; commit
         * below does the same synchronously and drops the Boolean result.
         */
        inline fun apply(apply: Editor.() -> Unit) {
            apply.invoke(this)
            this.apply()
        }

        inline fun commit(commit: Editor.() -> Unit) {
            commit.invoke(this)
            this.commit()
        }
    }
}
