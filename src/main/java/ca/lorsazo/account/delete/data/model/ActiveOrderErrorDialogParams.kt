package ca.lorsazo.account.delete.data.model

import androidx.annotation.DrawableRes

/**
 * What the active-order error dialog shows, and what its button and dismissal do.
 */
data class ActiveOrderErrorDialogParams(
    val title: String,
    val body: String,
    @DrawableRes val drawable: Int?,
    val buttonText: String,
    val buttonAction: () -> Unit,
    val onDismiss: () -> Unit,
)
