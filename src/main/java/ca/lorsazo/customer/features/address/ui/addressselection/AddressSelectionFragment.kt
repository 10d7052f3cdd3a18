/*
 * Lets the user pick an address by typing into a search bar, choosing from a suggestion list or
 * dragging a map. onViewCreated binds the layout to AddressSelectionViewModel and asks for the
 * map; the map-dependent wiring waits for onMapReady. From then on, view events (keyboard, editor
 * actions, toolbar clicks, map drags) are pushed into the view model's relays, and its streams are
 * rendered back onto the toolbar, list, camera, dialogs and constraint layout. Every subscription
 * is added to the inherited disposables. Navigation arrives as Back, Return or Restaurants through
 * navigateTo.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.core_android.extensions.excludeEmojiFilter
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.isSystemInDarkMode
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.showKeyboard
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapterImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.utilities.location.LocationError
import ca.lorsazo.customer.features.address.model.Location
import ca.lorsazo.customer.features.address.ui.AddressEntryAdapter
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.location.maps.center
import ca.lorsazo.customer.location.maps.movedByGesture
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.reactive.filterNot
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentAddressSelectionBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements BackPressedAware so back presses are forwarded here, and OnMapReadyCallback so
 * getMapAsync can call onMapReady on this fragment.
 */
class AddressSelectionFragment :
    DisposableBindingFragment<FragmentAddressSelectionBinding>(R.layout.fragment_address_selection),
    BackPressedAware,
    OnMapReadyCallback {

    /**
     * Navigation arguments; popBackOnSuccess goes to the view model and popBackToDestinationId
     * picks where Back navigation pops to.
     */
    private val args: AddressSelectionFragmentArgs by navArgs()

    /**
     * Koin builds the view model lazily, on first access in onViewCreated, passing
     * startedForResult and args.popBackOnSuccess as its parameters.
     */
    val vm: AddressSelectionViewModel by viewModel {
        parametersOf(startedForResult, args.popBackOnSuccess)
    }

    /**
     * Used only to clear the cart when the user accepts the cart validation dialog.
     */
    private val orderManager: OrderManager by inject()

    // Falls back to the start destination when no (or a zero) destination id was passed
    private val popBackToDestinationId: Int
        get() = args.popBackToDestinationId.toOption()
            .filter { it != 0 }
            .getOrElse { R.id.startFragment }

    /**
     * Order matters: binding must exist before the map callback and the subscriptions below touch
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the already inflated view instead of inflating, with a binding component tied to
        // the view lifecycle; the !! fails fast if the view is not a data-binding root.
        binding = DataBindingUtil.bind(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle),
        )!!
        binding.vm = vm
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).apply {
            getMapAsync(this@AddressSelectionFragment)
        }
        setScrollableWindow(true)

        // Setup the recycler
        val adapter = AddressEntryAdapter(vm)
        binding.addressesRecyclerView.adapter = adapter
        // Draws a vertical-list divider between address suggestions.
        binding.addressesRecyclerView.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL,
            ),
        )

        subscribeToViewModelChanges(adapter)
        setupInstructionLayoutFields()
        setupLayoutAnimations()
    }

    /**
     * Forwards the press to the view model and returns false; any navigation it decides on comes
     * back through navigateTo, subscribed in onMapReady.
     */
    override fun onBackPressed(): Boolean {
        vm.onBackPressed.accept(Unit)
        return false
    }

    override fun onMapReady(map: GoogleMap) {
        // Posting to the main looper defers reading the height until after the pending layout
        // pass; read synchronously, it can still be zero.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            val height = binding.smInstructionsLayout.height
            // Equal top and bottom padding, e.g. 120px each when the instructions layout is 120px
            // tall, keeps the camera's vertical center where it was while shrinking the area the
            // map treats as visible.
            map.setPadding(0, height, 0, height)
        }

        // The style is applied only while the fragment is attached to a context.
        context?.let {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, R.raw.default_map_style))
        }
        map.uiSettings.isCompassEnabled = false
        binding.toolbar.navigationClicks()
            .subscribe(vm.toolbarButtonClicked)
            .addTo(disposables)
        vm.toolbarTitle
            .subscribe { title ->
                binding.toolbar.title = title
            }
            .addTo(disposables)
        vm.toolbarIcon
            .subscribe { icon ->
                binding.toolbar.setNavigationIcon(icon)
            }
            .addTo(disposables)
        // The emitted value is a theme attribute, resolved against the current context and applied
        // to both the toolbar and the coordinator background.
        vm.backgroundColor
            .subscribe { color ->
                context?.let {
                    binding.toolbar.setBackgroundColor(it.getColorFromAttr(color))
                    binding.addressSelectionCoordinatorLayout.setBackgroundColor(it.getColorFromAttr(color))
                }
            }
            .addTo(disposables)
        vm.hideKeyboard
            .subscribe { activity?.hideKeyboard() }
            .addTo(disposables)
        vm.navigateTo
            .subscribe { navigateTo ->
                when (navigateTo) {
                    is AddressSelectionNavigation.Back -> {
                        // With inclusive false the target destination stays on the stack;
                        // popBackStack returns false when that destination is not on the back
                        // stack, and the activity is then finished instead.
                        if (getNavController().popBackStack(popBackToDestinationId, false).not()) { // finish if the back stack is empty otherwise do the back navigation
                            activity?.finish()
                        }
                    }

                    is AddressSelectionNavigation.Return -> finishForResult()

                    is AddressSelectionNavigation.Restaurants -> {
                        safeNavigate(AddressSelectionFragmentDirections.actionAddressSelectionToHome())
                    }

                    else -> {}
                }
            }
            .addTo(disposables)
        // Both scroll and zoom gestures follow the same flag, so a non-draggable map also cannot
        // be zoomed by hand.
        val uiSettings = map.uiSettings
        vm.mapIsDraggable
            .subscribe { isDraggable ->
                uiSettings.isScrollGesturesEnabled = isDraggable
                uiSettings.isZoomGesturesEnabled = isDraggable
            }
            .addTo(disposables)
        // take(1) here and skip(1) below split the same coordinate stream: the first coordinate
        // jumps the camera at mapZoom with no animation. Each later one animates to the new center
        // over 500 ms and keeps the current zoom.
        vm.currentAddress
            .map { address -> address.coordinates.toOption().map { LatLng(it.latitude, it.longitude) } }
            .flatten()
            .take(1)
            .subscribe { addressSelected ->
                addressSelected.let { position: LatLng ->
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, mapZoom))
                }
            }
            .addTo(disposables)
        vm.currentAddress
            .map { address -> address.coordinates.toOption().map { LatLng(it.latitude, it.longitude) } }
            .flatten()
            .skip(1)
            .subscribe { addressSelected ->
                addressSelected.let { position: LatLng ->
                    map.animateCamera(CameraUpdateFactory.newLatLng(position), 500, null)
                }
            }
            .addTo(disposables)
        // withLatestFrom keeps a center only if the latest movedByGesture value is true; a center
        // emitted before movedByGesture has emitted anything is dropped.
        val centerMoved = map.center
            .withLatestFrom(map.movedByGesture)
            .filter { it.second }
            .map { Location(it.first.latitude, it.first.longitude) }

        centerMoved.subscribe(vm.mapCenterChanged).addTo(disposables)

        // Fired only after all map subscriptions above exist, so any address this produces reaches
        // the camera and navigation handlers.
        vm.fetchGpsIfPermitted.accept(Unit)
    }

    /**
     * The title is always the "location services disabled" title; only the message varies, with
     * LocationError.Disabled getting its own text and every other error the new-address message.
     */
    internal fun showLocationErrorDialog(error: LocationError) {
        AlertDialogFragment.create(
            parentFragmentManager,
            getString(R.string.default_error_alert_location_services_disabled_title),
            getString(
                if (error == LocationError.Disabled) {
                    R.string.default_error_alert_location_services_disabled_message
                } else {
                    R.string.default_error_alert_new_address_message
                },
            ),
        )
    }

    /**
     * On OK: clears the cart, applies the address, then restarts MainActivity on the restaurants
     * destination. CLEAR_TASK with NEW_TASK removes the existing task's activities. Cancel does
     * nothing, and setCancelable(false) forces the user to choose one of the two buttons.
     */
    internal fun showValidationCartErrorDialog(address: Address) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.fdvo_alert_title)
            setMessage(R.string.fdvo_alert_message)
            setPositiveButton(
                R.string.fdvo_alert_ok,
            ) { _, _ ->
                orderManager.clearCart()
                vm.changeAddress.accept(address)
                startActivity(
                    MainActivity.newIntent(requireActivity(), MainActivity.Source.RESTAURANT, MainActivity.Destination.RESTAURANTS).also {
                        it.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    },
                )
            }
            setNegativeButton(android.R.string.cancel) { _, _ -> }
            setCancelable(false)
        }.create().show()
    }

    private fun subscribeToViewModelChanges(adapter: AddressEntryAdapter) {
        // Focus comes from two sources; an editor action reports whether the text is non-blank, so
        // pressing the action key on "  " emits false.
        Observable.merge(
            binding.searchEditText.isKeyboardVisible(),
            binding.searchEditText.editorActionEvents().map { it.view.text.isNotBlank() },
        ).subscribe(vm.addressBarFocus).addTo(disposables)

        vm.addressBarEntries
            .subscribe { entries ->
                adapter.submitList(entries)
            }.addTo(disposables)

        // Only true values act. After 250 ms on the main-thread scheduler, which the view calls
        // require, the field takes focus and the keyboard opens.
        vm.addressBarFocus
            .filter { it }
            .delay(DELAY_BEFORE_KEYBOARD, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                binding.searchEditText.requestFocus()
                activity?.showKeyboard()
            }.addTo(disposables)

        // Valid uses the default container color at full alpha (255); invalid uses the error color
        // at alpha 25 of 255, roughly a 10% tint. distinctUntilChanged skips redundant repaints.
        vm.addressBarValid
            .distinctUntilChanged()
            .subscribe { isValid ->
                context?.let {
                    val container =
                        if (isValid) ca.lorsazo.customer.uikit.R.attr.container_default else ca.lorsazo.customer.uikit.R.attr.support_error
                    binding.addressCardView.strokeColor = it.getColorFromAttr(container)
                    binding.addressBar.setBackgroundColor(it.getColorFromAttr(container))
                    // Alpha is set on the drawable that setBackgroundColor just installed, so it
                    // must come after that call.
                    binding.addressBar.background.alpha = if (isValid) ALPHA_DEFAULT else ALPHA_TRANSPARENT
                }
            }.addTo(disposables)

        vm.showValidationCartErrorDialog
            .subscribe {
                this.showValidationCartErrorDialog(it)
            }.addTo(disposables)

        vm.showLocationError
            .subscribe {
                this.showLocationErrorDialog(it)
            }.addTo(disposables)

        // The triple destructures in order: text appearance, all-caps flag, then a value passed
        // straight to Context.getColor.
        vm.confirmButtonStyle
            .subscribe { (textAppearance, allCaps, colorAttr) ->
                binding.confirmButton.let {
                    it.isAllCaps = allCaps
                    it.setTextAppearance(textAppearance)
                    it.setBackgroundColor(it.context.getColor(colorAttr))
                }
            }.addTo(disposables)

        // Raises the app bar while the map is visible and flattens it otherwise; in dark mode
        // values are filtered out, so the elevation keeps whatever it had.
        vm.mapIsVisible
            .distinctUntilChanged()
            .filterNot { isSystemInDarkMode() }
            .subscribe { isMapVisible ->
                val elevation: Float = if (isMapVisible) {
                    resources.getDimension(ca.lorsazo.customer.uikit.R.dimen.skip_elevation_02)
                } else {
                    0f
                }
                ViewCompat.setElevation(binding.appBarLayout, elevation)
            }.addTo(disposables)

        // distinctUntilChanged avoids rewriting the unit field with text it already shows while
        // the user types.
        vm.unitText
            .distinctUntilChanged()
            .subscribe {
                TextViewBindingAdapterImpl.setTextPreservingCursor(binding.smUnit, it.toString())
            }
            .addTo(disposables)
    }

    /**
     * Helper method to setup "instructions" fields. Also adding an emoji filter.
     */
    private fun setupInstructionLayoutFields() {
        binding.smSpecialInstructions.excludeEmojiFilter()
        binding.smUnit.excludeEmojiFilter()
    }

    /**
     * Builds four layouts, all cloned from the container's current constraints at call time;
     * constraintSetInitial is the layout as inflated.
     */
    private fun setupLayoutAnimations() {
        val constraintSetInitial = ConstraintSet().apply {
            clone(binding.container)
        }

        // Pins the address card to the parent top with the configured margin, hides the info
        // label, house image and message, and shows editAddressBackground.
        val constraintSetMapFullscreen = ConstraintSet().apply {
            clone(binding.container)

            clear(R.id.addressCardView, ConstraintSet.TOP)
            connect(
                R.id.addressCardView,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                resources.getDimension(R.dimen.address_bar_margin_top).toInt(),
            )
            setVisibility(R.id.infoLabel, View.INVISIBLE)
            setVisibility(R.id.houseImage, View.INVISIBLE)
            setVisibility(R.id.messageText, View.INVISIBLE)
            setVisibility(R.id.editAddressBackground, View.VISIBLE)
        }

        // Same as the map fullscreen set except editAddressBackground stays invisible.
        val constraintSetEditTextFullscreen = ConstraintSet().apply {
            clone(binding.container)

            // Clear the top anchor of the text field
            clear(R.id.addressCardView, ConstraintSet.TOP)
            // And anchor the top to the top parent
            connect(
                R.id.addressCardView,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                resources.getDimension(R.dimen.address_bar_margin_top).toInt(),
            )
            setVisibility(R.id.infoLabel, View.INVISIBLE)
            setVisibility(R.id.houseImage, View.INVISIBLE)
            setVisibility(R.id.messageText, View.INVISIBLE)
            setVisibility(R.id.editAddressBackground, View.INVISIBLE)
        }

        val constraintSetMapInstructions = ConstraintSet().apply {
            clone(binding.container)

            // Clear the top anchor of the text field
            clear(R.id.addressCardView, ConstraintSet.TOP)
            // And anchor the top to the top parent
            connect(
                R.id.addressCardView,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                resources.getDimension(R.dimen.address_bar_margin_top).toInt(),
            )

            // Moves the pin's top to the parent's bottom edge and drops its bottom constraint; the
            // instructions layout is then hung directly below the pin.
            connect(R.id.sm_pin_location, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            clear(R.id.sm_pin_location, ConstraintSet.BOTTOM)

            connect(R.id.sm_instructions_layout, ConstraintSet.TOP, R.id.sm_pin_location, ConstraintSet.BOTTOM)
            clear(R.id.sm_instructions_layout, ConstraintSet.BOTTOM)

            setVisibility(R.id.infoLabel, View.INVISIBLE)
            setVisibility(R.id.houseImage, View.INVISIBLE)
            setVisibility(R.id.messageText, View.INVISIBLE)
            setVisibility(R.id.editAddressBackground, View.INVISIBLE)
        }

        // combineLatest waits until all three streams have emitted, and distinctUntilChanged drops
        // repeated triples. The when picks by priority: draggable, then map visible, then focus,
        // else initial. For example, focus true with map visible true gives the map fullscreen
        // layout.
        Observables.combineLatest(
            vm.addressBarFocus,
            vm.mapIsVisible,
            vm.mapIsDraggable,
        ).distinctUntilChanged().subscribe { (addressBarFocus, mapVisible, mapDraggable) ->
            val changes = ChangeBounds().apply {
                duration = 150
            }

            // beginDelayedTransition must run before applyTo so the constraint change is animated
            // over 150 ms instead of jumping.
            TransitionManager.beginDelayedTransition(binding.container, changes)

            when {
                mapDraggable -> constraintSetMapInstructions.applyTo(binding.container)
                mapVisible -> constraintSetMapFullscreen.applyTo(binding.container)
                addressBarFocus -> constraintSetEditTextFullscreen.applyTo(binding.container)
                else -> constraintSetInitial.applyTo(binding.container)
            }
        }.addTo(disposables)
    }

    companion object {
        /**
         * Delay in milliseconds before focusing the search field and opening the keyboard.
         */
        private const val DELAY_BEFORE_KEYBOARD = 250L
        /**
         * Drawable alpha runs 0 to 255; 255 is opaque and 25 is a faint tint.
         */
        const val ALPHA_DEFAULT = 255
        const val ALPHA_TRANSPARENT = 25
        /**
         * Zoom level used only for the first camera move; later moves keep the current zoom.
         */
        const val mapZoom = 16f
    }
}
