/*
 * Converts between the partner dialog domain model and its JSON form, using an intermediate class
 * that holds the wire shape. Moshi calls fromJson after parsing a PartnerDialogInformationJson and
 * calls toJson before writing one. Each cell is converted through
 * PartnerDialogInformationCellAdapter, and list order is kept.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog

import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerDialogInformation

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object PartnerDialogInformationAdapter {

    @JsonClass(generateAdapter = true)
    public data class PartnerDialogInformationJson(
        @Json(name = "infoCells")
        val infoCells: List<PartnerDialogInformationCellAdapter.PartnerDialogInformationCellJson>,
    )

    @FromJson
    fun fromJson(json: PartnerDialogInformationJson): PartnerDialogInformation {
        /**
         * An empty infoCells array gives a model with an empty list.
         */
        return PartnerDialogInformation(
            json.infoCells.map(PartnerDialogInformationCellAdapter::fromJson)
        )
    }

    @ToJson
    fun toJson(value: PartnerDialogInformation): PartnerDialogInformationJson {
        return PartnerDialogInformationJson(
            infoCells = value.partnerDialogInformation.map(PartnerDialogInformationCellAdapter::toJson)
        )
    }
}
