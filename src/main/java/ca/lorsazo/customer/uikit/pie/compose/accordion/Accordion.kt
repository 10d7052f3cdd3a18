/*
 * Renders a collapsible card: a header row with an optional leading icon, a title and a chevron,
 * and, when expanded, the body text below it. Everything it shows comes from an AccordionState,
 * whose isAccordionExpanded only seeds the open state. After that, the flag lives in saved
 * composable state and is flipped by taps on the card or on the chevron. A preview composes one
 * collapsed instance inside JetTheme.
 */
@file:Suppress("DEPRECATION_ERROR")

package ca.lorsazo.customer.uikit.pie.compose.accordion

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer

import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetShapes

@Composable
fun Accordion(
    state: AccordionState
) {
    // The initial value is read only on first composition, so a later AccordionState with a
    // different isAccordionExpanded does not reopen or close the card; the saved flag also
    // survives recreation such as rotation.
    var isExpanded by rememberSaveable { mutableStateOf(state.isAccordionExpanded) }
    val interactionSource = remember { MutableInteractionSource() }
    val indication = rememberRipple()

    // Modifier order matters: padding sits outside the clip, so that margin is neither coloured
    // nor tappable, while clip before background and clickable keeps both the fill and the ripple
    // inside the rounded shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(state.paddingValues)
            .heightIn(min = 56.dp)
            .clip(LocalJetShapes.current.roundedC)
            .background(JetTheme.colors.containerDefault)
            .clickable(interactionSource = interactionSource, indication = indication) { isExpanded = !isExpanded },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(JetTheme.spacings.spacingD.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Drawn only when a drawable id is given; otherwise the title starts at the row's
            // edge.
            state.leadingIcon?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(21.dp),
                    tint = JetTheme.colors.contentDefault
                )
            }
            // weight(1f) gives the title all width left over, which pins the chevron to the end of
            // the row.
            Text(
                text = state.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = JetTheme.spacings.spacingD.dp),
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.bodyL
            )
            // The chevron has its own click handler, which takes the tap before the card's handler
            // can also fire and undo the toggle.
            Icon(
                painter = painterResource(id = if (isExpanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .size(21.dp)
                    .clickable(onClick = { isExpanded = !isExpanded }),
                tint = JetTheme.colors.contentDefault
            )
        }

        // The body is composed only while expanded, with no animation; collapsing removes it from
        // the layout.
        if (isExpanded) {
            VerticalSpacer(space = JetTheme.spacings.spacingA.dp)
                // Equal 56 dp insets on both sides indent the body relative to the header.
                Text(
                    text = state.content,
                    modifier = Modifier.fillMaxWidth().padding(start = 56.dp, end = 56.dp, bottom = JetTheme.spacings.spacingD.dp),
                    color = JetTheme.colors.contentSubdued,
                    style = JetTheme.typography.bodyS
                )
        }
    }
}

@ComposePreviews
@Composable
fun PreviewAccordionItemCard() {
    JetTheme {
        Accordion(
            AccordionState(
                title = "Ordering alcohol?",
                content = "Age Verification to order alcohol: 18+ in Manitoba, Alberta and Quebec, 19+ in all other provinces: If the order contains alcohol items, the recipient of this order is required to present a valid government ID to the courier at the time of delivery. This ID must match the name on the order. If the courier is unable to safely verify your ID, or if this condition or any other condition in the Example Eats Terms of Service is not met the order will not be delivered.",
                isAccordionExpanded = false,
                leadingIcon = R.drawable.ic_accordion_leading_icon
            )
        )
    }
}
