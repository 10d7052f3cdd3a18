/*
 * Wires up the partner information feature: a Koin module supplies the modal's view model, and a
 * Moshi builder extension registers the adapters that parse partner dialog JSON.
 */
package ca.lorsazo.customer.features.partnerinformation.di

import ca.lorsazo.customer.features.partnerinformation.IPartnerInformationModalViewModel
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalViewModel
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog.PartnerDialogInformationAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog.PartnerDialogInformationCellAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog.PartnerDialogInformationCellBadgeJson
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog.PartnerDialogInformationCellBadgeType
import ca.lorsazo.customer.network.di.NullableEnumMoshiConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin resolves the view model's use case through get(), so another loaded module must define it.
 */
val partnerInformationModule = module {
    // The definition is bound to the interface type, so callers must request
    // IPartnerInformationModalViewModel rather than the concrete class.
    viewModel<IPartnerInformationModalViewModel> { PartnerInformationModalViewModel(partnerDialogInformationUseCase = get()) }
}

/**
 * This runs against a Moshi.Builder. It registers the badge-type enum converter first, then a
 * badge factory keyed on the JSON "type" field, then the cell and dialog adapters. In that
 * factory, SKIP_SCORE maps to SkipScore and unrecognized labels decode to null.
 */
val partnerInformationAdapters: Moshi.Builder.() -> Unit = {
    // a converter for the enum-based type
    add(
        PartnerDialogInformationCellBadgeType::class.java,
        NullableEnumMoshiConverter.create(PartnerDialogInformationCellBadgeType::class.java)
    )
    // a json adapter for the concrete types
    // skip badge
    val badgeDefault = null
    add(PolymorphicJsonAdapterFactory.of(PartnerDialogInformationCellBadgeJson::class.java, "type")
        .withSubtype(
            PartnerDialogInformationCellBadgeJson.SkipScore::class.java,
            PartnerDialogInformationCellBadgeType.SKIP_SCORE.name
        ).withDefaultValue(badgeDefault))
    // partner dialog cell
    add(PartnerDialogInformationCellAdapter)
    // partner dialog
    add(PartnerDialogInformationAdapter)
}
