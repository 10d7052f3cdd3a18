/*
 * Shows an edge-to-edge Compose dialog about an active order, driven entirely by one
 * ActiveOrderErrorDialogParams value. ActiveOrderErrorDialogContent builds the dialog window, the
 * centred box and the card, then passes the params to ActiveOrderDialogContent. That column stacks
 * an optional image, then the title, body and button sections. Back press, tapping outside and the
 * button all call onDismiss, and the button also calls buttonAction. Spacing, colours and text
 * styles all come from the Jet theme composition locals.
 */
package ca.lorsazo.account.delete.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import ca.lorsazo.account.delete.data.model.ActiveOrderErrorDialogParams
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes

import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

/**
 * Fixed edge length for the optional illustration. It is a public top-level value, so other code
 * can see it too.
 */
val imageSize = 160.dp

@Composable
fun ActiveOrderErrorDialogContent(activeOrderErrorDialogParams: ActiveOrderErrorDialogParams) {
    // usePlatformDefaultWidth = false lets the window span the screen, so the Box padding below
    // sets the side margins instead of the platform's default dialog width.
    Dialog(
        onDismissRequest = {
            activeOrderErrorDialogParams.onDismiss()
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // Fills the dialog window and centres the card. The spacingD padding is the only gap
        // between the card and the screen edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(LocalJetSpacings.current.spacingD.dp)
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            // The corner radius reuses the spacingD token as dp, and the elevation uses spacingA.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(LocalJetSpacings.current.spacingD.dp),
                backgroundColor = LocalJetColors.current.containerDefault,
                elevation = LocalJetSpacings.current.spacingA.dp
            ) {
                ActiveOrderDialogContent(activeOrderErrorDialogParams)
            }
        }
    }
}

@Composable
private fun ActiveOrderDialogContent(activeOrderErrorDialogParams: ActiveOrderErrorDialogParams) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(LocalJetSpacings.current.spacingD.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(LocalJetSpacings.current.spacingB.dp)
        // A null drawable renders no image and leaves no gap for it. The title doubles as the
        // image's content description.
        activeOrderErrorDialogParams.drawable?.let { drawable ->
            Image(
                painter = painterResource(drawable),
                contentDescription = activeOrderErrorDialogParams.title,
                modifier = Modifier
                    .size(imageSize)
                    .align(Alignment.CenterHorizontally)
            )
        }
        DialogTitle(title = activeOrderErrorDialogParams.title)

        DialogBody(dialogBody = activeOrderErrorDialogParams.body)

        DialogButton(
            text = activeOrderErrorDialogParams.buttonText,
            onDismiss = activeOrderErrorDialogParams.onDismiss,
            buttonAction = activeOrderErrorDialogParams.buttonAction
        )
    }
}

@Composable
fun DialogBody(dialogBody: String?) {
    // Each section emits its own leading spacer, so the gaps between sections depend on call order
    // in ActiveOrderDialogContent.
    VerticalSpacer(LocalJetSpacings.current.spacingD.dp)
    // A null body is shown as an empty string, so the spacer and Text are still laid out.
    Text(
        text = dialogBody ?: "",
        textAlign = TextAlign.Center,
        color = LocalJetColors.current.contentDefault,
        modifier = Modifier
            .fillMaxWidth(),
        style = LocalJetTypography.current.bodyL,
        lineHeight = 24.sp
    )
}

@Composable
fun DialogButton(text: String, onDismiss: () -> Unit, buttonAction: () -> Unit) {
    // spacingE puts a larger gap above the button than the spacingD gaps above the title and body.
    VerticalSpacer(LocalJetSpacings.current.spacingE.dp)
    // A click runs onDismiss before buttonAction, so the dismiss request always happens first,
    // even when the action starts further work.
    ComposePieButton(
        type = PIEButtonType.PRIMARY,
        text = text,
        attributes = PieButtonAttributes.Medium,
        onClickParams = {
            onDismiss()
            buttonAction()
        },
    )
}

@Composable
fun DialogTitle(title: String) {
    VerticalSpacer(LocalJetSpacings.current.spacingD.dp)
    // Unlike the body, the title is non-null and is always shown, centred, in the headingM style.
    Text(
        text = title,
        textAlign = TextAlign.Center,
        color = LocalJetColors.current.contentDefault,
        modifier = Modifier
            .fillMaxWidth(),
        style = LocalJetTypography.current.headingM,
        lineHeight = 28.sp,
    )
}
