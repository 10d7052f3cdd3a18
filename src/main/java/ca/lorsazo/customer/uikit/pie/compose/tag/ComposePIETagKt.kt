package ca.lorsazo.customer.uikit.pie.compose.tag

import androidx.compose.runtime.Composable
import ca.lorsazo.customer.uikit.R

// Visible "Label" tag with the favourite icon.
internal val favouriteLabelTag: @Composable () -> Unit = {
    ComposePIETag(R.drawable.ic_favourite_on, true, "Label", PIETagVariant.STRONG_GREEN)
}

// Visible "Label" tag without an icon.
internal val iconlessLabelTag: @Composable () -> Unit = {
    ComposePIETag(null, true, "Label", PIETagVariant.STRONG_GREEN)
}

// Icon-only tag showing the requirement-met tick.
internal val requirementMetTickTag: @Composable () -> Unit = {
    ComposePIETag(R.drawable.compose_requirement_met_tick, true, "", PIETagVariant.SUBTLE_NEUTRAL_ALTERNATIVE)
}

// Second icon-only tag showing the requirement-met tick.
internal val secondRequirementMetTickTag: @Composable () -> Unit = {
    ComposePIETag(R.drawable.compose_requirement_met_tick, true, "", PIETagVariant.SUBTLE_NEUTRAL_ALTERNATIVE)
}
