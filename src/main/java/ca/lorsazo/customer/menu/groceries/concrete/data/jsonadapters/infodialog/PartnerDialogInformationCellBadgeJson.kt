package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog

import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerDialogInformationCellBadge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Base class for badge payloads. Each subclass overrides "type" in its own constructor, so its
 * generated adapter reads and writes the tag.
 */
public sealed class PartnerDialogInformationCellBadgeJson(
    @Json(name = "type")
    public open val type: PartnerDialogInformationCellBadgeType,
) {

    abstract fun toDomain(): PartnerDialogInformationCellBadge

    @JsonClass(generateAdapter = true)
    public data class SkipScore(
        @Json(name = "type")
        override val type: PartnerDialogInformationCellBadgeType,
        @Json(name = "value")
        val value: String,
    ) : PartnerDialogInformationCellBadgeJson(type) {
        /**
         * Only the value reaches the domain object; the type tag is dropped here and restored on
         * write.
         */
        override fun toDomain(): PartnerDialogInformationCellBadge {
            return PartnerDialogInformationCellBadge.SkipScore(value)
        }
    }
}
