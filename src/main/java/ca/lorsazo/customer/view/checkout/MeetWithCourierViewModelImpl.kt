/*
 * Keeps the checkout choice between delivery to the door and meeting at the curb, along with the
 * special-instruction text for each, and exposes them as Rx streams for a view. Clicks arrive
 * through publish relays and become a selection held in a behavior relay. That selection sets both
 * text colors and decides which instruction stream feeds updates. Header texts are read from
 * remote config, with string-resource fallbacks. Subscriptions made in init are added to the
 * inherited disposables, and outward streams are observed on the injected scheduler.
 */
package ca.lorsazo.customer.view.checkout

import androidx.annotation.ColorRes

import arrow.core.getOrElse

import ca.lorsazo.customer.extras.extensions.filterNot
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.view.checkout.MeetWithCourierStub.DeliveryToMyDoor
import ca.lorsazo.customer.view.checkout.MeetWithCourierStub.MeetAtCurb

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.TimeUnit

import kotlin.Unit

class MeetWithCourierViewModelImpl(
  val preferences: Preferences,
  val resources: Resources,
  private val remoteConfigService: RemoteConfigService,
  val scheduler: Scheduler
) : MeetWithCourierViewModel() {
  private val clearDeliveryToMyDoorInstructionsClickedRelay: PublishRelay<Unit> = PublishRelay.create()
  private val clearMeetAtCurbInstructionsClickedRelay: PublishRelay<Unit> = PublishRelay.create()
  private val deliveryToMyDoorClickedRelay: PublishRelay<Unit> = PublishRelay.create()
  private val meetAtCurbClickedRelay: PublishRelay<Unit> = PublishRelay.create()
  private val titleContentRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
  private val subtitleContentRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
  private val deliveryHintRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
  private val deliveryDescriptionRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
  private val deliveryToMyDoorTextColorRelay: BehaviorRelay<Int> = BehaviorRelay.create()
  private val meetAtCurbTextColorRelay: BehaviorRelay<Int> = BehaviorRelay.create()
  /**
   * Read once at construction and never changed afterwards, so the view sees a single fixed value.
   */
  private val isCurbsidePickupEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(remoteConfigService.isCurbsidePickupEnabled())
  private val isTitleVisibleRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  /**
   * It has no default, so the door branch of updates stays silent until preferences.currentAddress
   * or the view supplies text.
   */
  private val deliveryToMyDoorInstructionsRelay: BehaviorRelay<String> = BehaviorRelay.create()
  private val meetAtCurbInstructionsRelay: BehaviorRelay<String> = BehaviorRelay.create()
  /**
   * The default is DOOR, so door starts as selected and both text colors are computed as soon as
   * init subscribes.
   */
  private val selectionRelay: BehaviorRelay<MeetingType> = BehaviorRelay.createDefault(MeetingType.DOOR)
  private val updatesRelay: BehaviorRelay<MeetWithCourierStub> = BehaviorRelay.create()

  override val clearDeliveryToMyDoorInstructionsClicked: Consumer<Unit> = clearDeliveryToMyDoorInstructionsClickedRelay
  override val clearMeetAtCurbInstructionsClicked: Consumer<Unit> = clearMeetAtCurbInstructionsClickedRelay
  override val deliveryToMyDoorClicked: Consumer<Unit> = deliveryToMyDoorClickedRelay
  override val meetAtCurbClicked: Consumer<Unit> = meetAtCurbClickedRelay
  override val deliveryToMyDoorSelected: Observable<Boolean> = selectionRelay.map { it == MeetingType.DOOR }.observeOn(scheduler)
  override val meetAtCurbSelected: Observable<Boolean> = selectionRelay.map { it == MeetingType.CURB }.observeOn(scheduler)
  override val isCurbsidePickupEnabled: Observable<Boolean> = isCurbsidePickupEnabledRelay.observeOn(scheduler)
  override val isTitleVisible: Observable<Boolean> = isTitleVisibleRelay.observeOn(scheduler)
  override val titleContent: Observable<String> = titleContentRelay.observeOn(scheduler)
  override val subtitleContent: Observable<String> = subtitleContentRelay.observeOn(scheduler)
  override val deliveryHint: Observable<String> = deliveryHintRelay.observeOn(scheduler)
  override val deliveryDescription: Observable<String> = deliveryDescriptionRelay.observeOn(scheduler)
  override val deliveryToMyDoorTextColor: Observable<Int> = deliveryToMyDoorTextColorRelay.observeOn(scheduler)
  override val meetAtCurbTextColor: Observable<Int> = meetAtCurbTextColorRelay.observeOn(scheduler)
  /**
   * Exposed as a writable Relay so the view can push typed text straight in; each edit then
   * reaches updates through the combineLatest below.
   */
  override val deliveryToMyDoorInstructions: Relay<String> = deliveryToMyDoorInstructionsRelay
  override val meetAtCurbInstructions: Relay<String> = meetAtCurbInstructionsRelay
  override val updates: Observable<MeetWithCourierStub> = updatesRelay.observeOn(scheduler)

  init {
    disposables.apply {
      add(deliveryToMyDoorClickedRelay.subscribe { selectionRelay.accept(MeetingType.DOOR) })
      add(meetAtCurbClickedRelay.subscribe { selectionRelay.accept(MeetingType.CURB) })
      add(
        selectionRelay.map { it == MeetingType.DOOR }
          .map { textColorBySelectionState(it) }
          .subscribe(deliveryToMyDoorTextColorRelay)
      )
      add(
        selectionRelay.map { it == MeetingType.CURB }
          .map { textColorBySelectionState(it) }
          .subscribe(meetAtCurbTextColorRelay)
      )
      // The current address's instructions, or "" when either Option is empty, seed both relays
      // with the same text. Switching option therefore keeps the saved note until it is cleared.
      add(
        preferences.currentAddress
          .map { it.flatMap { it.instructions }.getOrElse { "" } }
          .subscribe {
            updateSpecialInstructions(DeliveryToMyDoor(it))
            updateSpecialInstructions(MeetAtCurb(it))
          }
      )
      // Clearing replaces only this option's text, using whatever instructions a no-argument stub
      // carries; the other option's text is untouched.
      add(clearDeliveryToMyDoorInstructionsClickedRelay.subscribe { updateSpecialInstructions(DeliveryToMyDoor()) })
      add(clearMeetAtCurbInstructionsClickedRelay.subscribe { updateSpecialInstructions(MeetAtCurb()) })
      // Only the selected option passes the filter. For example, with CURB selected, typing "Ring
      // bell" for the door emits nothing; clicking door then emits DeliveryToMyDoor("Ring bell").
      val deliveryToMyDoorUpdates = Observables.combineLatest(
        selectionRelay,
        deliveryToMyDoorInstructionsRelay
      ).filter { it.first == MeetingType.DOOR }.map { DeliveryToMyDoor(it.second) }
      val meetAtCurbUpdates = Observables.combineLatest(
        selectionRelay,
        meetAtCurbInstructionsRelay
      ).filter { it.first == MeetingType.CURB }.map { MeetAtCurb(it.second) }
      // The two branches are filtered on opposite selections, so updatesRelay carries only the
      // active option's stub.
      add(
        Observable.merge<MeetWithCourierStub>(deliveryToMyDoorUpdates, meetAtCurbUpdates)
          .subscribe(updatesRelay)
      )
    }

    // Fetch deliveryOptionsHeader values
    Observable.fromCallable { remoteConfigService.deliveryOptionsHeader() }
      .share()
      .also {
        disposables.apply {
          // If the header Option is empty, all four texts fall back to resource strings together.
          // Otherwise each field comes from the fetched header.
          add(
            it.map { it.map { it.title }.getOrElse { resources.getString(R.string.meet_with_courier_title) } }
              .subscribe(titleContentRelay)
          )
          add(it.map { it.map { it.subtitle }.getOrElse { resources.getString(R.string.meet_with_courier_subtitle) } }
            .subscribe(subtitleContentRelay))
          add(it.map { it.map { it.hint }.getOrElse { resources.getString(R.string.vcop_hint) } }
            .subscribe(deliveryHintRelay))
          add(it.map { it.map { it.description }.getOrElse { resources.getString(R.string.vcop_hint_description) } }
            .subscribe(deliveryDescriptionRelay))

          // Show the title if deliveryOptionsHeader is fetched from remote config OR if curbside pickup is enabled.
          add(it.map { it.isDefined() || remoteConfigService.isCurbsidePickupEnabled() }
            .subscribe(isTitleVisibleRelay))
        }
      }

    // Runs last, after updatesRelay has been wired, so analytics watches the same merged stream
    // the view gets.
    setupAnalytics()
  }

  private fun setupAnalytics() {
    // Stubs with empty instructions are dropped, as are repeats, and a value must stay unchanged
    // for 300 ms on the scheduler. Typing "a", "ab", "abc" within that window reports only "abc".
    val debouncedUpdates = updatesRelay
      .filterNot { it.specialInstructions.isEmpty() } // filtering out empty instructions.
      .distinctUntilChanged()
      .debounce(300, TimeUnit.MILLISECONDS, scheduler)
    debouncedUpdates.trigger(GoogleTagManager.Capture.CheckoutSpecialInstructionsChanged)
  }

  /**
   * Routes a stub to its option's relay; any other stub subtype is ignored.
   */
  private fun updateSpecialInstructions(type: MeetWithCourierStub) = when (type) {
    is DeliveryToMyDoor -> deliveryToMyDoorInstructionsRelay.accept(type.specialInstructions)
    is MeetAtCurb -> meetAtCurbInstructionsRelay.accept(type.specialInstructions)
    else -> Unit
  }

  @ColorRes
  private fun textColorBySelectionState(selected: Boolean): Int {
    if (selected) return R.color.skipGrey
    return R.color.primaryBlack
  }
}
