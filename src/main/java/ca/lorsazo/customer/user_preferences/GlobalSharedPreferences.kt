/*
 * Wraps one SharedPreferences instance and one editor made from it, both held in this object and
 * set by initialize, which must run before any read or write. Reads go straight to the stored
 * preferences, either through the typed getters or through get, which picks a getter from the
 * runtime type of the default value. Writes go through the nested Editor object. Its set and
 * remove calls all stage changes on the one shared editor until commit or apply writes them out,
 * so changes staged by different callers are written together.
 */
package ca.lorsazo.customer.user_preferences

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences

object GlobalSharedPreferences {

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences
    object Editor {
        fun set(key: String, value: String): Editor {
            editor.putString(key, value)
            return this
        }

        fun set(key: String, value: Int): Editor {
            editor.putInt(key, value)
            return this
        }

        fun set(key: String, value: Long): Editor {
            editor.putLong(key, value)
            return this
        }

        fun set(key: String, value: Boolean): Editor {
            editor.putBoolean(key, value)
            return this
        }

        fun set(key: String, value: Float): Editor {
            editor.putFloat(key, value)
            return this
        }

        fun set(key: String, value: Set<String>): Editor {
            editor.putStringSet(key, value)
            return this
        }

        /**
         * Dispatches on the runtime type to the matching typed overload; a value of any other
         * type, such as a Double, stages nothing and the editor is returned unchanged.
         */
        fun <T : Any> set(key: String, value: T): Editor {
            when (value) {
                is String -> set(key, value)
                is Int -> set(key, value)
                is Long -> set(key, value)
                is Boolean -> set(key, value)
                is Float -> set(key, value)
                is Set<*> -> set(key, value as Set<String>)
            }
            return this
        }

        /**
         * Writes every staged change synchronously and returns whether the write succeeded.
         */
        fun commit(): Boolean {
            return editor.commit()
        }

        /**
         * Runs the block with Editor as receiver, then commits; the success result of that commit
         * is discarded.
         */
        fun commit(commit: Editor.() -> Unit) {
            commit.invoke(this)
            this.commit()
        }

        /**
         * Writes staged changes asynchronously, so there is no result to report.
         */
        fun apply() {
            return editor.apply()
        }

        fun apply(apply: Editor.() -> Unit) {
            apply.invoke(this)
            this.apply()
        }

        fun remove(key: String): Editor {
            editor.remove(key)
            return this
        }

        fun commit(key: String, value: String): Boolean {
            return set(key, value).commit()
        }

        fun commit(key: String, value: Int): Boolean {
            return set(key, value).commit()
        }

        fun commit(key: String, value: Long): Boolean {
            return set(key, value).commit()
        }

        fun commit(key: String, value: Boolean): Boolean {
            return set(key, value).commit()
        }

        fun commit(key: String, value: Float): Boolean {
            return set(key, value).commit()
        }

        fun commit(key: String, value: Set<String>): Boolean {
            return set(key, value).commit()
        }

        /**
         * Goes through the generic set, so a value of an unsupported type stages nothing and the
         * commit writes only what was already staged.
         */
        fun commit(key: String, value: Any): Boolean {
            return set(key, value).commit()
        }
    }

    /**
     * Picks the getter from the runtime type of defaultValue: get("count", 0) reads through
     * getInt, and get("name", "x") reads through getString. Any other default type, such as a
     * Double, throws UnsupportedOperationException naming the key and default.
     */
    @Throws(UnsupportedOperationException::class)
    fun <T : Any> get(key: String, defaultValue: T): T {
        return when (defaultValue) {
            is String -> getString(key, defaultValue)
            is Int -> getInt(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is Boolean -> getBoolean(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            is Set<*> -> getStringSet(key, defaultValue as Set<String>)
            else -> {
                throw UnsupportedOperationException(
                    """
                    Exception while performing get from shared preferences
                    key: $key
                    default value: $defaultValue
                    """.trimIndent()
                )
            }
        } as T
    }

    /**
     * Replaces both the stored preferences and the shared editor, so changes staged on an earlier
     * editor are no longer reached through Editor.
     */
    @SuppressLint("CommitPrefEdits")
    fun initialize(sharedPreferences: SharedPreferences): GlobalSharedPreferences {
        GlobalSharedPreferences.sharedPreferences = sharedPreferences
        editor = sharedPreferences.edit()
        return this
    }

    /**
     * Opens the named preferences file in private mode and passes it to the other initialize.
     */
    fun initialize(application: Application, name: String = "DefaultSharedPreferences"): GlobalSharedPreferences {
        return initialize(
            application.getSharedPreferences(name, Context.MODE_PRIVATE)
        )
    }

    /**
     * Editor shared by [Editor], created once in [initialize]
     */
    internal lateinit var editor: SharedPreferences.Editor

    fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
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
     * A missing key yields -1 unless another default is passed; getLong below does the same.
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

}
