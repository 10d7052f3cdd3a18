// R8 host class (no library has coil.util._Logs): hands on to Navigation's Fragment.findNavController and to
// Compose's Updater.set (the node updater of a layout, with the caller's composer).
package coil.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object _Logs {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun <T, V> set_impl(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }
}
