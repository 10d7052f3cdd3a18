/*
 * Describes pieces of styled text as one of three parts: a literal string, a string given by
 * resource id, or an icon given by resource id. Each Option field defaults to None and each flag
 * to false.
 */
package ca.lorsazo.customer.core_android.extras

import arrow.core.None
import arrow.core.Option

sealed class TextPart {
    data class Text(val text: String, val attrId: Option<Any> = None,
                    val fontId: Option<Any> = None, val textSize: Option<Any> = None, val italic: Boolean = false, val bold: Boolean = false,
                    val clickListener: Option<Any> = None): TextPart()

    /**
     * Only this kind has a capitalize flag.
     */
    data class TextResource(val resourceId: Int, val attrId: Option<Any> = None,
                            val fontId: Option<Any> = None, val textSize: Option<Any> = None, val italic: Boolean = false, val bold: Boolean = false,
                            val capitalize: Boolean = false,
                            val clickListener: Option<Any> = None): TextPart()

    /**
     * extraY is an Int that defaults to 0.
     */
    data class Icon(
        val resourceId: Int, val attrId: Option<Any> = None, val sizeId : Option<Any> = None,
        val extraY: Int = 0
    ): TextPart()
}
