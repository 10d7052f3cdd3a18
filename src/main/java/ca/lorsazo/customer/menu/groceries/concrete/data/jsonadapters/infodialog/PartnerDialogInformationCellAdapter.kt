package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog

import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerDialogInformationCell
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerDialogInformationCellBadge

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object PartnerDialogInformationCellAdapter {

    @JsonClass(generateAdapter = true)
    public data class PartnerDialogInformationCellJson(
        @Json(name = "title")
        val title: String,

        @Json(name = "description")
        val description: String,

        @Json(name = "badge")
        val badge: PartnerDialogInformationCellBadgeJson?,
    )

    @FromJson
    fun fromJson(json: PartnerDialogInformationCellJson) = PartnerDialogInformationCell(
        title = json.title,
        description = json.description,
        badge = json.badge?.toDomain()
    )

    @ToJson
    fun toJson(value: PartnerDialogInformationCell) = PartnerDialogInformationCellJson(
        title = value.title,
        description = value.description,
        badge = badgeFromDomain(value.badge)
    )

    private fun badgeFromDomain(domain: PartnerDialogInformationCellBadge?): PartnerDialogInformationCellBadgeJson? {
        /**
         * The when is used as an expression, so it must cover every badge case; a new domain badge
         * type needs its own branch here before this compiles.
         */
        return when (domain) {
            is PartnerDialogInformationCellBadge.SkipScore -> {
                PartnerDialogInformationCellBadgeJson.SkipScore(
                    type = PartnerDialogInformationCellBadgeType.SKIP_SCORE,
                    value = domain.value
                )
            }
            null -> null
        }
    }
}
