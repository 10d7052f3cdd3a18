/*
 * Maps each tag style to two theme attribute references, one for the tag background and one for
 * the label text, and derives a third for the border. The values are attribute IDs (@AttrRes), not
 * colors, so the current theme must resolve them before drawing. Several variants share a
 * background attribute and differ only in label or border, so a change to one attribute affects
 * every variant that uses it.
 */
package ca.lorsazo.customer.uikit.pie.compose.tag

import androidx.annotation.AttrRes
import ca.lorsazo.customer.uikit.R

enum class PIETagVariant (@AttrRes val backgroundColorRes: Int, @AttrRes val labelColorRes: Int) {

   STRONG_NEUTRAL(
      backgroundColorRes = R.attr.container_inverse,
      labelColorRes = R.attr.content_inverse
   ),

   // semantic
   STRONG_GREEN(
      backgroundColorRes = R.attr.support_positive,
      labelColorRes = R.attr.content_light
   ),

   STRONG_RED(
      backgroundColorRes = R.attr.support_error,
      labelColorRes = R.attr.content_light
   ),

   STRONG_YELLOW(
      backgroundColorRes = R.attr.support_warning,
      labelColorRes = R.attr.content_interactive_dark
   ),

   // subtle
   SUBTLE_NEUTRAL_ALTERNATIVE(
      backgroundColorRes = R.attr.container_default,
      labelColorRes = R.attr.content_default
   ),

   SUBTLE_NEUTRAL(
      backgroundColorRes = R.attr.container_strong,
      labelColorRes = R.attr.content_default
   ),

   SUBTLE_OUTLINE(
      backgroundColorRes = R.attr.transparent,
      labelColorRes = R.attr.content_default,
   ),

   /**
    * Has the same background and label attributes as SUBTLE_OUTLINE and differs only through
    * tagBorderColorAttr, which gives it the transparent border.
    */
   SUBTLE_GHOST(
      backgroundColorRes = R.attr.transparent,
      labelColorRes = R.attr.content_default,
   ),

   // color
   SUBTLE_BLUE(
      backgroundColorRes = R.attr.support_info_02,
      labelColorRes = R.attr.content_default
   ),

   SUBTLE_GREEN(
      backgroundColorRes = R.attr.support_positive_02,
      labelColorRes = R.attr.content_default
   ),

   SUBTLE_YELLOW(
      backgroundColorRes = R.attr.support_warning_02,
      labelColorRes = R.attr.content_default
   ),

   SUBTLE_RED(
      backgroundColorRes = R.attr.support_error_02,
      labelColorRes = R.attr.content_default
   ),

   /**
    * Shares SUBTLE_RED's background attribute but uses content_error for the label instead of
    * content_default.
    */
   SUBTLE_ERROR(
      backgroundColorRes = R.attr.support_error_02,
      labelColorRes = R.attr.content_error
   ),

   SUBTLE_BRAND(
      backgroundColorRes = R.attr.support_brand_02,
      labelColorRes = R.attr.content_default
   );

   /**
    * SUBTLE_OUTLINE is the only variant that gets border_strong; every other variant, including
    * SUBTLE_GHOST, falls to the transparent attribute.
    */
   val tagBorderColorAttr get() = when (this) {
      SUBTLE_OUTLINE -> R.attr.border_strong
      else -> R.attr.transparent
   }
}
