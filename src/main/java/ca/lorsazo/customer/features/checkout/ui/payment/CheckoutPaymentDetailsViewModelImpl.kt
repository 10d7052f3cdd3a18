/*
 * Turns each PaymentDetails emitted by the checkout details service into formatted amounts,
 * visibility flags and colors, and pushes them into relays that the payment summary observes on
 * the given scheduler. The init subscription is the only writer of those relays, and each new
 * emission replaces the values it touches. Two inputs feed back in: getServiceFeeInfo looks up
 * service fee text for the restaurant in the last stored details, and when there is text it goes
 * through showTaxesInfo, which becomes a navigation event. SkipPay state combines two LiveData
 * values, and the subtotal in cents is exposed as a StateFlow.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.toOption
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.core_android.extensions.combineLatest
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.checkout.data.CheckoutDetailsService
import ca.lorsazo.customer.features.checkout.model.PaymentDetails
import ca.lorsazo.customer.features.checkout.model.TaxValue
import ca.lorsazo.customer.features.checkout.model.VouchersAndOffers
import ca.lorsazo.customer.features.checkout.ui.SkipPayPaymentDetailViewState
import ca.lorsazo.customer.features.variableservicefee.domain.usecase.IGetVariableServiceFeeUseCase
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFee
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFeeException
import ca.lorsazo.customer.uikit.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R as AppR
import common.services.taxInformation.TaxInformationUseCase
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CheckoutPaymentDetailsViewModelImpl(
  val resources: Resources,
  formatter: ICurrencyFormatter,
  checkoutDetails: CheckoutDetailsService,
  taxInformationUseCase: TaxInformationUseCase,
  val scheduler: Scheduler,
  private val getVariableServiceFeeUseCase: IGetVariableServiceFeeUseCase,
) : CheckoutPaymentDetailsViewModel() {
  /**
   * Assigned on every emission; the service fee lookup reads it, so getServiceFeeInfo must only
   * fire after the first emission, since reading an unassigned lateinit throws.
   */
  private lateinit var paymentDetails: PaymentDetails

  /**
   * BehaviorRelays replay their latest value, so a view that subscribes after an emission still
   * receives the current state.
   */
  private val discountValueRelay = BehaviorRelay.create<String>()
  private val discountVisibleRelay = BehaviorRelay.create<Boolean>()
  private val subtotalValueRelay = BehaviorRelay.create<String>()
  private val deliveryFeeColorRelay = BehaviorRelay.create<Int>()
  private val deliveryFeeValueRelay = BehaviorRelay.create<String>()
  private val deliveryFeeOriginalValueRelay = BehaviorRelay.create<String>()
  private val deliveryFeeVisibleRelay = BehaviorRelay.create<Boolean>()
  private val deliveryPassAppliedRelay = BehaviorRelay.create<Boolean>()
  private val referralValueRelay = BehaviorRelay.create<String>()
  private val referralVisibleRelay = BehaviorRelay.create<Boolean>()
  private val courierTipValueRelay = BehaviorRelay.create<String>()
  private val courierTipVisibleRelay = BehaviorRelay.create<Boolean>()
  private val skipCreditsValueRelay = BehaviorRelay.create<String>()
  private val skipCreditsVisibleRelay = BehaviorRelay.create<Boolean>()
  private val skipRewardsValueRelay = BehaviorRelay.create<String>()
  private val skipRewardsVisibleRelay = BehaviorRelay.create<Boolean>()
  private val taxValuesRelay = BehaviorRelay.create<List<TaxValue>>()
  private val taxesAndFeesDetailsValuesRelay = BehaviorRelay.create<TaxesAndFeesDetails>()
  private val vouchersAndOffersValuesRelay = BehaviorRelay.create<List<VouchersAndOffers>>()
  private val totalValueRelay = BehaviorRelay.create<String>()
  private val totalValueWithoutSavingsRelay = BehaviorRelay.create<String>()
  /**
   * PublishRelays carry one-shot events that are not replayed to later subscribers.
   */
  private val showTaxesInfoRelay = PublishRelay.create<Pair<String, String>>()
  private val getServiceFeeInfoRelay = PublishRelay.create<String>()
  private val navigateToRelay = PublishRelay.create<CheckoutPaymentDetailsNavigation>()
  /**
   * Starts at 0 until the first details arrive, then holds the subtotal in cents.
   */
  private val totalCentsFlow = MutableStateFlow(0L)

  /**
   * Written with postValue from the Rx callback, which may run off the main thread.
   */
  private val skipPayDeductible: MutableLiveData<Long> = MutableLiveData()
  private val isSkipPayApplied: MutableLiveData<Boolean> = MutableLiveData()

  init {
    disposables += checkoutDetails
        .paymentDetails()
        .subscribe {
          paymentDetails = it

          // Discounts are shown as negative amounts, e.g. totalDiscount 500 is formatted from
          // -500.
          if (it.totalDiscount > 0) {
            discountVisibleRelay.accept(true)
            discountValueRelay.accept(formatter.formatCentsToDollars(it.totalDiscount * -1))
          } else {
            discountVisibleRelay.accept(false)
          }

          totalCentsFlow.value = it.subtotal
          subtotalValueRelay.accept(formatter.formatCentsToDollars(it.subtotal))

          // Tip and delivery fee rows are shown only for delivery; for other order types only
          // their visibility flags are updated, and the value relays keep whatever they last held.
          if (it.orderType == OrderType.DELIVERY) {
            courierTipVisibleRelay.accept(true)
            courierTipValueRelay.accept(formatter.formatCentsToDollars(it.tipAmount))
            deliveryFeeVisibleRelay.accept(true)

            // A zero fee shows the free-delivery label in the positive color instead of an amount;
            // the original fee is still emitted when above zero, otherwise an empty string.
            if (it.deliveryFee == 0L) {
              deliveryFeeColorRelay.accept(R.attr.content_positive)
              // The delivery pass flag is emitted only in this zero-fee branch.
              deliveryPassAppliedRelay.accept(it.isDeliveryPassApplied)
              deliveryFeeOriginalValueRelay.accept(
                  when {
                    it.originalDeliveryFee > 0 -> formatter.formatCentsToDollars(it.originalDeliveryFee)
                    else -> ""
                  }
              )
              deliveryFeeValueRelay.accept(resources.getString(AppR.string.checkout_free_delivery))
            } else {
              deliveryFeeColorRelay.accept(R.attr.content_subdued)
              deliveryFeeOriginalValueRelay.accept(
                  when {
                    it.originalDeliveryFee > 0 -> formatter.formatCentsToDollars(it.originalDeliveryFee)
                    else -> ""
                  }
              )
              deliveryFeeValueRelay.accept(formatter.formatCentsToDollars(it.deliveryFee))
            }
          } else {
            courierTipVisibleRelay.accept(false)
            deliveryFeeVisibleRelay.accept(false)
          }

          if (it.referralSavings > 0) {
            referralVisibleRelay.accept(true)
            referralValueRelay.accept(formatter.formatCentsToDollars(it.referralSavings * -1))
          } else {
            referralVisibleRelay.accept(false)
          }

          // Each taxes entry is destructured into a key and an amount in cents, and the key is
          // used to look up a display name, falling back to the raw key.
          taxValuesRelay.accept(it.taxes.map { entry ->
            val (taxesName, tax) = entry
            val taxInformation = taxInformationUseCase
                .getTaxInformationForKey(taxesName)

            // For the variable service fee key the option carries the display name rather than
            // info text; for other keys it is None when the lookup or its info is null.
            val taxInformationOption = if (VARIABLE_SERVICE_FEE_TOTAL_KEY == taxesName) {
              (taxInformation?.name ?: taxesName).toOption()
            } else {
              taxInformation?.info.toOption()
            }

            TaxValue(
                taxInformation?.name ?: taxesName,
                formatter.formatCentsToDollars(tax),
                taxInformationOption
            )
          })

          taxesAndFeesDetailsValuesRelay.accept(it.taxesAndFeesDetails)

          // Entries with zero or negative discount are dropped; the rest are shown negated.
          vouchersAndOffersValuesRelay.accept(it.vouchersAndOffers.filter { (_, discount) ->
            discount > 0
          }.map { (title, discount) ->
            VouchersAndOffers(title, formatter.formatCentsToDollars(discount * -1))
          })

          if (it.amountOfSkipCreditsInUse > 0) {
            skipCreditsVisibleRelay.accept(true)
            skipCreditsValueRelay.accept(formatter.formatCentsToDollars(it.amountOfSkipCreditsInUse * -1))
          } else {
            skipCreditsVisibleRelay.accept(false)
          }
          if (it.skipRewards > 0) {
            skipRewardsVisibleRelay.accept(true)
            skipRewardsValueRelay.accept(formatter.formatCentsToDollars(it.skipRewards * -1))
          } else {
            skipRewardsVisibleRelay.accept(false)
          }

          // When totalToPay is below the undiscounted total, both are shown, e.g. 1800 and 2000
          // cents. Otherwise the without-savings value is cleared and the total comes from the
          // total field, not totalToPay.
          if (it.totalToPay < it.totalValueWithoutDiscount) {
            totalValueRelay.accept(formatter.formatCentsToDollars(it.totalToPay))
            totalValueWithoutSavingsRelay.accept(
                formatter.formatCentsToDollars(it.totalValueWithoutDiscount)
            )
          } else {
            totalValueWithoutSavingsRelay.accept("")
            totalValueRelay.accept(formatter.formatCentsToDollars(it.total))
          }

          // postValue may be called from any thread and delivers on the main thread.
          skipPayDeductible.postValue(it.skipPayDeductible)
          isSkipPayApplied.postValue(it.isSkipPaySelectedAsPaymentType)
        }

    // Every (title, info) pair pushed here becomes a GoToTaxesInfo navigation event.
    disposables += showTaxesInfoRelay
        .map { (title, info) -> CheckoutPaymentDetailsNavigation.GoToTaxesInfo(title, info) }
        .subscribe(navigateToRelay)
    // Each title starts a coroutine in viewModelScope, so a lookup still running is cancelled when
    // the ViewModel is cleared.
    disposables += getServiceFeeInfoRelay.subscribe { title ->
      viewModelScope.launch {
        val details = paymentDetails
        val restaurantId = details.restaurantId
        // Without a restaurant id the error is logged and no dialog is shown.
        if (restaurantId == null) {
          Timber.e(VariableServiceFeeException.RestaurantIdNotFound())
          return@launch
        }
        // An applicable fee supplies its own text, the default fee uses a string resource, and no
        // applicable fee gives null.
        val infoText = when (
          val variableServiceFeeOnRestaurant =
            getVariableServiceFeeUseCase(restaurantId, details.orderType)
        ) {
          is VariableServiceFee.ApplicableServiceFee -> variableServiceFeeOnRestaurant.checkoutServiceFeeInfoText

          VariableServiceFee.DefaultServiceFee -> resources.getString(R.string.variable_service_fee_checkout_default_text)

          VariableServiceFee.NoServiceFeeApplicable -> null

        }
        // The text re-enters through showTaxesInfoRelay, so both paths share the same navigation
        // mapping.
        if (null != infoText) showTaxesInfoRelay.accept(Pair(title, infoText))
      }
    }
  }

  /**
   * Only the discount text suppresses consecutive identical values; every other output re-emits on
   * each update.
   */
  override val discountValue = discountValueRelay.distinctUntilChanged().observeOn(scheduler)
  override val discountVisible = discountVisibleRelay.observeOn(scheduler)
  override val subtotalValue = subtotalValueRelay.observeOn(scheduler)
  override val deliveryFeeColor = deliveryFeeColorRelay.observeOn(scheduler)
  override val deliveryFeeValue = deliveryFeeValueRelay.observeOn(scheduler)
  override val deliveryFeeOriginalValue = deliveryFeeOriginalValueRelay.observeOn(scheduler)
  override val deliveryFeeVisible = deliveryFeeVisibleRelay.observeOn(scheduler)
  override val deliveryPassApplied = deliveryPassAppliedRelay.observeOn(scheduler)
  override val referralValue = referralValueRelay.observeOn(scheduler)
  override val referralVisible = referralVisibleRelay.observeOn(scheduler)
  override val courierTipValue = courierTipValueRelay.observeOn(scheduler)
  override val courierTipVisible = courierTipVisibleRelay.observeOn(scheduler)
  override val skipCreditsValue = skipCreditsValueRelay.observeOn(scheduler)
  override val skipCreditsVisible = skipCreditsVisibleRelay.observeOn(scheduler)
  override val skipRewardsValue = skipRewardsValueRelay.observeOn(scheduler)
  override val skipRewardsVisible = skipRewardsVisibleRelay.observeOn(scheduler)

  /**
   * The double-bang operators throw if either LiveData value is null when the lambda runs. The
   * applied state needs SkipPay to be selected and a deductible above zero, which is shown
   * negated.
   */
  override val skipPayPaymentDetailState = isSkipPayApplied.combineLatest(
      skipPayDeductible
  ) { isSkipPayApplied, skipPayDeductible ->
    if (isSkipPayApplied!! && skipPayDeductible!! > 0) {
      SkipPayPaymentDetailViewState.SkipPayPaymentDetailApplied(
          formatter.formatCentsToDollars(skipPayDeductible * -1)
      )
    } else {
      SkipPayPaymentDetailViewState.SkipPayPaymentDetailNotApplicable
    }
  }

  override val taxValues = taxValuesRelay.observeOn(scheduler)
  override val taxesAndFeesDetailsValue = taxesAndFeesDetailsValuesRelay.observeOn(scheduler)
  override val vouchersAndOffersValues = vouchersAndOffersValuesRelay.observeOn(scheduler)
  override val totalValue = totalValueRelay.observeOn(scheduler)
  override val totalValueWithoutSavings = totalValueWithoutSavingsRelay.observeOn(scheduler)
  /**
   * Exposed as a Consumer so the view can push events in without being able to observe them.
   */
  override val showTaxesInfo: Consumer<Pair<String, String>> = showTaxesInfoRelay
  override val getServiceFeeInfo: Consumer<String> = getServiceFeeInfoRelay
  override val navigateTo = navigateToRelay.observeOn(scheduler)

  /**
   * Gives callers a read-only view; only the init subscription changes the value.
   */
  override val totalCents get() = totalCentsFlow.asStateFlow()

  companion object {
    // Compared against each tax entry's key to pick which value goes into the info option.
    private const val VARIABLE_SERVICE_FEE_TOTAL_KEY = "VARIABLE_SERVICE_FEE_TOTAL"
  }
}
