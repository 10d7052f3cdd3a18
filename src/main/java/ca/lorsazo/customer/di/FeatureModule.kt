/*
 * Gathers the app's per-feature Koin dependency modules into one module, so startup code can
 * register every feature's definitions by loading a single value. The module body declares no
 * definitions of its own; it only calls includes on the imported feature modules, so each
 * dependency it provides comes from one of them. A feature whose module is not passed to includes
 * here is not reachable through this value and must be loaded some other way to be injectable.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.components.componentsViewModelModule
import ca.lorsazo.customer.features.account.delete.di.accountDeleteModule
import ca.lorsazo.customer.features.address.di.addressModule
import ca.lorsazo.customer.features.address.ui.voteformyarea.di.voteForMyAreaModule
import ca.lorsazo.customer.features.age.gate.di.ageGateModule
import ca.lorsazo.customer.features.authentication.di.authenticationModule
import ca.lorsazo.customer.features.cart.di.cartAppModule
import ca.lorsazo.customer.features.chat.di.chatModule
import ca.lorsazo.customer.features.checkout.di.checkoutModule
import ca.lorsazo.customer.features.common.di.commonModule
import ca.lorsazo.customer.features.cookie.di.cookieConsentModule
import ca.lorsazo.customer.features.courier.chat.di.courierChatModule
import ca.lorsazo.customer.features.creditcard.di.creditCardModule
import ca.lorsazo.customer.features.cuisine.di.cuisineModule
import ca.lorsazo.customer.features.customer.consent.di.userConsentModule
import ca.lorsazo.customer.features.discovery.di.discoveryModule
import ca.lorsazo.customer.features.favourites.di.favouritesModule
import ca.lorsazo.customer.features.genericerror.di.somethingWenWrongModule
import ca.lorsazo.customer.features.giftcard.di.giftCardModule
import ca.lorsazo.customer.features.groceries.di.groceriesAppModule
import ca.lorsazo.customer.features.help.di.helpModule
import ca.lorsazo.customer.features.home.di.homeModule
import ca.lorsazo.customer.features.maintenance.di.maintenanceModule
import ca.lorsazo.customer.features.marketingtiles.module.marketingTilesModule
import ca.lorsazo.customer.features.menuv2.di.menuItemModule
import ca.lorsazo.customer.features.menuitem.di.menuItemAppModule
import ca.lorsazo.customer.features.missingitem.di.missingItemModule
import ca.lorsazo.customer.features.notificationsettings.di.notificationSettingsModule
import ca.lorsazo.customer.features.order.deliveryimage.di.deliveryImageAppModule
import ca.lorsazo.customer.features.order.di.orderModule
import ca.lorsazo.customer.features.order.di.orderTrackerModule
import ca.lorsazo.customer.features.order.review.di.orderReviewModule
import ca.lorsazo.customer.features.other.ui.webcontent.di.webContentModule
import ca.lorsazo.customer.features.partnerinformation.di.partnerInformationModule
import ca.lorsazo.customer.features.partnersandoffers.di.partnersOffersModule
import ca.lorsazo.customer.features.payment.di.paymentModule
import ca.lorsazo.customer.features.permissions.notifications.di.notificationModule
import ca.lorsazo.customer.features.pickup.di.pickupModule
import ca.lorsazo.customer.features.playstorereview.di.playStoreReviewModule
import ca.lorsazo.customer.features.profile.di.profileModule
import ca.lorsazo.customer.features.restaurantoffers.di.restaurantOffersModule
import ca.lorsazo.customer.features.restaurants.di.restaurantModule
import ca.lorsazo.customer.features.rewards.challenges.di.challengeModule
import ca.lorsazo.customer.features.rewards.composition.di.rewardsOldModule
import ca.lorsazo.customer.features.rewards.di.rewardsModule
import ca.lorsazo.customer.features.rewards.composition.di.savingsPassModule
import ca.lorsazo.customer.features.rewards.onboarding.di.onboardingModule
import ca.lorsazo.customer.features.rewardsnew.di.rewardsAppModule
import ca.lorsazo.customer.features.search.di.searchModule
import ca.lorsazo.customer.features.selfserve.di.selfServModule
import ca.lorsazo.customer.features.skippay.di.skipPayAppModule
import ca.lorsazo.customer.features.splash.di.splashModule
import ca.lorsazo.customer.features.variableservicefee.di.variableServiceFeeModule
import ca.lorsazo.customer.services.webview.di.webViewAppModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Built once, when this top-level property is first read. The module lambda runs at that point and
 * reads each imported feature module value, so those modules are constructed first. Koin keeps the
 * included modules and flattens them when featureModule is loaded, so a consumer only has to pass
 * featureModule to startKoin or loadKoinModules to get every listed feature.
 */
val featureModule: Module = module {
    // Adding a feature means adding its module to this list and its import above. Removing an
    // entry drops that feature's definitions. Any get or inject elsewhere that needs them then
    // fails when Koin tries to resolve the dependency at runtime, not at compile time. The list
    // mixes modules from nested packages such as rewards, order and address, and each one adds its
    // own definitions.
    includes(
        rewardsModule,
        menuItemAppModule,
        authenticationModule,
        searchModule,
        favouritesModule,
        rewardsOldModule,
        savingsPassModule,
        variableServiceFeeModule,
        notificationModule,
        chatModule,
        splashModule,
        helpModule,
        cuisineModule,
        checkoutModule,
        challengeModule,
        webContentModule,
        discoveryModule,
        paymentModule,
        orderModule,
        orderTrackerModule,
        maintenanceModule,
        giftCardModule,
        restaurantModule,
        selfServModule,
        profileModule,
        addressModule,
        voteForMyAreaModule,
        cartAppModule,
        searchModule,
        somethingWenWrongModule,
        homeModule,
        userConsentModule,
        onboardingModule,
        missingItemModule,
        restaurantOffersModule,
        playStoreReviewModule,
        courierChatModule,
        skipPayAppModule,
        componentsViewModelModule,
        groceriesAppModule,
        deliveryImageAppModule,
        cookieConsentModule,
        webViewAppModule,
        pickupModule,
        marketingTilesModule,
        menuItemModule,
        orderReviewModule,
        commonModule,
        partnerInformationModule,
        partnersOffersModule,
        creditCardModule,
        accountDeleteModule,
        ageGateModule,
        notificationSettingsModule,
        rewardsAppModule,
    )
}
