/*
 * Holds what a tooltip needs: its anchor view, styled text parts, gap to the anchor and placement,
 * which defaults to zero gap above.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.onboarding

import android.view.View
import ca.lorsazo.customer.core_android.extras.TextPart
import com.lorretor.lorsazo_android.views.ViewTooltip

internal data class TooltipContentView(
    val target: View,
    val text: List<TextPart>,
    val distanceToTarget: Int = 0,
    val position: ViewTooltip.Position = ViewTooltip.Position.TOP
)
