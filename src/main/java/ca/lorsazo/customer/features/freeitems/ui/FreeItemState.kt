/*
 * Models the free-item screen as loading, error, or success with its display texts and an optional
 * preview image.
 */
package ca.lorsazo.customer.features.freeitems.ui

import arrow.core.Option

sealed class FreeItemState {
    object Loading: FreeItemState()
    object Error: FreeItemState()

    data class Success(
        val mainDescription: String,
        val itemPreviewName: String,
        val itemPreviewDescription: String,
        val actualPriceText: String,
        val previewImageUrl: Option<String>,
        val previewImageVisibility: Boolean = previewImageUrl.isDefined()
    ): FreeItemState()
}
