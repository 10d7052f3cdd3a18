/*
 * Holds four composable lambdas as JVM fields, so each is built once and shared across
 * compositions. The first two wrap existing singleton instances; the third draws a padded rewards
 * icon, and the fourth, run in a row, shows a localized learn-more label. Both drawn lambdas skip
 * their body when the changed flags show no change and the composer allows skipping.
 */
@file:JvmName("ComposableSingletons\$ChallengeBannerComposableKt")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.`ScrollState$Companion$Saver$1`
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.`TabKt$TabTransition$color$2`
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import com.privomex.pie.theme.JetSpacings
import com.privomex.pie.theme.LocalJetSpacings
import coil.util._Collections
import coil.util._GifUtils
import com.airbnb.lottie.parser.FloatParser
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.concrete.rewards.R as RewardsR

@JvmField
val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(`ScrollState$Companion$Saver$1`.`INSTANCE$1`,
    false,
    1326962470
)

@JvmField
val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(`TabKt$TabTransition$color$2`.`INSTANCE$1`,
    false,
    1624618589
)

@JvmField
val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(
    { composer: Composer, changed: Int ->
        if (changed and 0x0b == 2 && composer.skipping) {
            // Skips only when the masked flags equal 2: changed = 2 gives 2 and 0x0b = 2 and
            // skips, while changed = 3 gives 3 and redraws.
            composer.skipToGroupEnd()
        } else {
            // Reads the theme spacings; the padding itself uses the static spacing value.
            composer.consume(LocalJetSpacings) as JetSpacings
            val modifier = Modifier
                .padding(horizontal = JetSpacings.spacingA.dp)
            // The description string gives screen readers a label for the icon.
            Image(
                _Collections.painterResource(R.drawable.ic_skip_point, composer),
                "Rewards icon",
                modifier,
                null,
                FloatParser.Fit,
                0.0f,
                null,
                composer,
                24632,
                104
            )
        }
    },
    false,
    1486631179
)

@JvmField
val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(
    { scope: RowScope, composer: Composer, changed: Int ->
        if (changed and 0x51 == 16 && composer.skipping) {
            // Here the mask is 0x51 and the skip value is 16: changed = 16 gives 16 and skips,
            // while changed = 17 gives 17 and draws the text.
            composer.skipToGroupEnd()
        } else {
            // The label comes from the rewards module's string resources, so it follows the device
            // locale.
            Text(
                _GifUtils.stringResource(RewardsR.string.learn_more, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        }
    },
    false,
    -1603810881
)
