// Host class and functions standing in for R8's "zendesk.belvedere.Utils" and top-level functions of the package
// (no library has these; Belvedere is served by no registry here anyway): the optimised build moved calls of Koin's
// module and of the stdlib and kotlinx.coroutines here. Each member hands on to the real function.
package zendesk.belvedere

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest as flowCollectLatest
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration

object Utils {
    @JvmStatic
    fun module(createdAtStart: Boolean = false, moduleDeclaration: ModuleDeclaration): Module =
        org.koin.dsl.module(createdAtStart, moduleDeclaration)

    @JvmStatic
    fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)
}

fun module(createdAtStart: Boolean = false, moduleDeclaration: ModuleDeclaration): Module =
    org.koin.dsl.module(createdAtStart, moduleDeclaration)

suspend fun <T> Flow<T>.collectLatest(action: suspend (value: T) -> Unit) =
    flowCollectLatest(action)
