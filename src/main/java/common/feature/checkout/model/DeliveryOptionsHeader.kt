/*
 * Immutable checkout delivery options header model, produced from its JSON form.
 */
package common.feature.checkout.model

data class DeliveryOptionsHeader(
    val title: String,
    val subtitle: String,
    val hint: String,
    val description: String
)
