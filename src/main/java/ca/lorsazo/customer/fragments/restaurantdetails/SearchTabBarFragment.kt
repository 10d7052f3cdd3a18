/*
 * Drives a restaurant-details bar made of sort tabs and a search field. It relays events from the
 * parent into two view models and exposes their streams back to the parent. Tab options from
 * SearchTabBarViewModel rebuild the tab strip, user tab selections feed tabClicked, and
 * selectedTabUpdated moves the selection without echoing a click. Search state lives in
 * IAppBarSearchViewModel: changes on searchingMode move focus and the keyboard, and text edits
 * feed searchQueryChanged. Every subscription is made in onCreateView and added to disposables, so
 * nothing reaches the view before the view is created.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import android.os.Bundle
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_NUMPAD_ENTER
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import arrow.core.toOption
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.findTabByTag
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.forceAsyncBoundary
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.core_android.extensions.showKeyboard
import ca.lorsazo.customer.extras.koin.Names
import ca.lorsazo.customer.fragments.DisposableBindingFragment
import ca.lorsazo.customer.fragments.RestaurantMenuFragment
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.features.restaurantdetails.ui.IAppBarSearchViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow
import ca.lorsazo.customer.features.restaurantdetails.ui.SearchBarViewModes
import ca.lorsazo.customer.features.restaurantdetails.ui.SearchTabBarViewModel
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import ca.lorsazo.customer.components.views.CustomTabLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailSearchTabBarBinding
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchTabBarFragment : DisposableBindingFragment<FragmentRestaurantDetailSearchTabBarBinding>(),
    SearchBarComponent {
    private val vm : SearchTabBarViewModel by viewModel()
    // The search half of this bar lives in the current IAppBarSearchViewModel (the tab bar view model has only tabs)
    private val searchVm: IAppBarSearchViewModel by viewModel()
    // The search field is no longer in this layout; it is the app bar search field when the parent's view holds one
    private val searchEdittext: EditText? get() = activity?.findViewById(R.id.search_appbar_edittext)
    /**
     * Scheduler used only as the async boundary before reacting to searchingMode.
     */
    private val scheduler by inject<Scheduler>(Names.androidMain)

    /**
     * Only a new selection is reported, so tapping the already selected tab sends nothing.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            (vm.tabClicked as Consumer<Int>).accept(tab.position)
        }
        override fun onTabReselected(tab: TabLayout.Tab) {
        }
        override fun onTabUnselected(tab: TabLayout.Tab) {
        }
    }

    override val backButtonClicked: Consumer<Unit> = Consumer {
        searchVm.cancelButtonClicked.accept(it)
    }

    /**
     * Moves the search view model into SEARCHING mode instead of touching the search field
     * directly.
     */
    override val searchButtonClicked: Consumer<Unit> = Consumer {
        searchVm.updateMode.accept(SearchBarViewModes.SEARCHING)
    }

    override val scrollUpdated = Consumer<RestaurantDetailRow.GroupHeaderRow> {
        (vm.scrollUpdated as Consumer<RestaurantDetailRow.GroupHeaderRow>).accept(it)
    }

    override val restaurantsUpdated = Consumer<RestaurantWithMenu> {
        (vm.restaurantsUpdated as Consumer<RestaurantWithMenu>).accept(it)
    }

    /**
     * Fed from the tabs once onCreateView has bound them; the parent subscribes before that.
     */
    private val tabScrollRelay = PublishRelay.create<CustomTabLayout.ScrollState>()
    /**
     * Exposed as a plain Observable, so callers can subscribe but cannot push states into the
     * relay.
     */
    override val tabScrollState: Observable<CustomTabLayout.ScrollState> = tabScrollRelay

    /**
     * Lazy, so the search view model is resolved on first access rather than when the fragment is
     * constructed.
     */
    override val viewMode by lazy {
        searchVm.viewMode
    }

    override val tabSelected by lazy {
        vm.tabSelected
    }

    override val searchQuery by lazy {
        searchVm.searchQuery
    }

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_restaurant_detail_search_tab_bar,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm
        // The relay stays subscribed to the tab strip, so the parent's earlier subscription starts
        // receiving states from here on.
        disposables += binding.sortTabs.scrollStateChange.subscribe(tabScrollRelay)

        disposables += vm.tabBarOptions.subscribe {
            // Each emission replaces every tab, and the listener is detached first so the rebuild
            // is not reported as clicks.
            binding.sortTabs.clearOnTabSelectedListeners()
            binding.sortTabs.removeAllTabs()
            it.forEach {
                binding.sortTabs.newTab().apply {
                    // The tag holds the option id so that findTabByTag can map a chosen category
                    // back to its tab.
                    tag = it.id
                    text = it.name
                }.also { binding.sortTabs.addTab(it) }
                // The listener is reattached only after a tab has been added, so the automatic
                // selection of the first added tab is not reported as a click; an empty list
                // leaves no listener attached.
                binding.sortTabs.addOnTabSelectedListener(tabListener)
            }
        }

        // Selecting programmatically must not be reported back as a tab click
        disposables += vm.selectedTabUpdated.subscribe { position ->
            binding.sortTabs.apply {
                // Acts only on a real change; if tab 2 is selected and 2 arrives, nothing happens.
                if (selectedTabPosition != position) {
                    clearOnTabSelectedListeners()
                    getTabAt(position)?.select()
                    addOnTabSelectedListener(tabListener)
                }
            }
        }

        // Each emission opens a new category sheet, and switchMap drops the previous sheet's
        // selectCategory stream, so only the latest sheet's choice selects a tab.
        disposables += vm.showMenuCategories
            .switchMap {
                RestaurantMenuFragment().apply {
                    show(childFragmentManager, "")
                    // The category sheet reads only each group's id, name and description
                    menuDidLoad.accept(ca.lorsazo.customer.model.Menu(it.menuGroups.map { g -> ca.lorsazo.customer.model.MenuGroup(g.id, g.name, g.description.toOption(), emptyList(), g.allowPickup, g.allowDelivery) }))
                }.selectCategory
            }
            .map { binding.sortTabs.findTabByTag(it).toOption() }
            .flatten()
            .subscribe { binding.sortTabs.selectTab(it) }

        setupSearchEditText()

        return binding.root
    }

    private fun setupSearchEditText() {
        // A hardware Enter key is consumed and keeps the keyboard up; IME actions arrive with a
        // null event and return false, so the default handling runs.
        searchEdittext?.setOnEditorActionListener { textView, actionId, event ->
            if (
                event.toOption().map { it.keyCode == KEYCODE_ENTER || it.keyCode == KEYCODE_NUMPAD_ENTER }.orFalse()
            ) {
                showKeyboard()
                return@setOnEditorActionListener true
            }

            false
        }

        // skip(1) drops the first value, so only later mode changes move focus and show or hide
        // the keyboard.
        disposables += searchVm.searchingMode.skip(1).forceAsyncBoundary(scheduler).subscribe { isFocused ->
            if (isFocused) {
                searchEdittext?.requestFocus()
                showKeyboard()
            } else {
                searchEdittext?.clearFocus()
                hideKeyboard()
            }
        }

        // The local val shadows the getter so that one instance is used; without a field, no text
        // stream is made, but the subscription above still runs.
        val searchEdittext = searchEdittext ?: return
        // skipInitialValue ignores the text present at subscription, and distinctUntilChanged
        // sends "pi" then "pi" only once.
        disposables += RxTextView.textChanges(searchEdittext)
            .skipInitialValue()
            .map(CharSequence::toString)
            .distinctUntilChanged()
            .subscribe(searchVm.searchQueryChanged)
    }
}
