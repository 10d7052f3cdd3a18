/*
 * Holds the state for a checkout screen where the customer chooses between door delivery and
 * meeting the courier at the curb, with separate special instructions kept for each choice. View
 * input arrives through click consumers and two writable instruction relays. The init block wires
 * these into a shared selection relay, the text color relays and an updates stream that carries
 * only the instructions of the current selection. Header texts come from remote config, with
 * string resources as fallbacks. Outputs are BehaviorRelays that replay their latest value,
 * exposed after observeOn on the injected scheduler so the view receives them there.
 */
package ca.lorsazo.customer.features.checkout.ui.meetcourier

import arrow.core.getOrElse
import arrow.core.toOption

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.reactive.filterNot
import ca.lorsazo.customer.remote.config.RemoteConfigService

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

class MeetWithCourierViewModelImpl(
    val preferences: IAddressPreferences,
    val resources: Resources,
    private val remoteConfigService: RemoteConfigService,
    val scheduler: Scheduler,
) : MeetWithCourierViewModel() {

    /**
     * Click inputs carry no value, and a PublishRelay only reaches subscribers already attached,
     * which the init block sets up during construction.
     */
    private val clearDeliveryToMyDoorInstructionsClickedRelay = PublishRelay.create<Unit>()
    private val clearMeetAtCurbInstructionsClickedRelay = PublishRelay.create<Unit>()
    private val deliveryToMyDoorClickedRelay = PublishRelay.create<Unit>()
    private val meetAtCurbClickedRelay = PublishRelay.create<Unit>()

    /**
     * Header text relays start as empty strings so the view has a value before the remote config
     * header is mapped in init.
     */
    private val titleContentRelay = BehaviorRelay.createDefault<String>("")
    private val subtitleContentRelay = BehaviorRelay.createDefault<String>("")
    private val deliveryHintRelay = BehaviorRelay.createDefault<String>("")
    private val deliveryDescriptionRelay = BehaviorRelay.createDefault<String>("")

    /**
     * These have no default and get their first value from the selection subscriptions in init,
     * which fire at once because selectionRelay replays its current value.
     */
    private val deliveryToMyDoorTextColorRelay = BehaviorRelay.create<Int>()
    private val meetAtCurbTextColorRelay = BehaviorRelay.create<Int>()
    /**
     * Read from remote config once at construction and never pushed again here, so later config
     * changes do not reach the view through this relay.
     */
    private val isCurbsidePickupEnabledRelay = BehaviorRelay.createDefault(remoteConfigService.isCurbsidePickupEnabled())
    private val isTitleVisibleRelay = BehaviorRelay.createDefault(false)
    /**
     * With no default, the combineLatest streams in init emit nothing until these relays get a
     * value, either from the saved address or from the view.
     */
    private val deliveryToMyDoorInstructionsRelay = BehaviorRelay.create<String>()
    private val meetAtCurbInstructionsRelay = BehaviorRelay.create<String>()
    /**
     * Starts on DOOR, so a fresh screen shows door delivery selected and the curb option
     * unselected.
     */
    private val selectionRelay = BehaviorRelay.createDefault<MeetingType>(MeetingType.DOOR)
    private val updatesRelay = BehaviorRelay.create<MeetWithCourierStub>()

    override val clearDeliveryToMyDoorInstructionsClicked: Consumer<Unit> = clearDeliveryToMyDoorInstructionsClickedRelay
    override val clearMeetAtCurbInstructionsClicked: Consumer<Unit> = clearMeetAtCurbInstructionsClickedRelay
    override val deliveryToMyDoorClicked: Consumer<Unit> = deliveryToMyDoorClickedRelay
    override val meetAtCurbClicked: Consumer<Unit> = meetAtCurbClickedRelay
    override val deliveryToMyDoorSelected: Observable<Boolean> = selectionRelay
        .map { it == MeetingType.DOOR }
        .observeOn(scheduler)
    override val meetAtCurbSelected: Observable<Boolean> = selectionRelay
        .map { it == MeetingType.CURB }
        .observeOn(scheduler)
    override val isCurbsidePickupEnabled: Observable<Boolean> = isCurbsidePickupEnabledRelay.observeOn(scheduler)
    override val isTitleVisible: Observable<Boolean> = isTitleVisibleRelay.observeOn(scheduler)
    override val titleContent: Observable<String> = titleContentRelay.observeOn(scheduler)
    override val subtitleContent: Observable<String> = subtitleContentRelay.observeOn(scheduler)
    override val deliveryHint: Observable<String> = deliveryHintRelay.observeOn(scheduler)
    override val deliveryDescription: Observable<String> = deliveryDescriptionRelay.observeOn(scheduler)
    override val deliveryToMyDoorTextColor: Observable<Int> = deliveryToMyDoorTextColorRelay.observeOn(scheduler)
    override val meetAtCurbTextColor: Observable<Int> = meetAtCurbTextColorRelay.observeOn(scheduler)
    /**
     * Exposed as writable relays so the view can push edited text straight in, and those values
     * then flow through the combineLatest streams into updates.
     */
    override val deliveryToMyDoorInstructions: Relay<String> = deliveryToMyDoorInstructionsRelay
    override val meetAtCurbInstructions: Relay<String> = meetAtCurbInstructionsRelay
    override val updates: Observable<MeetWithCourierStub> = updatesRelay.observeOn(scheduler)

    init {
        disposables += deliveryToMyDoorClickedRelay.subscribe {
            selectionRelay.accept(MeetingType.DOOR)
        }

        disposables += meetAtCurbClickedRelay.subscribe {
            selectionRelay.accept(MeetingType.CURB)
        }

        disposables += selectionRelay
            .map { it == MeetingType.DOOR }
            .map { selected -> textColorBySelectionState(selected) }
            .subscribe(deliveryToMyDoorTextColorRelay)

        disposables += selectionRelay
            .map { it == MeetingType.CURB }
            .map { selected -> textColorBySelectionState(selected) }
            .subscribe(meetAtCurbTextColorRelay)

        // Takes the instructions of the current saved address, or "" when there is no address or
        // it has none, and seeds the door and curb relays with the same text. Each later emission
        // from the preferences overwrites both relays, replacing any edits the view pushed in.
        disposables += preferences.getCurrentAddress()
            .map { address -> address.flatMap { it.instructions.toOption() }.getOrElse { "" } }
            .subscribe { instructions ->
                updateSpecialInstructions(MeetWithCourierStub.DeliveryToMyDoor(instructions))
                updateSpecialInstructions(MeetWithCourierStub.MeetAtCurb(instructions))
            }

        // Resets only the door text to the stub's default instructions and leaves the curb text as
        // it is.
        disposables += clearDeliveryToMyDoorInstructionsClickedRelay.subscribe {
            updateSpecialInstructions(MeetWithCourierStub.DeliveryToMyDoor())
        }

        disposables += clearMeetAtCurbInstructionsClickedRelay.subscribe {
            updateSpecialInstructions(MeetWithCourierStub.MeetAtCurb())
        }

        // Nothing is emitted until door instructions exist, and only while DOOR is selected.
        // Door edits made while CURB is selected are not emitted, and re-selecting DOOR re-emits
        // the current door text.
        val myDoorInstructionsUpdated = Observable
            .combineLatest(
                selectionRelay,
                deliveryToMyDoorInstructionsRelay,
                BiFunction<MeetingType, String, Pair<MeetingType, String>> { type, instructions ->
                    Pair(type, instructions)
                }
            ).filter { it.first == MeetingType.DOOR }
            .map { MeetWithCourierStub.DeliveryToMyDoor(specialInstructions = it.second) }

        // Same as the door stream: emits only while CURB is selected, on each curb edit or each
        // re-selection of CURB.
        val meetInstructionsUpdated = Observable
            .combineLatest(
                selectionRelay,
                meetAtCurbInstructionsRelay,
                BiFunction<MeetingType, String, Pair<MeetingType, String>> { type, instructions ->
                    Pair(type, instructions)
                }
            ).filter { it.first == MeetingType.CURB }
            .map { MeetWithCourierStub.MeetAtCurb(specialInstructions = it.second) }

        // Because each side filters on the selection, updates only carries the active option's
        // text, and switching options replays that option's latest instructions.
        disposables += Observable.merge(myDoorInstructionsUpdated, meetInstructionsUpdated).subscribe(updatesRelay)

        // The header is an optional value from remote config; each field below uses the header's
        // value when it is defined and a string resource otherwise.
        val deliveryOptionsHeader = Observable
            .fromCallable { remoteConfigService.deliveryOptionsHeader() }
            .share()

        disposables += deliveryOptionsHeader
            .map { maybeContent ->
                maybeContent
                    .map { it.title }
                    .getOrElse { resources.getString(R.string.meet_with_courier_title) }
            }
            .subscribe(titleContentRelay)

        disposables += deliveryOptionsHeader
            .map { maybeContent ->
                maybeContent
                    .map { it.subtitle }
                    .getOrElse { resources.getString(R.string.meet_with_courier_subtitle) }
            }
            .subscribe(subtitleContentRelay)

        disposables += deliveryOptionsHeader
            .map { maybeContent ->
                maybeContent
                    .map { it.hint }
                    .getOrElse { resources.getString(R.string.vcop_hint) }
            }
            .subscribe(deliveryHintRelay)


        disposables += deliveryOptionsHeader
            .map { maybeContent ->
                maybeContent
                    .map { it.description }
                    .getOrElse { resources.getString(R.string.vcop_hint_description) }
            }
            .subscribe(deliveryDescriptionRelay)

        // The title shows when a remote header exists or curbside pickup is enabled; for example,
        // with no header and curbside off this yields false, matching the relay's default.
        disposables += deliveryOptionsHeader
            .map { maybeContent ->
                maybeContent.isDefined() || remoteConfigService.isCurbsidePickupEnabled()
            }
            .subscribe(isTitleVisibleRelay)

        // Runs last, after the merge above has started feeding updatesRelay.
        setupAnalytics()
    }

    /**
     * Reports an analytics event when the special instructions change, skipping empty and repeated
     * values and debouncing rapid edits.
     */
    private fun setupAnalytics() {
        // Empty instructions are dropped before the distinct and debounce steps, so typing "a",
        // "ab", "abc" within 300 ms reports only "abc", and emitting the same stub twice in a row
        // reports it once.
        updatesRelay
            .filterNot { it.specialInstructions.isEmpty() }
            .distinctUntilChanged()
            .debounce(300L, TimeUnit.MILLISECONDS, scheduler)
            .trigger(GoogleTagManager.Capture.CheckoutSpecialInstructionsChanged)
    }

    /**
     * Returns theme attribute ids rather than resolved colors, so the view must resolve them
     * against its theme; the selected option gets content_subdued and the other gets
     * content_default.
     */
    private fun textColorBySelectionState(selected: Boolean): Int {
        return when (selected) {
            true -> ca.lorsazo.customer.uikit.R.attr.content_subdued
            false -> ca.lorsazo.customer.uikit.R.attr.content_default
        }
    }

    /**
     * Routes a stub to the relay for its own option, so a door stub never changes the curb text
     * and a curb stub never changes the door text.
     */
    private fun updateSpecialInstructions(type: MeetWithCourierStub) {
        when (type) {
            is MeetWithCourierStub.DeliveryToMyDoor -> {
                deliveryToMyDoorInstructionsRelay.accept(type.specialInstructions)
            }
            is MeetWithCourierStub.MeetAtCurb -> {
                meetAtCurbInstructionsRelay.accept(type.specialInstructions)
            }
        }
    }
}
