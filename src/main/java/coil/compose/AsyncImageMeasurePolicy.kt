/*
 * Measures and places children for eight fixed layout behaviours, chosen by an integer set at
 * construction. The companion holds one shared instance for each id from 0 to 7. Each branch
 * measures children against the incoming constraints or a relaxed copy, picks a size and places
 * children at the top-left or at computed vertical offsets. No branch reports alignment lines.
 */
package coil.compose

import androidx.compose.material.SnackbarMinHeightOneLine
import androidx.compose.material.SnackbarMinHeightTwoLines
import androidx.compose.material.TextBaselineDistanceFromTitle
import androidx.compose.material.TextBaselineDistanceFromTop
import androidx.compose.material.TitleBaselineDistanceFromTop
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

// One class serving several layouts; classId selects which one is measured.
class AsyncImageMeasurePolicy(private val classId: Int) : MeasurePolicy {
  /**
   * Every branch returns directly, and each passes the same empty alignment-line map to layout.
   */
  override fun MeasureScope.measure(list: List<Measurable>, constraints: Constraints): MeasureResult {
    val unit = emptyMap<AlignmentLine, Int>()
    when (classId) {
      // Ids 0 and 1 behave the same: children are neither measured nor placed, and the layout
      // takes the minimum allowed size.
      0 -> {
        val w = constraints.minWidth
        val h = constraints.minHeight
        return layout(w, h, unit) { }
      }
      1 -> {
        val w = constraints.minWidth
        val h = constraints.minHeight
        return layout(w, h, unit) { }
      }
      // Takes the largest allowed size however small the children are, stacking each child at the
      // origin.
      2 -> {
        val mapIntr = list.map { it.measure(constraints) }
        val w = constraints.maxWidth
        val h = constraints.maxHeight
        return layout(w, h, unit) {
          mapIntr.forEach { it.placeRelative(0, 0) }
        }
      }
      // Wraps the children at the size of the widest and tallest one. With no children the size is
      // 0 by 0, even when minWidth is larger.
      3 -> {
        val placeables = list.map { it.measure(constraints) }
        val maxWidth = placeables.maxOfOrNull { it.width } ?: 0
        val maxHeight = placeables.maxOfOrNull { it.height } ?: 0
        return layout(maxWidth, maxHeight, unit) {
          placeables.forEach { placeable ->
            placeable.placeRelative(0, 0)
          }
        }
      }
      4 -> {
        // Title and text placed by their baselines.
        val title = list.find { it.layoutId == "title" }?.measure(constraints.copy(minHeight = 0))
        // Children are found only by layoutId, and either may be absent. Both are measured with
        // minHeight dropped so a large minimum does not stretch them.
        val text = list.find { it.layoutId == "text" }?.measure(constraints.copy(minHeight = 0))
        // For example, a title 120 wide and text 90 wide give a width of 120.
        val textPlacementWidth = maxOf(title?.width ?: 0, text?.width ?: 0)

        // An unspecified baseline, or a missing title, counts as 0. Later steps read a last
        // baseline of 0 as unknown.
        val titleBaseline = title?.get(FirstBaseline)?.let {
          if (it == AlignmentLine.Unspecified) 0 else it
        } ?: 0
        val titleBaseline2 = title?.get(LastBaseline)?.let {
          if (it == AlignmentLine.Unspecified) 0 else it
        } ?: 0
        val titleBaselineDistanceFromTop = TitleBaselineDistanceFromTop.roundToPx()
        val textBaseline = text?.get(FirstBaseline)?.let {
          if (it == AlignmentLine.Unspecified) 0 else it
        } ?: 0
        val defaultTextBaseline = if (title == null) {
          TextBaselineDistanceFromTop.roundToPx()
        } else {
          TextBaselineDistanceFromTitle.roundToPx()
        }
        // Shifts the title so its first baseline sits at the fixed distance from the top. For
        // example, a 28px target and a 20px baseline give a delta of 8.
        val titlePlacementDelta = titleBaselineDistanceFromTop - titleBaseline
        // The bottom of the shifted title, or 0 with no title.
        val contentHeight = title?.height?.plus(titlePlacementDelta) ?: 0
        // Puts the text's first baseline defaultTextBaseline below a reference point. That point
        // is the top with no title, otherwise the title's shifted last baseline, or the title's
        // bottom when that baseline is 0. For example, delta 8, last baseline 40, text baseline 15
        // and default 20 give 20 + 8 + 40 - 15 = 53.
        val textPlacementDy = defaultTextBaseline + if (title == null) {
          -textBaseline
        } else {
          if (titleBaseline2 == 0) {
            contentHeight - textBaseline
          } else {
            titlePlacementDelta +
              titleBaseline2 -
              textBaseline
          }
        }
        // The height the text adds below contentHeight, with the part of the title under its known
        // last baseline removed. Continuing the example with text height 30 and title height 50:
        // 20 - 15 + 30 - (50 - 40) = 25.
        val textPlacementHeight2 = if (text == null) {
          0
        } else {
          if (titleBaseline2 == 0) {
            defaultTextBaseline -
              textBaseline +
              text.height
          } else {
            defaultTextBaseline -
              textBaseline +
              text.height -
              ((title?.height ?: 0) - titleBaseline2)
          }
        }
        // Here that is 58 + 25 = 83, which is exactly the text's bottom (53 + 30).
        val textPlacementHeight3 = contentHeight + textPlacementHeight2
        return layout(textPlacementWidth, textPlacementHeight3, unit) {
          title?.placeRelative(0, titlePlacementDelta)
          text?.placeRelative(0, textPlacementDy)
        }
      }
      5 -> {
        // A missing child, extra children or a missing baseline throws IllegalArgumentException.
        require(list.size == 1) { "text for Snackbar expected to have exactly only one child" }
        val text = list.first().measure(constraints)
        val textBaseline = text[FirstBaseline]
        val textBaseline2 = text[LastBaseline]
        require(textBaseline != AlignmentLine.Unspecified) { "No baselines for text" }
        require(textBaseline2 != AlignmentLine.Unspecified) { "No baselines for text" }
        // Equal first and last baselines are taken to mean a single line, which selects the
        // one-line minimum height.
        val oneLine = textBaseline == textBaseline2
        val minRowHeight = if (oneLine) SnackbarMinHeightOneLine else SnackbarMinHeightTwoLines
        val minRowHeightPx = minRowHeight.roundToPx()

        // The row is at least the minimum height and grows with taller text, and it always spans
        // maxWidth.
        val layoutHeight = max(minRowHeightPx, text.height)
        val maxCrossAxis = constraints.maxWidth
        return layout(maxCrossAxis, layoutHeight, unit) {
          // Centres the text vertically with integer division. For example, a row height of 48 and
          // text height of 20 put the text at 14.
          text.placeRelative(0, (layoutHeight - text.height) / 2)
        }
      }
      // Same as id 3, except that with no children the size falls back to the minimum constraints
      // instead of 0.
      6 -> {
        val placeables = list.map { it.measure(constraints) }
        val maxWidth = placeables.maxByOrNull { it.width }?.width ?: constraints.minWidth
        val maxHeight = placeables.maxByOrNull { it.height }?.height ?: constraints.minHeight
        return layout(maxWidth, maxHeight, unit) {
          placeables.forEach { placeable ->
            placeable.placeRelative(0, 0)
          }
        }
      }
      else -> {
        // Covers every id not listed above, sizing the same way as id 3. The zero-child and
        // one-child cases skip building a list.
        when (list.size) {
          0 -> {
            return layout(0, 0, unit) { }
          }
          1 -> {
            val placeables = list.first().measure(constraints)
            return layout(placeables.width, placeables.height, unit) {
              placeables.placeRelative(0, 0)
            }
          }
          else -> {
            val placeables = list.map { it.measure(constraints) }
            var maxWidth = 0
            var maxHeight = 0
            placeables.forEach {
              maxWidth = max(maxWidth, it.width)
              maxHeight = max(maxHeight, it.height)
            }
            return layout(maxWidth, maxHeight, unit) {
              placeables.forEach { placeable ->
                placeable.placeRelative(0, 0)
              }
            }
          }
        }
      }
    }
  }

  /**
   * Each instance is shared by every layout using that id, and INSTANCE7 reaches the else branch.
   */
  companion object {
    @JvmField val INSTANCE = AsyncImageMeasurePolicy(0)
    @JvmField val INSTANCE1 = AsyncImageMeasurePolicy(1)
    @JvmField val INSTANCE2 = AsyncImageMeasurePolicy(2)
    @JvmField val INSTANCE3 = AsyncImageMeasurePolicy(3)
    @JvmField val INSTANCE4 = AsyncImageMeasurePolicy(4)
    @JvmField val INSTANCE5 = AsyncImageMeasurePolicy(5)
    @JvmField val INSTANCE6 = AsyncImageMeasurePolicy(6)
    @JvmField val INSTANCE7 = AsyncImageMeasurePolicy(7)
  }
}
