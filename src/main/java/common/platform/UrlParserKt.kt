/*
 * Turns a URL string into a Url by parsing it with java.net.URI, splitting user info on colons,
 * the path into segments and the query into a key-to-values map. parseUrl returns any exception,
 * such as a missing scheme or host, as Either.Left instead of throwing it.
 */
package common.platform

import common.model.Url

import java.net.URI
import java.util.Locale

import types.toNonEmptyList

import types.Either

fun parseUrl(url: String): Either<Throwable, Url> =
    try {
        Either.Right(parseUrlOrThrow(url))
    } catch (throwable: Throwable) {
        Either.Left(throwable)
    }

private fun parseUrlOrThrow(url: String): Url {
    val uri = URI(url)
    val userInfoParts = uri.userInfo?.split(":") ?: emptyList()
    val segments =
        when (uri.path) {
            "/" -> listOf("/")
            "" -> emptyList()
            null -> emptyList()
            else -> listOf("/") + uri.path.split("/").drop(1)
        }
    // For query "a=1&a=2&b", a maps to ["1", "2"] and b to [""]; a pair containing more than one
    // "=" also maps to "".
    val queries =
        uri.query?.takeIf {
            it.isNotBlank()
        }?.split("&")?.mapNotNull {
            it.split("=").toNonEmptyList()
        }?.groupBy(
            keySelector = { nes -> nes.head },
            valueTransform = { nes ->
                if (nes.size == 2) nes.tail.lastOrNull() ?: nes.head else ""
            },
        )

    return Url(
        scheme = uri.scheme ?: throw Exception("No scheme found"),
        username = userInfoParts.firstOrNull(),
        password = userInfoParts.drop(1).lastOrNull(),
        host = uri.host?.lowercase(Locale.ENGLISH) ?: throw Exception("No host found"),
        port =
            uri.port.takeIf {
                it > 0
            },
        path = segments,
        query = queries ?: emptyMap(),
        fragment = uri.fragment,
    )
}
