package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ca.lorsazo.customer.concrete.rewards.R

/**
 * The flat icons that the challenge banner draws, each with its drawable.
 */
enum class Icon(@DrawableRes val drawable: Int) {
    FLAT_CLOSE_SMALL(R.drawable.ic_close),
    FLAT_REWARDS_PERKS_ISKIPPOINT(R.drawable.ic_illustration_points),
}

/**
 * Draws [iconFlat] tinted with [tint].
 */
@Composable
fun FlatIcon(iconFlat: Icon, tint: Color, modifier: Modifier = Modifier, contentDescription: String? = null) {
    androidx.compose.material3.Icon(painterResource(iconFlat.drawable), contentDescription, modifier, tint)
}

/**
 * Content descriptions read out for the banner's controls.
 */
object Accessibility {
    object Button {
        const val Close = "Close"
    }
}
