// R8 host class (no library has coil.util._Logs): hands on to Compose's Updater.set (the node updater of a layout,
// with the caller's composer).
package coil.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object _Logs {
    @JvmStatic
    fun <T, V> set_impl(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }
}
