/*
 * Wires up the partner information modal with Koin and Moshi. The Koin module supplies the
 * analytics delegate and the modal's view model, and fills both constructors from the container.
 * The Moshi configurator registers badge and dialog adapters in a fixed order, so the badge
 * adapters are in place before the cell and dialog adapters that use them.
 */
package ca.lorsazo.customer.features.partnerinformation.di

import ca.lorsazo.customer.features.groceries.delegate.PartnerPromotionAnalytics
import ca.lorsazo.customer.features.partnerinformation.IPartnerInformationModalViewModel
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalViewModel
import ca.lorsazo.customer.menu.groceries.concrete.analytics.IPartnerPromotionAnalyticsDelegate
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog.PartnerDialogInformationAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog.PartnerDialogInformationCellAdapter
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog.PartnerDialogInformationCellBadgeJson
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog.PartnerDialogInformationCellBadgeType
import ca.lorsazo.customer.network.utils.NullableEnumMoshiConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val partnerInformationModule = module {
    // Registered as a factory, so each injection site gets a new delegate instead of a shared one.
    factory<IPartnerPromotionAnalyticsDelegate> {
        PartnerPromotionAnalytics(skipAnalytics = get())
    }
    // Bound to its interface so consumers depend on the abstraction; Koin scopes the instance to
    // the requesting view model store owner.
    viewModel<IPartnerInformationModalViewModel> {
        PartnerInformationModalViewModel(partnerDialogInformationUseCase = get())
    }
}

/**
 * Given a Moshi.Builder, it adds adapters in order: a nullable enum converter for badge types,
 * then a polymorphic badge factory keyed on the JSON "type" field. With that factory, a
 * "SKIP_SCORE" badge becomes SkipScore and any other type value decodes to null instead of
 * throwing.
 */
val partnerInformationAdapters: (Moshi.Builder) -> Unit = {

    it.add(
        PartnerDialogInformationCellBadgeType::class.java,
        NullableEnumMoshiConverter.create(
            enumType = PartnerDialogInformationCellBadgeType::class.java,
        ),
    )
    PolymorphicJsonAdapterFactory.of(PartnerDialogInformationCellBadgeJson::class.java, "type")
        .withSubtype(
            PartnerDialogInformationCellBadgeJson.SkipScore::class.java,
            "SKIP_SCORE"
        )
        .withDefaultValue(null)
        .also { moshi ->
            it.add(moshi)
        }

    it.add(PartnerDialogInformationCellAdapter)
    it.add(PartnerDialogInformationAdapter)
}
