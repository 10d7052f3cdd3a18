/*
 * Registers the app's screen and component view models with Koin so Android views can obtain them
 * by type. The `module` builder runs its block as soon as `viewModule` is initialised, but each
 * `viewModel` call there only records a recipe. That recipe runs later, when a view asks Koin for
 * the type, and hands construction to the matching definition function. Koin keeps the created
 * instance in the requesting owner's ViewModelStore, so state survives configuration changes for
 * that owner, while separate owners get separate instances. Nothing here takes effect until the
 * module is loaded into a started Koin application.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.components.CvvComponentViewModel
import ca.lorsazo.customer.components.EmailComponentViewModel
import ca.lorsazo.customer.components.NameComponentViewModel
import ca.lorsazo.customer.components.PasswordComponentViewModel
import ca.lorsazo.customer.components.PhoneComponentViewModel
import ca.lorsazo.customer.view.AddressSelectionViewModel
import ca.lorsazo.customer.view.AnimatedBottomSheetViewModel
import ca.lorsazo.customer.view.CartButtonViewModel
import ca.lorsazo.customer.view.CartSubtotalDetailsViewModel
import ca.lorsazo.customer.view.CartViewModel
import ca.lorsazo.customer.view.ChangePasswordViewModel
import ca.lorsazo.customer.view.ContactlessAlcoholInstructionsView
import ca.lorsazo.customer.view.CreateAccountViewModel
import ca.lorsazo.customer.view.CuisineTilesViewModel
import ca.lorsazo.customer.view.CuisineViewModel
import ca.lorsazo.customer.view.EditAccountViewModel
import ca.lorsazo.customer.view.FilterButtonViewModel
import ca.lorsazo.customer.view.ForgotPasswordViewModel
import ca.lorsazo.customer.view.GiftCardsViewModel
import ca.lorsazo.customer.view.GrubHubViewModel
import ca.lorsazo.customer.view.HeaderViewModel
import ca.lorsazo.customer.view.HelpViewModel
import ca.lorsazo.customer.view.HomeViewModel
import ca.lorsazo.customer.view.InviteFriendsViewModel
import ca.lorsazo.customer.view.LoginViewModel
import ca.lorsazo.customer.view.MainViewViewModel
import ca.lorsazo.customer.view.MaintenanceViewModel
import ca.lorsazo.customer.view.MapFragmentViewModel
import ca.lorsazo.customer.view.MarketingTileOfferViewModel
import ca.lorsazo.customer.view.MarketingTilesViewModel
import ca.lorsazo.customer.view.NotificationReceiverViewModel
import ca.lorsazo.customer.view.OrderCancelledViewModel
import ca.lorsazo.customer.view.OrderHistorySearchBarViewModel
import ca.lorsazo.customer.view.OrderHistoryViewModel
import ca.lorsazo.customer.view.OrderParamsViewModel
import ca.lorsazo.customer.view.OrderTrackerControllerViewModel
import ca.lorsazo.customer.view.RestaurantMenuViewModel
import ca.lorsazo.customer.view.RestaurantSortingViewModel
import ca.lorsazo.customer.view.RestaurantsViewModel
import ca.lorsazo.customer.view.SavedAddressesViewModel
import ca.lorsazo.customer.view.SavedCreditCardsViewModel
import ca.lorsazo.customer.view.SelfServeViewModel
import ca.lorsazo.customer.view.ShareLocationOptInViewModel
import ca.lorsazo.customer.view.SignUpWithEmailViewModel
import ca.lorsazo.customer.view.SocialButtonsViewModel
import ca.lorsazo.customer.view.SocialCreateAccountViewModel
import ca.lorsazo.customer.view.SocialLinkAccountViewModel
import ca.lorsazo.customer.view.SomethingWentWrongViewModel
import ca.lorsazo.customer.view.SplashViewModel
import ca.lorsazo.customer.view.StartViewModel
import ca.lorsazo.customer.view.ViewAllCuisinesViewModel
import ca.lorsazo.customer.view.VoteForMyAreaViewModel
import ca.lorsazo.customer.view.YourAccountViewModel
import ca.lorsazo.customer.view.checkout.CheckoutMapViewModel
import ca.lorsazo.customer.view.checkout.CheckoutOrderDetailViewModel
import ca.lorsazo.customer.view.checkout.CheckoutOrderParamsViewModel
import ca.lorsazo.customer.view.checkout.CheckoutPaymentDetailsViewModel
import ca.lorsazo.customer.view.checkout.CheckoutPaymentFooterViewModel
import ca.lorsazo.customer.view.checkout.CheckoutPaymentViewModel
import ca.lorsazo.customer.view.checkout.CheckoutTipViewModel
import ca.lorsazo.customer.view.checkout.CheckoutViewModel
import ca.lorsazo.customer.view.checkout.CheckoutVoucherViewModel
import ca.lorsazo.customer.view.checkout.CreditCardViewModel
import ca.lorsazo.customer.view.checkout.MeetWithCourierViewModel
import ca.lorsazo.customer.view.checkout.VoucherDialogViewModel
import ca.lorsazo.customer.view.onboarding.OnboardingPickupMapViewModel
import ca.lorsazo.customer.view.pickup.MapViewModel
import ca.lorsazo.customer.view.pickup.RestaurantListDialogViewModel
import ca.lorsazo.customer.view.restaurantdetails.RestaurantDetailHeaderViewModel
import ca.lorsazo.customer.view.restaurantdetails.RestaurantDetailsViewModel
import ca.lorsazo.customer.view.restaurantdetails.SearchTabBarViewModel
import ca.lorsazo.customer.view.restaurantdetails.SkipScoreDialogViewModel
import ca.lorsazo.customer.view.search.SearchViewModel
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderDetailsViewModel
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderOptionSelectionViewModel
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderSelectionViewModel
import ca.lorsazo.customer.view.selfserve.MissingItemsRequestSentViewModel
import ca.lorsazo.customer.view.selfserve.MissingItemsReviewRequestViewModel
import ca.lorsazo.customer.view.selfserve.MissingItemsSubmitRequestViewModel

import com.lorretor.lorsazo_android.viewmodels.CancelOrderDialogViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each entry passes an explicit type argument because that type, not the runtime class the
 * definition function returns, becomes the lookup key. A view that asks for a supertype or another
 * subclass will not match it. The lambdas are not run when the module is built, so a dependency
 * that a definition function cannot resolve fails only on the first request for that view model,
 * not at startup.
 */
val viewModule = module {
    // The lambda ignores the parameter holder Koin passes to it as `it`, so nothing supplied
    // through parametersOf at the call site is forwarded to the definition function by this line.
    // The same holds for every entry below. A new view model needs both an import and an entry in
    // this block; without the entry, Koin throws when a view first requests the type.
    viewModel<SplashViewModel> { splashViewModelDefinition() }

    viewModel<HomeViewModel> { homeViewModelDefinition() }

    viewModel<StartViewModel> { startViewModelDefinition() }

    viewModel<CreateAccountViewModel> { createAccountViewModelDefinition() }

    viewModel<SocialButtonsViewModel> { socialButtonsViewModelDefinition() }

    viewModel<SignUpWithEmailViewModel> { signUpWithEmailViewModelDefinition() }

    viewModel<LoginViewModel> { loginViewModelDefinition() }

    viewModel<ForgotPasswordViewModel> { forgotPasswordViewModelDefinition() }

    viewModel<AddressSelectionViewModel> { addressSelectionViewModelDefinition() }

    viewModel<SocialLinkAccountViewModel> { socialLinkAccountViewModelDefinition() }

    viewModel<SocialCreateAccountViewModel> { socialCreateAccountViewModelDefinition() }

    viewModel<YourAccountViewModel> { yourAccountViewModelDefinition() }

    viewModel<EditAccountViewModel> { editAccountViewModelDefinition() }

    viewModel<HelpViewModel> { helpViewModelDefinition() }

    // MapViewModel from the pickup package and MapFragmentViewModel, registered near the end, are
    // distinct keys, so requesting one never yields the other.
    viewModel<MapViewModel> { mapViewModelDefinition() }

    viewModel<RestaurantListDialogViewModel> { restaurantListDialogViewModelDefinition() }

    // The checkout view models are registered one by one. A checkout screen and its child views
    // share an instance only when they resolve the same type from the same ViewModelStoreOwner,
    // for example by asking for the activity's store instead of their own.
    viewModel<CheckoutViewModel> { checkoutViewModelDefinition() }

    viewModel<CheckoutPaymentDetailsViewModel> { checkoutPaymentDetailsViewModelDefinition() }

    viewModel<CheckoutTipViewModel> { checkoutTipViewModelDefinition() }

    viewModel<CheckoutPaymentViewModel> { checkoutPaymentViewModelDefinition() }

    viewModel<CreditCardViewModel> { creditCardViewModelDefinition() }

    viewModel<InviteFriendsViewModel> { inviteFriendsViewModelDefinition() }

    viewModel<GiftCardsViewModel> { giftCardsViewModelDefinition() }

    // The form-field component view models (email, password, phone, name, CVV) use the same
    // per-owner lifetime as whole screens. Two fields of the same kind hosted by different owners
    // therefore keep separate input state, while two hosted by one owner get one shared instance.
    viewModel<EmailComponentViewModel> { emailComponentViewModelDefinition() }

    viewModel<PasswordComponentViewModel> { passwordComponentViewModelDefinition() }

    viewModel<ChangePasswordViewModel> { changePasswordViewModelDefinition() }

    viewModel<PhoneComponentViewModel> { phoneComponentViewModelDefinition() }

    viewModel<NameComponentViewModel> { nameComponentViewModelDefinition() }

    viewModel<CvvComponentViewModel> { cvvComponentViewModelDefinition() }

    viewModel<AnimatedBottomSheetViewModel> { animatedBottomSheetViewModelDefinition() }

    viewModel<SavedCreditCardsViewModel> { savedCreditCardsViewModelDefinition() }

    viewModel<SavedAddressesViewModel> { savedAddressesViewModelDefinition() }

    // CancelOrderDialogViewModel is imported from a package outside ca.lorsazo.customer. Koin keys
    // only on the class, so the package does not change how it is resolved or how long it lives.
    viewModel<CancelOrderDialogViewModel> { cancelOrderDialogViewModelDefinition() }

    viewModel<SelfServeViewModel> { selfServeViewModelDefinition() }

    // The six MissingItems entries are separate registrations. Each screen in that group gets its
    // own instance unless two of them resolve the same type from one owner, so data passed between
    // these steps does not travel through a shared Koin instance by default.
    viewModel<MissingItemsOrderSelectionViewModel> { missingItemsOrderSelectionViewModelDefinition() }

    viewModel<MissingItemsOrderDetailsViewModel> { missingItemsOrderDetailsViewModelDefinition() }

    viewModel<MissingItemsOrderOptionSelectionViewModel> { missingItemsOrderOptionSelectionViewModelDefinition() }

    viewModel<MissingItemsReviewRequestViewModel> { missingItemsReviewRequestViewModelDefinition() }

    viewModel<MissingItemsSubmitRequestViewModel> { missingItemsSubmitRequestViewModelDefinition() }

    viewModel<MissingItemsRequestSentViewModel> { missingItemsRequestSentViewModelDefinition() }

    viewModel<SomethingWentWrongViewModel> { somethingWentWrongViewModelDefinition() }

    viewModel<CartSubtotalDetailsViewModel> { cartSubtotalDetailsViewModelDefinition() }

    viewModel<CartButtonViewModel> { cartButtonViewModelDefinition() }

    viewModel<ViewAllCuisinesViewModel> { viewAllCuisinesViewModelDefinition() }

    viewModel<CuisineTilesViewModel> { cuisineTilesViewModelDefinition() }

    viewModel<MarketingTilesViewModel> { marketingTilesViewModelDefinition() }

    viewModel<OrderHistoryViewModel> { orderHistoryViewModelDefinition() }

    viewModel<OrderHistorySearchBarViewModel> { orderHistorySearchBarViewModelDefinition() }

    viewModel<ShareLocationOptInViewModel> { shareLocationOptInViewModelDefinition() }

    // Registration order inside this block does not control creation order. Instances are built
    // lazily, in whatever order views request them, so no entry may assume that another view model
    // has already been created.
    viewModel<GrubHubViewModel> { grubHubViewModelDefinition() }

    viewModel<CheckoutVoucherViewModel> { checkoutVoucherViewModelDefinition() }

    viewModel<VoucherDialogViewModel> { voucherDialogViewModelDefinition() }

    viewModel<CheckoutOrderDetailViewModel> { checkoutOrderDetailViewModelDefinition() }

    viewModel<CheckoutOrderParamsViewModel> { checkoutOrderParamsViewModelDefinition() }

    viewModel<CuisineViewModel> { cuisineViewModelDefinition() }

    viewModel<SearchTabBarViewModel> { searchTabBarViewModelDefinition() }

    viewModel<RestaurantDetailHeaderViewModel> { restaurantDetailHeaderViewModelDefinition() }

    viewModel<SkipScoreDialogViewModel> { skipScoreDialogViewModelDefinition() }

    viewModel<RestaurantDetailsViewModel> { restaurantDetailsViewModelDefinition() }

    viewModel<RestaurantMenuViewModel> { restaurantMenuViewModelDefinition() }

    viewModel<CheckoutMapViewModel> { checkoutMapViewModelDefinition() }

    viewModel<CheckoutPaymentFooterViewModel> { checkoutPaymentFooterViewModelDefinition() }

    viewModel<MarketingTileOfferViewModel> { marketingTileOfferViewModelDefinition() }

    // RestaurantsViewModel, RestaurantSortingViewModel and FilterButtonViewModel are separate
    // keys. A sorting or filter view and the list it affects see the same instance only if they
    // resolve the same type from the same owner.
    viewModel<RestaurantsViewModel> { restaurantsViewModelDefinition() }

    viewModel<HeaderViewModel> { headerViewModelDefinition() }

    viewModel<FilterButtonViewModel> { filterButtonViewModelDefinition() }

    viewModel<MeetWithCourierViewModel> { meetWithCourierViewModelDefinition() }

    viewModel<OrderParamsViewModel> { orderParamsViewModelDefinition() }

    viewModel<OrderCancelledViewModel> { orderCancelledViewModelDefinition() }

    viewModel<OrderTrackerControllerViewModel> { orderTrackerControllerViewModelDefinition() }

    viewModel<RestaurantSortingViewModel> { restaurantSortingViewModelDefinition() }

    viewModel<SearchViewModel> { searchViewModelDefinition() }

    viewModel<VoteForMyAreaViewModel> { voteForMyAreaViewModelDefinition() }

    viewModel<OnboardingPickupMapViewModel> { onboardingPickupMapViewModelDefinition() }

    viewModel<CartViewModel> { cartViewModelDefinition() }

    // MapFragmentViewModel is resolved by its own class. The earlier MapViewModel and
    // CheckoutMapViewModel registrations neither affect this one nor are affected by it.
    viewModel<MapFragmentViewModel> { mapFragmentViewModelDefinition() }

    viewModel<MaintenanceViewModel> { maintenanceViewModelDefinition() }

    viewModel<MainViewViewModel> { mainViewViewModelDefinition() }

    viewModel<NotificationReceiverViewModel> { notificationReceiverViewModelDefinition() }

    // Koin's `viewModel` builder requires its type argument to be a ViewModel subtype, so whatever
    // its name, the class registered here must extend ViewModel for this module to compile.
    viewModel<ContactlessAlcoholInstructionsView> { contactlessAlcoholInstructionsViewDefinition() }

}
