/*
 * Holds a cart message made of a type, optional text and a Content value, writes it to a Parcel in
 * a fixed order and converts it to the domain-layer Java CartMessage. Equality and hashing ignore
 * content.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import arrow.core.Try
import arrow.core.identity
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeEnum
import ca.lorsazo.customer.extras.extensions.writeOption
import ca.lorsazo.customer.cart.api.domain.model.CartMessage as JCartMessage

data class CartMessage(
    val type: String,
    val text: Option<String>,
    val content: Content
) : KParcelable {
    /**
     * Must read fields in the order writeToParcel writes them: type, then text, then content.
     * Content is read as an index into Content.values(), so reordering the Content constants
     * changes which value a parcel decodes to.
     */
    constructor(parcel: Parcel) : this(
            parcel.readNonNullString(),
            parcel.readOption {
                readNonNullString()
            },
            Content.values()[parcel.readInt()]
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeOption(text) {
            writeString(it)
        }
        parcel.writeEnum(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartMessage> = object : Parcelable.Creator<CartMessage> {
            override fun createFromParcel(source: Parcel): CartMessage {
                return CartMessage(source)
            }

            override fun newArray(size: Int): Array<CartMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A non-CartMessage argument makes the cast throw inside Try, which folds to false. Messages
     * that differ only in content compare equal.
     */
    override fun equals(other: Any?): Boolean = Try { other as CartMessage }
            .map {
                it.text == text && it.type == type
            }.fold({ false }, ::identity)

    /**
     * Hashes the same two fields that equals compares, so equal messages always produce the same
     * hash.
     */
    override fun hashCode(): Int = 31 * type.hashCode() + text.hashCode()

    /**
     * Content is mapped by name, so valueOf throws if the domain Content enum lacks a constant
     * with the same name. The last argument is always an empty map.
     */
    fun toJava(): JCartMessage = JCartMessage(
            type,
            text.orNull(),
            ca.lorsazo.customer.cart.api.domain.model.Content.valueOf(content.name),
            emptyMap()
    )

}
