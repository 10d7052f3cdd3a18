/*
 * Cart message that can be parcelled, with a type, optional text, a content kind and string
 * parameters; equality and hashing look only at type and text.
 */
package ca.lorsazo.customer.cart.api.domain.model

import android.os.Parcelable

import arrow.core.Either
import common.extensions.catch
import arrow.core.getOrElse

import kotlinx.parcelize.Parcelize

@Parcelize
data class CartMessage(
    val type: String,
    val text: String?,
    val content: Content,
    val params: Map<String, String>,
) : Parcelable {

    /**
     * Casts inside Either.catch, so a null or non-CartMessage argument ends in the false fallback
     * instead of throwing.
     */
    override fun equals(other: Any?): Boolean {
        val isEqual = Either.catch {
            other as CartMessage
        }.map {
            it.text == text && it.type == type // only type and text take part in equality
        }.getOrElse { false }

        return isEqual
    }

    /**
     * Uses the same two fields as equals, so equal messages always hash alike.
     */
    override fun hashCode(): Int = 31 * type.hashCode() + (text?.hashCode() ?: 0)
}
