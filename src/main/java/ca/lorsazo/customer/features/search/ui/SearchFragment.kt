/*
 * Shows the search tab inside the home screen and wires its views to SearchViewModel through Rx
 * streams. View events such as scrolling, dragging, focus, typed text and the keyboard Done action
 * go into the view model's inputs. Its outputs drive the list contents, the paddings, the
 * keyboard, the header collapse and expand, the filter button and navigation. The header and
 * filter button child fragments and the parent HomeFragment are linked in both directions. Every
 * subscription is made in onViewCreated and added to disposables.
 */
package ca.lorsazo.customer.features.search.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.fastSmoothScrollToPosition
import ca.lorsazo.customer.core_android.extensions.getDp
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.showKeyboard
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.views.ConditionalItemDecoration
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentNavigationOrigin
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams
import ca.lorsazo.customer.features.home.ui.header.HeaderFragment
import ca.lorsazo.customer.features.home.ui.header.HeaderNavigation
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.home.ui.home.HomeTabFragment
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchQuery
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchType
import ca.lorsazo.customer.features.restaurants.ui.filter.FilterButtonFragment
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortDialogParams
import ca.lorsazo.customer.features.search.model.SearchParameters
import ca.lorsazo.customer.features.search.model.emptySearch
import ca.lorsazo.customer.features.search.ui.item.ItemSearchParams
import ca.lorsazo.customer.reactive.windowInsets
import ca.lorsazo.customer.shim.profile.ProfileParams
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.jakewharton.rxbinding3.recyclerview.scrollStateChanges
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSearchBinding
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment: HomeTabFragment<FragmentSearchBinding>(R.layout.fragment_search) {
    private val vm: SearchViewModel by viewModel()

    companion object {
        // Delay passed to fastSmoothScrollToPosition whenever the view model emits scrollToTop.
        const val DEFAULT_SCROLL_DELAY = 100L
        // Extra distance, converted by getDp, between the refresh spinner's start and end offsets.
        const val SWIPE_OFFSET = 16
    }

    /**
     * Resolved once on first access and then cached, so the fragment must already be attached
     * under its HomeFragment.
     */
    private val homeFragment: HomeFragment by lazy {
        findHomeFragment()
    }

    /**
     * The lookup is cached after first use, and the cast throws if no HeaderFragment sits at that
     * id.
     */
    private val headerFragment: HeaderFragment by lazy {
        childFragmentManager.findFragmentById(R.id.headerFragment) as HeaderFragment
    }

    /**
     * Unlike the header, this is looked up again on every access.
     */
    private val filterButtonFragment: FilterButtonFragment
        get() = childFragmentManager.findFragmentById(R.id.filterButton) as FilterButtonFragment

    /**
     * The second Step3Params value is true only when the summary carries a promotionId.
     */
    private fun getPartnerDetailsNavigationDirections(partnerSummary: RestaurantSummary): NavDirections {
        val params = Step3Params(partnerSummary, partnerSummary.promotionId != null)
        return HomeFragmentDirections.toStep3Trampoline(params)
    }

    /**
     * Each scroll event becomes the list's total vertical offset, not the delta of that event.
     */
    private fun RecyclerView.scrollOffsetChanges(): Observable<Int> =
            scrollEvents().map { computeVerticalScrollOffset() }

    /**
     * The deep-link term is used once and then removed, so showing the tab again does not replay
     * it. A missing or wrongly typed argument sends emptySearch instead, so the relay receives a
     * value on every call.
     */
    private fun showExternalSearchTerm() {
        vm.externalSearchTerm.accept((arguments?.getParcelable<Parcelable>("DEEP_LINK_SEARCH") as? SearchParameters) ?: emptySearch())
        arguments?.remove("DEEP_LINK_SEARCH")
    }

    fun hideSearchBar() {
        vm.hideSearchBar()
    }

    fun isSearching() =
            vm.isSearching

    /**
     * Returns whatever the view model decides about consuming the back press.
     */
    override fun onBackPressed(): Boolean {
        return vm.backPressed()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Acts only when the tab becomes visible and a binding exists; otherwise fold runs the
        // empty branch.
        bindingOpt.filter { !hidden }.fold({}, {
            showExternalSearchTerm()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding component follows the view lifecycle, and the !! throws if the view cannot
        // be bound.
        binding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        binding.vm = vm
        val adapter = SearchAdapter(vm)
        binding.swipeRefreshLayout.setColorSchemeColors(requireActivity().getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.interactive_brand))

        // The margin is the spinner's start offset, and margin plus the dp offset is its end.
        disposables += vm.loaderTopMargin.subscribe { margin ->
            binding.swipeRefreshLayout.setProgressViewOffset(true, margin, margin + getDp(SWIPE_OFFSET))
        }

        //Header elevation is 0
        headerFragment.view?.let {
            ViewCompat.setElevation(it, 0f)
        }

        // Only the top inset of the system bars reaches the view model.
        disposables += binding.container.windowInsets()
                .map { it.getInsets(WindowInsetsCompat.Type.systemBars()).top }
                .subscribe(vm.statusBarHeightChanged)


        // The predicate is true for the last position, or when the next item's view type is not
        // HEADER. For example, two items in a row give true for the first, while an item followed
        // by a header gives false. View type ints index ViewTypes.values(), so they must match
        // enum ordinals. The last-position check comes first, so position + 1 is never read past
        // the end.
        val partnerDecoration = ConditionalItemDecoration(
                requireContext(),
                R.drawable.line_divider,
                {
                    position ->
                    position == (adapter.itemCount - 1) || SearchStub.ViewTypes.values()[adapter.getItemViewType(position + 1)] != SearchStub.ViewTypes.HEADER
                }
        )

        SearchSnapHelper().attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.addItemDecoration(partnerDecoration)
        binding.recyclerView.adapter = adapter


        disposables += binding.recyclerView.scrollOffsetChanges().subscribe(vm.scrollYChanged)

        // The value is true only while the user drags; settling and idle both report false.
        disposables += binding.recyclerView.scrollStateChanges()
                .map { it == RecyclerView.SCROLL_STATE_DRAGGING }
                .subscribe(vm.listBeingDragged)


        disposables += headerFragment.openDropDown.subscribe { homeFragment.showOrderParam() }



        // skipInitialValue keeps the current focus and text from reaching the view model at
        // subscribe time.
        disposables += binding.searchEditText.focusChanges().skipInitialValue().subscribe(vm.searchFocused)
        disposables += binding.searchEditText.textChanges().skipInitialValue().map { it.toString() }.subscribe(vm.searchQueryChanged)
        // The handled predicate consumes Done, and the filter forwards only Done, as Unit.
        disposables += binding.searchEditText.editorActions { it == EditorInfo.IME_ACTION_DONE }
                .filter { it == EditorInfo.IME_ACTION_DONE }
                .map { Unit }
                .subscribe(vm.searchActionDone)


        disposables += vm.searchStubs.subscribe { adapter.submitList(it) }


        // Maps each view model navigation event to NavDirections. A cuisine becomes a CUISINE-type
        // search on its name.
        val fromNavigationOptions = vm.navigateTo.map {
            when (it) {
                is SearchNavigation.FilterDialog -> HomeFragmentDirections.restaurantListToSortDialog(RestaurantSortDialogParams())
                is SearchNavigation.RestaurantDetails -> getPartnerDetailsNavigationDirections(it.restaurant)
                is SearchNavigation.CuisineDetails -> HomeFragmentDirections.restaurantListToSortableRestaurantList(
                        SortableRestaurantListParams(
                                RestaurantSearch(RestaurantSearchQuery(it.cuisineName), RestaurantSearchType.CUISINE),
                                false)
                )
                is SearchNavigation.ItemSearch -> {
                    HomeFragmentDirections.restaurantListToItemSearch(ItemSearchParams(it.query))
                }
            }
        }

        // Only Profile and CookieConsent are handled here; other header events pass this fragment
        // by.
        val fromNavigationOptionsHeader = headerFragment.navigateTo.filter {
            it is HeaderNavigation.Profile || it is HeaderNavigation.CookieConsent
        }.map {
            if (it == HeaderNavigation.Profile)
                HomeFragmentDirections.restaurantListToProfile(ProfileParams()) else
                HomeFragmentDirections.toCookieConsent(CookieConsentParams(CookieConsentNavigationOrigin.PROFILE))
        }


        // Both sources share one subscriber, so every destination gets the same shared elements.
        disposables += Observable.merge(
                fromNavigationOptions,
                fromNavigationOptionsHeader
        ).subscribe {
            // The names given to the bottom navigation and cart container must match those on the
            // destination screen for the transition.
            val extras = FragmentNavigator.Extras.Builder()
            //Shared elements for the navigation transition
            extras.addSharedElement(homeFragment.bottomNavigation, "bottom_navigation")
            extras.addSharedElement(homeFragment.cartButtonContainer, "cart_button")
            safeNavigate(it, extras.build())
        }

        //Behaviour
        disposables += vm.hideKeyboard.subscribe { this.hideKeyboard() }
        // Scroll positions go to the filter button, and its clicks come back as view model input.
        disposables += vm.scrollWithOffset.subscribe(filterButtonFragment.scrollWithOffset)
        disposables += filterButtonFragment.filterButtonClicked.subscribe(vm.filterButtonClicked)
        disposables += vm.bottomPadding.subscribe(filterButtonFragment.filterButtonPadding)
        disposables += vm.filterButtonVisible.subscribe(filterButtonFragment.filterButtonVisibility)
        // The filter button starts from default sort parameters.
        filterButtonFragment.setFilterButtonFromCuisine(RestaurantSortDialogParams())
        disposables += vm.scrollToTop.subscribe { this.scrollToTop(DEFAULT_SCROLL_DELAY) }
        // Clearing focus and hiding the keyboard happen together, so the field never stays focused
        // without a keyboard.
        disposables += vm.removeSearchFocus.subscribe {
            binding.searchEditText.clearFocus()
            hideKeyboard()
        }

        disposables += vm.requestSearchFocus.subscribe {
            binding.searchEditText.requestFocus()
            showKeyboard()
        }

        // Cart button visibility feeds back into the view model's layout decisions.
        disposables += homeFragment.cartButton.isComponentVisibleObservable.subscribe(vm.cartButtonVisible)

        // The same bottomPadding also goes to the filter button; here only the list's bottom
        // padding changes, keeping the other three sides.
        disposables += vm.bottomPadding.subscribe { bottomPadding ->
            binding.recyclerView.setPadding(
                    binding.recyclerView.paddingLeft,
                    binding.recyclerView.paddingTop,
                    binding.recyclerView.paddingRight,
                    bottomPadding
            )
        }

        disposables += vm.collapseHeader.subscribe(headerFragment.collapse)
        disposables += vm.expandHeader.subscribe(headerFragment.expand)
        // Called last, so every subscription exists before the view model receives the term.
        showExternalSearchTerm()
    }
    override fun scrollOffset(): Observable<Int> {
        // Takes the first value of each scrollWithOffset pair and drops the second.
        return vm.scrollWithOffset.map { (offset, _) -> offset }
    }


    /**
     * The list scrolls to position 0 after the given delay.
     */
    override fun scrollToTop(delay: Long) {
        binding.recyclerView.fastSmoothScrollToPosition(0, delay)
    }
}
