/*
 * Turns raw credit card form input into formatted text, card icons, validation errors and, once
 * every field is valid, a complete card record. Input arrives through the Consumer properties.
 * Reactive pipelines built in the init block route it into private relays. Output relays are
 * exposed as observables delivered on the injected scheduler. Month validity depends on the chosen
 * expiration year, and the final card record is rebuilt from the latest value of every field
 * whenever any of them changes.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either
import arrow.core.Left
import arrow.core.None
import arrow.core.Option
import arrow.core.Right
import arrow.core.Tuple2
import arrow.core.getOrElse
import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.extras.extensions.relayObserveOn
import ca.lorsazo.customer.features.payment.model.CreditCardType
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.Validator

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

import java.util.UUID
import java.util.concurrent.TimeUnit

import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class CreditCardViewModelImpl(
  val resources: Resources,
  val formatter: Formatter,
  val validator: Validator,
  clock: Clock,
  val scheduler: Scheduler
) : CreditCardViewModel() {
  /**
   * PublishRelays carry one-off view events and keep no value. The BehaviorRelays below hold their
   * latest value and give it to each new subscriber.
   */
  private val cardNumberTextChangedRelay = PublishRelay.create<String>()
  private val cardNumberClearClickedRelay = PublishRelay.create<Unit>()
  private val expMonthFocusRelay = PublishRelay.create<Boolean>()
  private val expYearFocusRelay = PublishRelay.create<Boolean>()
  private val cvvStateRelay = PublishRelay.create<Either<String, String>>()

  /**
   * The empty default means the clear button starts hidden and the icon starts grey before any
   * typing.
   */
  private val cardNumberTextRelay = BehaviorRelay.createDefault("")
  private val cardNumberErrorRelay = BehaviorRelay.createDefault<Option<String>>(None)
  private val cardNumberIconRelay = BehaviorRelay.create<Int>()
  private val cardNumberClearVisibleRelay = BehaviorRelay.createDefault(false)

  private val expMonthTextRelay = PublishRelay.create<String>()
  private val expMonthDropdownListRelay = BehaviorRelay.create<List<String>>()
  private val expMonthErrorRelay = BehaviorRelay.createDefault<Option<String>>(None)

  private val expYearTextRelay = PublishRelay.create<String>()
  private val expYearDropdownListRelay = BehaviorRelay.create<List<String>>()
  private val expYearErrorRelay = BehaviorRelay.createDefault<Option<String>>(None)

  private val saveCreditCardCheckedRelay = BehaviorRelay.createDefault(true)

  private val hideKeyboardRelay = PublishRelay.create<Unit>()
  private val newCreditCardRelay = BehaviorRelay.createDefault<Option<CreditCardTemp>>(None)

  /**
   * Each of these four holds Some only while its field is currently valid. The combined card
   * record in init needs all four to be Some.
   */
  private val cardNumberValueRelay = BehaviorRelay.createDefault<Option<String>>(None)
  private val cvvValueRelay = BehaviorRelay.createDefault<Option<String>>(None)
  private val expMonthValueRelay = BehaviorRelay.createDefault<Option<Int>>(None)
  private val expYearValueRelay = BehaviorRelay.createDefault<Option<Int>>(None)

  override val cardNumberTextChanged: Consumer<String> = cardNumberTextChangedRelay
  override val cardNumberClearClicked: Consumer<Unit> = cardNumberClearClickedRelay
  override val expMonthFocus: Consumer<Boolean> = expMonthFocusRelay
  override val expYearFocus: Consumer<Boolean> = expYearFocusRelay
  override val cvvState: Consumer<Either<String, String>> = cvvStateRelay

  override val cardNumberText: Observable<String> = cardNumberTextRelay.observeOn(scheduler)
  override val cardNumberError: Observable<Option<String>> = cardNumberErrorRelay.observeOn(scheduler)
  override val cardNumberIcon: Observable<Int> = cardNumberIconRelay.observeOn(scheduler)
  override val cardNumberClearVisible: Observable<Boolean> = cardNumberClearVisibleRelay.observeOn(scheduler)

  /**
   * These are exposed as Relay rather than Observable, so the view can both push the selected text
   * into them and observe it.
   */
  override val expMonthText: Relay<String> = expMonthTextRelay.relayObserveOn(scheduler)
  override val expMonthError: Observable<Option<String>> = expMonthErrorRelay.observeOn(scheduler)
  override val expMonthDropdownList: Observable<List<String>> = expMonthDropdownListRelay.observeOn(scheduler)

  override val expYearText: Relay<String> = expYearTextRelay.relayObserveOn(scheduler)
  override val expYearError: Observable<Option<String>> = expYearErrorRelay.observeOn(scheduler)
  override val expYearDropdownList: Observable<List<String>> = expYearDropdownListRelay.observeOn(scheduler)

  override val saveCreditCardChecked: Relay<Boolean> = saveCreditCardCheckedRelay.relayObserveOn(scheduler)

  override val hideKeyboard: Observable<Unit> = hideKeyboardRelay.observeOn(scheduler)
  override val newCreditCard: Observable<Option<CreditCardTemp>> = newCreditCardRelay.observeOn(scheduler)

  init {
    setupCardNumber()
    setupCvv()

    // The clock is read once, so month and year limits stay fixed at the date the view model was
    // built.
    val now = LocalDate.now(clock)
    val currentMonth = now.monthValue // 1 - 12
    val currentYear = now.year
    val currentShortYear = shortYear(currentYear)

    setupExpirationYear(currentYear)
    setupExpirationMonth(currentMonth, currentShortYear)

    // Every source has a default or an initial value, so this emits None right away. tupled gives
    // Some only when number, cvv, month and year are all Some, and a new random id is generated on
    // each emission.
    disposables += Observables.combineLatest(
      cardNumberValueRelay,
      cvvValueRelay,
      expMonthValueRelay,
      expYearValueRelay,
      saveCreditCardCheckedRelay)
    { card, cvv, month, year, saveCard ->
      // Check we have all four
      tupled(card, cvv, month, year)
        .map {
          val (number, cvc, exMonth, exYear) = it
          CreditCardTemp(
            UUID.randomUUID().toString(),
            CreditCardType.fromNumber(number),
            number,
            cvc,
            exMonth,
            exYear,
            saveCard)
        }
    }.distinctUntilChanged().subscribe(newCreditCardRelay)
  }

  private fun setupCardNumber() {
    disposables += cardNumberTextRelay
      .map { it.isNotEmpty() }
      .distinctUntilChanged()
      .subscribe(cardNumberClearVisibleRelay)

    // Clearing writes an empty string into the text relay, which hides the clear button and resets
    // the icon to grey through the pipelines above and below.
    disposables += cardNumberClearClickedRelay.map { "" }.subscribe(cardNumberTextRelay)

    disposables += cardNumberTextRelay
      .map {
        // Empty text and numbers whose type resolves to OTHER both fall through to the grey
        // generic icon.
        if (it.isNotEmpty()) {
          val type = CreditCardType.fromNumber(it)
          if (type != CreditCardType.OTHER) {
            return@map type.resourceId
          }
        }

        R.drawable.ic_credit_card_grey
      }
      .distinctUntilChanged()
      .subscribe(cardNumberIconRelay)

    // The formatted stream is shared by the text relay and the validation below. It starts on its
    // first subscriber and replays past values to later ones.
    val creditCardNumberChangedAndFormatted = cardNumberTextChangedRelay
      .distinctUntilChanged()
      .map(formatter::formatCreditCardNumber)
      .replay()
      .autoConnect()

    disposables += creditCardNumberChangedAndFormatted.subscribe(cardNumberTextRelay)

    // Validation waits until typing pauses for 300 ms. The validator returns an observable of
    // Either per number, which is flattened in.
    val cardNumberValidation = creditCardNumberChangedAndFormatted
      .debounce(300, TimeUnit.MILLISECONDS, scheduler)
      .flatMap(validator::validateCreditCardNumber)
      .replay()
      .autoConnect()

    // The Right side becomes the card number value, and swap turns a Left into the error message.
    // Each of the two outputs goes None when the other side is present.
    disposables += cardNumberValidation
      .map { it.toOption() }
      .distinctUntilChanged()
      .subscribe(cardNumberValueRelay)

    disposables += cardNumberValidation
      .map { it.swap().toOption() }
      .distinctUntilChanged()
      .subscribe(cardNumberErrorRelay)
  }

  private fun setupExpirationMonth(currentMonth: Int, currentShortYear: Int) {
    disposables += expMonthFocusRelay.filter { true }.map { Unit }.subscribe(hideKeyboardRelay)

    // The dropdown is filled with the twelve formatted month names before settingMonth uses it
    // through withLatestFrom.
    disposables += Observable.range(1, 12)
      .map(formatter::formatShortMonth)
      .toList()
      .subscribe(expMonthDropdownListRelay)

    // Validate month as it's entered
    val settingMonth = Observables.combineLatest(expMonthTextRelay, expYearValueRelay)
      .filter { it.first.isNotEmpty() }

    // The month number is recovered from the text's position in the dropdown list. Text not in the
    // list gives indexOf -1, which becomes 0 and fails the 1..12 check.
    val expirationMonthValidation = settingMonth
      .withLatestFrom(
        expMonthDropdownListRelay,
        BiFunction<Pair<String, Option<Int>>, List<String>, Tuple2<Int, Option<Int>>> { valuesAndMonthList, monthList ->
          Tuple2(monthList.indexOf(valuesAndMonthList.first) + 1, valuesAndMonthList.second)
        })
      .map { (month, expYear) ->
        if (month in 1..12) {
          // With no valid year yet, the -1 default never matches, so any listed month passes. For
          // example, if the current month is 5 and the short year is 24, month 3 with year 24 is
          // rejected, while month 3 with year 25 is accepted.
          if (expYear.getOrElse { -1 } == currentShortYear && month < currentMonth) {
            val format = resources.getString(R.string.vcpf_field_invalid)
            val hint = resources.getString(R.string.vcpf_month_hint)
            Left(String.format(format, hint))
          } else {
            Right(month)
          }
        } else {
          val format = resources.getString(R.string.vcpf_field_invalid)
          val hint = resources.getString(R.string.vcpf_month_hint)
          Left(String.format(format, hint))
        }
      }
      .replay()
      .autoConnect()

    disposables += expirationMonthValidation
      .map { it.toOption() }
      .subscribe(expMonthValueRelay)

    disposables += expirationMonthValidation
      .map { it.swap().toOption() }
      .subscribe(expMonthErrorRelay)
  }

  private fun setupExpirationYear(currentYear: Int) {
    disposables += expYearFocusRelay.filter { true }.map { Unit }.subscribe(hideKeyboardRelay)

    // This offers 25 years starting at the current one, for example 2024 through 2048.
    disposables += Observable.range(currentYear, 25)
      .map(Int::toString)
      .toList()
      .subscribe(expYearDropdownListRelay)

    // Non-numeric text maps to -1 and so fails the range check. A valid year is stored as its last
    // two digits, for example 2030 becomes 30, which matches what the month check compares
    // against.
    val expirationYearValidation = expYearTextRelay.map { it.toIntOrNull() ?: -1 }
      .map { year ->
        if (year >= currentYear && year < currentYear + 25) {
          Right(shortYear(year))
        } else {
          val format = resources.getString(R.string.vcpf_field_invalid)
          val hint = resources.getString(R.string.vcpf_year_hint)
          Left(String.format(format, hint))
        }
      }
      .replay()
      .autoConnect()

    disposables += expirationYearValidation
      .map { it.toOption() }
      .subscribe(expYearValueRelay)

    disposables += expirationYearValidation
      .map { it.swap().toOption() }
      .subscribe(expYearErrorRelay)
  }

  private fun setupCvv() {
    // A Right cvv becomes the stored value, and a Left clears it to None.
    disposables += cvvStateRelay
      .map { it.toOption() }
      .subscribe(cvvValueRelay)
  }

  /**
   * Keeps the last two digits, for example 2024 becomes 24.
   */
  private fun shortYear(year: Int) = year % 100

  companion object
}
