/*
 * Run of text with optional styling; by default it uses ColorId.ContentDefault, is not bold and
 * uses FontId.None.
 */
package common.model

import common.services.ColorId
import common.services.FontId

data class RichText(
    val text: String,
    val colorId: ColorId = ColorId.ContentDefault,
    val isBold: Boolean = false,
    val fontId: FontId = FontId.None,
)
