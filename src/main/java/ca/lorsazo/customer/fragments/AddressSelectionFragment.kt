/*
 * Lets the user choose an address with a search bar, a list of suggestions and a map. Views and
 * the view model talk only through Rx streams, and every subscription is added to `disposables`.
 * Map-related subscriptions are created only once the map is ready, and the GPS request is sent
 * last so its results reach them. The combined state of search focus, map visibility and map
 * dragging picks one of four prepared constraint layouts and animates the change. Dialogs report
 * cart validation and location errors.
 */
package ca.lorsazo.customer.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.center
import ca.lorsazo.customer.extras.extensions.movedByGesture
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.extras.extensions.setStatusBarColor
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.services.LocationError
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.view.AddressSelectionNavigation
import ca.lorsazo.customer.view.AddressSelectionViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.jakewharton.rxbinding2.support.v7.widget.navigationClicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentAddressSelectionBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import com.lorretor.lorsazo_android.utilities.ViewUtilities
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddressSelectionFragment : ScreenFragment(), BackPressedAware {

    override val isStatusBarLight = false

    private val args: AddressSelectionFragmentArgs by navArgs()

    /**
     * Koin hands these two values to the view model's definition in this order, so the order must
     * match the parameters that definition expects.
     */
    protected override val vm: AddressSelectionViewModel by viewModel { parametersOf(startedForResult, args.popBackOnSuccess) }
    private val orderManager: OrderManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentAddressSelectionBinding>(
            layoutInflater,
            R.layout.fragment_address_selection,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm
        setScrollableWindow(true)

        val addressEntryAdapter = AddressEntryAdapter(vm)
        with(binding.addressesRecyclerView) {
            adapter = addressEntryAdapter
            addItemDecoration(DividerItemDecoration(activity, RecyclerView.VERTICAL))
        }

        // Keyboard visibility drives the focus flag. Editor actions are mapped to false, so
        // pressing the keyboard's action key clears focus even if the keyboard does not report
        // itself hidden.
        disposables += Observable.merge(binding.searchEditText.isKeyboardVisible(), binding.searchEditText.editorActionEvents().map { false })
            .subscribe(vm.addressBarFocus)

        disposables += vm.addressBarEntries
            .subscribe (addressEntryAdapter::submitList)

        // Only true values pass. The 250 ms delay runs on the main thread, so requesting focus and
        // showing the keyboard happen on the UI thread after the delay.
        disposables += vm.addressBarFocus
            .filter { it }
            .delay(250, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                binding.searchEditText.requestFocus()
                ViewUtilities.showKeyboard(activity)
            }

        // Colours change only when validity actually flips. A valid bar is white at alpha 255, and
        // an invalid one uses the error colour at alpha 25 of 255.
        disposables += vm.addressBarValid
            .distinctUntilChanged()
            .subscribe {
                context?.let { context ->
                    val color = if (it) R.color.primaryWhite else R.color.secondaryError
                    binding.addressCardView.setStrokeColor(ContextCompat.getColor(context, color))
                    binding.addressBar.setBackgroundColor(ContextCompat.getColor(context, color))
                    binding.addressBar.background.alpha = if (it) ALPHA_DEFAULT else ALPHA_TRANSPARENT
                }
            }

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map ->
            Handler().post { // Pads the map by the measured height of the instructions layout
                map.setPadding(0, binding.smInstructionsLayout.height, 0, binding.smInstructionsLayout.height)
            }
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.default_map_style))
            map.uiSettings.isCompassEnabled = false

            // Everything from here to the GPS request is subscribed only after `getMapAsync`
            // delivers the map. Toolbar, colour and navigation updates therefore do not reach the
            // views until the map is ready.
            disposables += binding.toolbar.navigationClicks()
                .subscribe(vm.toolbarButtonClicked)

            disposables += vm.toolbarTitle
                .subscribe(binding.toolbar::setTitle)

            disposables += vm.toolbarIcon
                .subscribe(binding.toolbar::setNavigationIcon)

            disposables += vm.backgroundColor
                .subscribe { color ->
                    context?.let {
                        binding.toolbar.setBackgroundColor(ContextCompat.getColor(it, color))
                        binding.addressSelectionCoordinatorLayout.setBackgroundColor(ContextCompat.getColor(it, color))
                    }
                }

            disposables += vm.hideKeyboard
                .subscribe { ViewUtilities.hideKeyboard(activity) }

            disposables += vm.navigateTo
                .subscribe {
                    when (it) {
                        is AddressSelectionNavigation.Back -> {
                            // Pops back to the chosen destination, keeping that destination on the
                            // stack. If that destination is not in the back stack, `popBackStack`
                            // returns false and the whole activity finishes instead.
                            if (!navController.popBackStack(popBackToDestinationId, false)) {
                                activity?.finish()
                            }
                        }
                        is AddressSelectionNavigation.Return -> finishForResult()
                        is AddressSelectionNavigation.Restaurants -> redirectToRestaurants()
                    }
                }

            disposables += vm.mapIsDraggable
                .subscribe(map.uiSettings::setAllGesturesEnabled)

            // Only the first flattened address jumps the camera directly, and it also sets zoom
            // 16.
            disposables += vm.addressSelected
                .flatten()
                .take(1)
                .subscribe {
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(it.latitude, it.longitude),
                            mapZoom
                        )
                    )
                }

            // Every later address animates the camera but keeps whatever zoom the user has set.
            disposables += vm.addressSelected
                .flatten()
                .skip(1)
                .subscribe {
                    map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude)))
                }

            // Each centre is paired with the latest gesture flag and forwarded only when that flag
            // is true. Centres emitted before `movedByGesture` has emitted anything are dropped by
            // `withLatestFrom`.
            disposables += map.center
                .withLatestFrom(map.movedByGesture)
                .filter { it.second }
                .map { it.first }
                .subscribe(vm.mapCenterChanged)

            // This is sent after all map subscriptions exist, so any address or camera updates it
            // causes find subscribers.
            vm.fetchGpsIfPermitted.accept(Unit)
        }

        disposables += vm.showValidationCartErrorDialog.subscribe { showValidationCartErrorDialog(it) }
        disposables += vm.showLocationError.subscribe { showLocationErrorDialog(it) }

        disposables += vm.confirmButtonStyle.subscribe {
            // Destructures in the order text appearance, all-caps flag, colour resource. The
            // colour becomes a background tint list, so the button keeps its shape.
            val (textAppearance, allCaps, colorRes) = it
            binding.confirmButton.run {
                isAllCaps = allCaps
                TextViewCompat.setTextAppearance(this, textAppearance)
                ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(this.context, colorRes))
            }
        }

        // Read once here and reused by every map-visibility change.
        val appbarDefaultElevation = resources.getDimension(R.dimen.appbar_default_elevation)

        // A visible map raises the app bar and uses light status-bar styling. A hidden map
        // flattens the app bar and uses dark styling. Both keep a transparent status bar.
        disposables += vm.mapIsVisible
            .distinctUntilChanged()
            .subscribe { mapIsVisible ->
                if (mapIsVisible) {
                    ViewCompat.setElevation(binding.appBarLayout, appbarDefaultElevation)
                    activity?.setStatusBarColor(android.R.color.transparent, isLight = true)
                } else {
                    ViewCompat.setElevation(binding.appBarLayout, 0f)
                    activity?.setStatusBarColor(android.R.color.transparent, isLight = false)
                }
            }

        // Set up view animation
        val originalConstrainSet = ConstraintSet().apply {
            clone(binding.container)
        }

        // Differs from the edit set only in showing `editAddressBackground`. Both pin the address
        // card to the top margin and hide the info label, house image and message.
        val startConstrainSet = ConstraintSet().apply {
            clone(binding.container)
            clear(R.id.addressCardView, ConstraintSet.TOP)
            connect(R.id.addressCardView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, resources.getDimension(R.dimen.address_bar_margin_top).toInt())
            setVisibility(R.id.infoLabel, View.INVISIBLE)
            setVisibility(R.id.houseImage, View.INVISIBLE)
            setVisibility(R.id.messageText, View.INVISIBLE)
            setVisibility(R.id.editAddressBackground, View.VISIBLE)
        }

        val editConstrainSet = ConstraintSet().apply {
            clone(binding.container)
            clear(R.id.addressCardView, ConstraintSet.TOP)
            connect(R.id.addressCardView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, resources.getDimension(R.dimen.address_bar_margin_top).toInt())
            setVisibility(R.id.infoLabel, View.INVISIBLE)
            setVisibility(R.id.houseImage, View.INVISIBLE)
            setVisibility(R.id.messageText, View.INVISIBLE)
            setVisibility(R.id.editAddressBackground, View.INVISIBLE)
        }

        val modifyConstrainSet = ConstraintSet().apply {
            clone(binding.container)
            clear(R.id.addressCardView, ConstraintSet.TOP)
            connect(R.id.addressCardView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, resources.getDimension(R.dimen.address_bar_margin_top).toInt())
            // The pin's top is tied to the parent's bottom, which pushes it below the visible
            // area. The instructions layout then follows beneath the pin.
            connect(R.id.sm_pin_location, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            clear(R.id.sm_pin_location, ConstraintSet.BOTTOM)
            connect(R.id.sm_instructions_layout, ConstraintSet.TOP, R.id.sm_pin_location, ConstraintSet.BOTTOM)
            clear(R.id.sm_instructions_layout, ConstraintSet.BOTTOM)
            setVisibility(R.id.infoLabel, View.INVISIBLE)
            setVisibility(R.id.houseImage, View.INVISIBLE)
            setVisibility(R.id.messageText, View.INVISIBLE)
            setVisibility(R.id.editAddressBackground, View.INVISIBLE)
        }

        // Emits only after each of the three streams has emitted once. The cases are checked in
        // order, so dragging wins over everything. For example, focus=true with visible=false
        // gives start; focus=true with visible=true gives edit; all false gives original.
        disposables += Observables.combineLatest(vm.addressBarFocus, vm.mapIsVisible, vm.mapIsDraggable)
            .distinctUntilChanged()
            .subscribe { (inputHasFocus, mapIsVisible, mapIsDraggable) ->
                val set = when {
                    mapIsDraggable -> modifyConstrainSet
                    inputHasFocus && !mapIsVisible -> startConstrainSet
                    mapIsVisible -> editConstrainSet
                    else -> originalConstrainSet
                }

                // Fade and bounds changes run together over the platform's short animation
                // duration.
                val time = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                val transition = TransitionSet()
                    .setOrdering(TransitionSet.ORDERING_TOGETHER)
                    .addTransition(Fade().setDuration(time))
                    .addTransition(ChangeBounds().setDuration(time))
                // The address card itself still moves, but its children are excluded so their own
                // changes are not animated.
                transition.excludeChildren(R.id.addressCardView, true)
                TransitionManager.beginDelayedTransition(binding.container, transition)
                set.applyTo(binding.container)
                // Set after `applyTo`, which overrides the visibility the constraint sets give
                // `messageText`. The message therefore shows exactly when the map is draggable.
                binding.messageText.setVisible(mapIsDraggable)
            }

        return binding.root
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose. Cancel does
     * nothing. OK clears the cart, sends the new address to the view model, then restarts
     * `MainActivity` on restaurants in a fresh task that replaces the current one.
     */
    private fun showValidationCartErrorDialog(address: Address) {
        AlertDialog.Builder(context!!)
            .setTitle(R.string.fdvo_alert_title)
            .setMessage(R.string.fdvo_alert_message)
            .setPositiveButton(R.string.fdvo_alert_ok) { _, _ ->
                orderManager.clearCart()
                vm.changeAddress.accept(address)
                startActivity(
                    MainActivity.newIntent(
                        context!!,
                        MainActivity.Source.RESTAURANT,
                        MainActivity.Destination.RESTAURANTS).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                ))
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun showLocationErrorDialog(error: LocationError) {
        // Only `Disabled` gets its own message; every other error shows the generic new-address
        // message. Both cases use the same title.
        val resId = when (error) {
            LocationError.Disabled -> R.string.default_error_alert_location_services_disabled_message
            else -> R.string.default_error_alert_new_address_message
        }
        AlertDialogFragment.create(
            fragmentManager,
            getString(R.string.default_error_alert_location_services_disabled_title),
            getString(resId)
        )
    }

    /**
     * A zero argument counts as absent. For example, 0 resolves to `R.id.startFragment`, while any
     * non-zero id is used as given.
     */
    val popBackToDestinationId: Int
        get() = args.popBackToDestinationId.toOption()
            .filterNot { it == 0 }
            .getOrElse { R.id.startFragment }

    /**
     * The view model is notified first, and then false is returned as the result of the back-press
     * handling.
     */
    override fun onBackPressed() = false.also {
        vm.onBackPressed.accept(Unit)
    }

    /**
     * `mapZoom` is used only for the first camera move. The alpha values are on the 0–255 scale:
     * 255 for a valid address bar, 25 for an invalid one.
     */
    companion object {
        const val mapZoom = 16f
        const val ALPHA_DEFAULT = 255
        const val ALPHA_TRANSPARENT = 25
    }
}
