package ca.lorsazo.customer.features.cart.model

import android.os.Parcelable

import arrow.core.getOrElse
import arrow.core.Either
import common.extensions.catch

/**
 * Parcelize carries all four fields, yet equality ignores content and params. A null or foreign
 * argument to equals fails the cast, which yields false.
 */
@kotlinx.parcelize.Parcelize
data class CartMessage(
    val type: String,
    val text: String?,
    val content: Content,
    val params: Map<String, String>
) : Parcelable {

    // Two messages are equal when their type and text match.
    override fun equals(other: Any?) = Either.catch { other as CartMessage }.map { message ->
        message.text == text && message.type == type
    }.getOrElse { false }

    // Uses only the fields compared in equals.
    override fun hashCode() = 31 * type.hashCode() + (text?.hashCode() ?: 0)
}

/**
 * Converts to the Java model. The content enum is passed by its name.
 */
fun CartMessage.toJava(): com.lorretor.lorsazo_android.model.CartMessage =
        com.lorretor.lorsazo_android.model.CartMessage(type = type, text = text, content = content.name)
