/*
 * Builds a medium primary button that shows either one centered label or two texts pushed to
 * opposite edges, such as a label and a price. The caller's click callback is wrapped, remembered
 * and passed to ComposePieButton along with a fixed type, Medium attributes and theme padding; the
 * trailing lambda holds the two-text row.
 */
package ca.lorsazo.customer.uikit.pie.compose.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetSpacings
import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews

@Composable
fun LabelValueButton(
  modifier: Modifier = Modifier,
  buttonStartText: String = "",
  buttonCenteredText: String = "",
  buttonEndText: String = "",
  showProgress: Boolean = false,
  onClickParams: () -> Unit = { },
) {
  // Type and size are fixed here, so callers cannot change them.
  val type = PIEButtonType.PRIMARY
  val size: PieButtonAttributes = PieButtonAttributes.Medium
  val padding = PaddingValues(LocalJetSpacings.current.spacingD.dp)
  // Keyed on onClickParams, so the same wrapper is reused across recompositions until a different
  // callback is passed.
  val onClick = remember(onClickParams) {
    { onClickParams.invoke() }
  }
  ComposePieButton(
    modifier = modifier,
    type = type,
    attributes = size,
    onClickParams = onClick,
    paddingValues = padding,
    text = buttonCenteredText,
    showProgress = showProgress
  ) {
    // start and end texts are only shown when there is no centered text
    if (buttonCenteredText.isBlank()) {
      // Whitespace-only centered text also counts as blank; SpaceBetween places the start text at
      // the start edge and the end text at the end edge.
      Row(
        modifier = Modifier
          .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
      ) {
        // Height and style come from Medium to match the attributes passed above, so changing the
        // size means changing both.
        Text(
          modifier = Modifier
            .requiredHeight(PieButtonAttributes.Medium.textHeight) // set text height
            .padding(start = LocalJetSpacings.current.spacingB.dp),
          text = buttonStartText,
          style = PieButtonAttributes.Medium.fontStyle
        )
        Text(
          modifier = Modifier
            .requiredHeight(PieButtonAttributes.Medium.textHeight) // set text height
            .padding(end = LocalJetSpacings.current.spacingB.dp),
          text = buttonEndText,
          style = PieButtonAttributes.Medium.fontStyle
        )
      }
    }
  }
}

@ComposePreviews
@Composable
fun LabelValueButtonPreview() {
  JetTheme {
    // Gives no centered text, so the preview shows the two-text row.
    LabelValueButton(
      buttonStartText = "Total",
      buttonEndText = "$5.99",
    )
  }
}

@ComposePreviews
@Composable
fun LabelValueButtonProgress() {
  JetTheme {
    LabelValueButton(
      buttonStartText = "Total",
      showProgress = true,
    )
  }
}
