/*
 * Builds a fixed set of Compose text styles from one three-weight Lato font family. Every style
 * takes both its size and its line height from the same JetFontSize step and turns on tabular
 * figures. Styles differ only in size step and in weight, which is ExtraBold, Bold or Normal. All
 * values are created once, when the object is first accessed, and callers read them directly.
 */
package com.privomex.pie.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.privomex.pie.R

/**
 * Typography definitions.
 *
 * Use these predefined styles to maintain consistency across the app.
 */
object JetTypography {
    /**
     * Declared before every style because object properties initialize in source order; placed
     * below them, the styles would read it before it was set. Inside this object the name resolves
     * to this property rather than the FontFamily type. A style asking for a weight not registered
     * here, such as Medium, gets the nearest file chosen by Compose font matching rather than a
     * true face.
     */
    private val FontFamily = FontFamily(
        listOf(
            Font(R.font.lato_extrabold, FontWeight.ExtraBold),
            Font(R.font.lato_bold, FontWeight.Bold),
            Font(R.font.lato_regular, FontWeight.Normal),
        )
    )

    // Heading styles
    val headingS = TextStyle(fontSize = JetFontSize.Size16.textSize, lineHeight = JetFontSize.Size16.lineHeight, fontWeight = FontWeight.ExtraBold, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    /**
     * Each heading step reads size and line height from one JetFontSize entry, so changing that
     * entry moves both values together.
     */
    val headingM = TextStyle(fontSize = JetFontSize.Size20.textSize, lineHeight = JetFontSize.Size20.lineHeight, fontWeight = FontWeight.ExtraBold, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    val headingL = TextStyle(fontSize = JetFontSize.Size24.textSize, lineHeight = JetFontSize.Size24.lineHeight, fontWeight = FontWeight.ExtraBold, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    val headingXl = TextStyle(fontSize = JetFontSize.Size28.textSize, lineHeight = JetFontSize.Size28.lineHeight, fontWeight = FontWeight.ExtraBold, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    val headingXxl = TextStyle(fontSize = JetFontSize.Size32.textSize, lineHeight = JetFontSize.Size32.lineHeight, fontWeight = FontWeight.ExtraBold, fontFamily = FontFamily, fontFeatureSettings = "tnum")

    // Subheading styles
    val subheadingS = TextStyle(fontSize = JetFontSize.Size16.textSize, lineHeight = JetFontSize.Size16.lineHeight, fontWeight = FontWeight.Normal, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    /**
     * The tnum feature asks the font for equal-width digits, so changing numbers keep their column
     * alignment; it only takes effect where the Lato files provide that OpenType feature.
     */
    val subheadingL = TextStyle(fontSize = JetFontSize.Size20.textSize, lineHeight = JetFontSize.Size20.lineHeight, fontWeight = FontWeight.Normal, fontFamily = FontFamily, fontFeatureSettings = "tnum")

    // Interactive text styles
    val interactiveXs = TextStyle(fontSize = JetFontSize.Size14.textSize, lineHeight = JetFontSize.Size14.lineHeight, fontWeight = FontWeight.Bold, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    /**
     * Interactive styles share size entries with bodyS, bodyL and subheadingL and differ from them
     * only by Bold weight.
     */
    val interactiveS = TextStyle(fontSize = JetFontSize.Size16.textSize, lineHeight = JetFontSize.Size16.lineHeight, fontWeight = FontWeight.Bold, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    val interactiveL = TextStyle(fontSize = JetFontSize.Size20.textSize, lineHeight = JetFontSize.Size20.lineHeight, fontWeight = FontWeight.Bold, fontFamily = FontFamily, fontFeatureSettings = "tnum")

    // Body styles
    val bodyS = TextStyle(fontSize = JetFontSize.Size14.textSize, lineHeight = JetFontSize.Size14.lineHeight, fontWeight = FontWeight.Normal, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    /**
     * Private, so only code inside this object can reach it; its size, line height and weight
     * match bodyS.
     */
    private val bodyStemS = TextStyle(fontSize = JetFontSize.Size14.textSize, lineHeight = JetFontSize.Size14.lineHeight, fontWeight = FontWeight.Normal, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    val bodyL = TextStyle(fontSize = JetFontSize.Size16.textSize, lineHeight = JetFontSize.Size16.lineHeight, fontWeight = FontWeight.Normal, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    /**
     * Private, with the same settings as bodyL.
     */
    private val bodyStemL = TextStyle(fontSize = JetFontSize.Size16.textSize, lineHeight = JetFontSize.Size16.lineHeight, fontWeight = FontWeight.Normal, fontFamily = FontFamily, fontFeatureSettings = "tnum")

    // Body bold styles
    val bodyStrongS = TextStyle(fontSize = JetFontSize.Size14.textSize, lineHeight = JetFontSize.Size14.lineHeight, fontWeight = FontWeight.Bold, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    /**
     * Private, with the same settings as bodyStrongS.
     */
    private val bodyStrongStemS = TextStyle(fontSize = JetFontSize.Size14.textSize, lineHeight = JetFontSize.Size14.lineHeight, fontWeight = FontWeight.Bold, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    val bodyStrongL = TextStyle(fontSize = JetFontSize.Size16.textSize, lineHeight = JetFontSize.Size16.lineHeight, fontWeight = FontWeight.Bold, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    /**
     * Private, with the same settings as bodyStrongL.
     */
    private val bodyStrongStemL = TextStyle(fontSize = JetFontSize.Size16.textSize, lineHeight = JetFontSize.Size16.lineHeight, fontWeight = FontWeight.Bold, fontFamily = FontFamily, fontFeatureSettings = "tnum")

    // Caption styles
    val caption = TextStyle(fontSize = JetFontSize.Size12.textSize, lineHeight = JetFontSize.Size12.lineHeight, fontWeight = FontWeight.Normal, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    /**
     * Private, at Normal weight, with the same settings as caption.
     */
    private val captionStemStrong = TextStyle(fontSize = JetFontSize.Size12.textSize, lineHeight = JetFontSize.Size12.lineHeight, fontWeight = FontWeight.Normal, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    val captionStrong = TextStyle(fontSize = JetFontSize.Size12.textSize, lineHeight = JetFontSize.Size12.lineHeight, fontWeight = FontWeight.Bold, fontFamily = FontFamily, fontFeatureSettings = "tnum")
    /**
     * Private, with the same settings as captionStrong.
     */
    private val captionStrongStem = TextStyle(fontSize = JetFontSize.Size12.textSize, lineHeight = JetFontSize.Size12.lineHeight, fontWeight = FontWeight.Bold, fontFamily = FontFamily, fontFeatureSettings = "tnum")
}
