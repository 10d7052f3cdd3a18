/*
 * Holds three composable lambdas that build a sample TextReplacerIcon. lambda3 pads a column and
 * passes TextReplacerIcon a fixed string, with lambda1 as the text renderer and lambda2 as the
 * icon renderer.
 */
package ca.lorsazo.customer.rewards.ui.components.helper

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.uikit.R

import com.privomex.pie.theme.LocalJetTypography

internal object ComposableSingletonsTextReplacerIconKt {
    /**
     * Renders the String it is given in the headingS style from the current typography.
     */
    @JvmField
    var lambda1: @Composable (String) -> Unit = { it ->
        Text(it, style = LocalJetTypography.current.headingS)
    }

    /**
     * Draws the savings-pass drawable 24 dp wide; ContentScale.Fit scales it to fit without
     * cropping and keeps its aspect ratio.
     */
    @JvmField
    var lambda2: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_savings_pass),
            contentDescription = "Rewards icon",
            modifier = Modifier.width(24.dp),
            contentScale = ContentScale.Fit
        )
    }

    @JvmField
    var lambda3: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(10.dp)) {
            TextReplacerIcon(
                "Earn 735 <iSkipPoints_1> Points",
                textContent = lambda1,
                iconContent = lambda2
            )
        }
    }
}
