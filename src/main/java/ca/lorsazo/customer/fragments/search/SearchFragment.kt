/*
 * Hosts a search tab that connects a search text field, a results list and the child header and
 * filter-button fragments to a view model through Rx streams. In onCreateView, user and layout
 * events (focus, typed text, the IME done action, scrolling, drag state, window insets) are pushed
 * into view model inputs. The view model's outputs in turn drive the list contents, padding,
 * keyboard, header collapse and expand, and navigation. Every subscription is added to the shared
 * disposables collection. A search term passed in the arguments is forwarded to the view model and
 * then removed from the arguments, so it is handled only once.
 */
package ca.lorsazo.customer.fragments.search

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING

import arrow.core.getOrElse
import arrow.core.toOption

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.extras.extensions.fastSmoothScrollToPosition
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.core_android.extensions.showKeyboard
import ca.lorsazo.customer.extras.extensions.windowInsets
import ca.lorsazo.customer.extras.views.ConditionalItemDecoration
import ca.lorsazo.customer.fragments.FilterButtonFragment
import ca.lorsazo.customer.fragments.HeaderFragment
import ca.lorsazo.customer.fragments.HomeFragment
import ca.lorsazo.customer.fragments.HomeFragmentDirections
import ca.lorsazo.customer.fragments.HomeTabFragment
import ca.lorsazo.customer.model.RestaurantSearch
import ca.lorsazo.customer.model.RestaurantSearchType
import ca.lorsazo.customer.ui.adapters.SearchAdapter
import ca.lorsazo.customer.view.CuisineParams
import ca.lorsazo.customer.view.HeaderNavigation
import ca.lorsazo.customer.view.YourAccountParams
import ca.lorsazo.customer.view.search.SearchNavigation
import ca.lorsazo.customer.view.search.SearchViewModel

import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.jakewharton.rxbinding2.support.v7.widget.scrollStateChanges
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.editorActions
import com.jakewharton.rxbinding2.widget.textChanges
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSearchBinding

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : HomeTabFragment<FragmentSearchBinding>() {

	/**
	 * Keeps only the first element of each scroll pair, the vertical offset, and drops the second.
	 */
	override fun scrollOffset(): Observable<Int> = vm.scrollWithOffset.map { (scrollY, _) -> scrollY }

	/**
	 * Latest top system inset, written by the insets stream below and read when navigating to
	 * restaurant details.
	 */
	private var systemWindowInsetTop = 0

	private val vm: SearchViewModel by viewModel()

	/**
	 * Resolved on first access and then reused for the life of this fragment instance.
	 */
	private val homeFragment: HomeFragment by lazy { findHomeFragment() }
	private val headerFragment by lazy { childFragmentManager.findFragmentById(R.id.headerFragment) as HeaderFragment }
	/**
	 * A getter with no caching, so the child fragment is looked up again on every access, unlike
	 * the lazy header lookup above.
	 */
	private val filterButtonFragment get() = childFragmentManager.findFragmentById(R.id.filterButton) as FilterButtonFragment

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The binding component gets the view's lifecycle, not the fragment's.
		binding = DataBindingUtil.inflate<FragmentSearchBinding>(layoutInflater, R.layout.fragment_search, container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle))
		binding.vm = vm
		val adapter = SearchAdapter(vm)
		binding.swipeRefreshLayout.setColorSchemeResources(R.color.primaryRed)
		disposables += vm.loaderTopMargin.subscribe {
			// The spinner moves from the given margin to 16 dp below it, for example from 100 px
			// to 100 px plus 16 dp.
			binding.swipeRefreshLayout.setProgressViewOffset(true, it, it + SWIPE_OFFSET.dp)
		}

		// Read here without removing it. showExternalSearchTerm at the end of this method sends
		// the value again and then clears the argument.
		val externalSearchTermOpt = arguments?.getString("DEEP_LINK_SEARCH").toOption()
		vm.externalSearchTerm.accept(externalSearchTermOpt)

		headerFragment.view?.let {
			ViewCompat.setElevation(it, 0f)
		}

		// A missing insets value becomes 0. It is cached before being forwarded, so a navigation
		// event that arrives later sees the latest value.
		disposables += binding.container.windowInsets()
				.map { insets -> insets.map { it.systemWindowInsetTop }.getOrElse { 0 } }
				.doOnNext { systemWindowInsetTop = it }
				.subscribe(vm.statusBarHeightChanged)

		// The divider is drawn only for positions above 0, so the first item has none.
		val drawable = ConditionalItemDecoration(context!!, R.drawable.line_divider) { position ->
			return@ConditionalItemDecoration position > 0
		}
		val snapHelper = SearchSnapHelper()
		snapHelper.attachToRecyclerView(binding.recyclerView)
		binding.recyclerView.addItemDecoration(drawable)
		binding.recyclerView.adapter = adapter
		// Sends the absolute offset on each scroll event rather than the per-event delta.
		disposables += this.scrollOffsetChanges(binding.recyclerView)
				.subscribe(vm.scrollYChanged)
		// True only while the user is dragging. Settling and idle both map to false.
		disposables += binding.recyclerView.scrollStateChanges()
				.map { it == SCROLL_STATE_DRAGGING }
				.subscribe(vm.listBeingDragged)
		disposables += headerFragment.openDropDown
				.subscribe { homeFragment.showOrderParam() }

		// skipInitialValue stops the field's current state at subscription time from being
		// reported as a change.
		disposables += binding.searchEditText.focusChanges()
				.skipInitialValue()
				.subscribe(vm.searchFocused)
		disposables += binding.searchEditText.textChanges()
				.skipInitialValue()
				.map { it.toString() }
				.subscribe(vm.searchQueryChanged)
		// The predicate marks only DONE as handled, and the filter drops any other action before
		// it reaches the view model.
		disposables += binding.searchEditText.editorActions { it == EditorInfo.IME_ACTION_DONE }
				.filter { it == EditorInfo.IME_ACTION_DONE }
				.map { Unit }
				.subscribe(vm.searchActionDone)
		disposables += vm.searchStubs.subscribe {
			adapter.submitList(it)
		}
		// View model destinations and the header's account request are combined into one
		// navigation stream. Any other header navigation is filtered out.
		disposables += Observable.merge(
				vm.navigateTo.map { destination ->
					when (destination) {
						is SearchNavigation.FilterDialog -> HomeFragmentDirections.restaurantListToSortDialog()
						is SearchNavigation.RestaurantDetails -> HomeFragmentDirections.restaurantListToDetails(destination.restaurant).setWindowInsetTop(systemWindowInsetTop)
						is SearchNavigation.CuisineDetails -> HomeFragmentDirections.restaurantListToCuisine(CuisineParams(RestaurantSearch(destination.cuisineName, RestaurantSearchType.CUISINE), false))
					}
				},
				headerFragment.navigateTo.filter { it is HeaderNavigation.YourAccount }.map { HomeFragmentDirections.restaurantListToYourAccount(YourAccountParams(false)) }
		).subscribe { action ->
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// Shares the home fragment's bottom navigation and cart button with the next
				// screen under fixed transition names.
				val extras = FragmentNavigator.Extras.Builder().apply {
					addSharedElement(homeFragment.bottomNavigation, "bottom_navigation")
					addSharedElement(homeFragment.cartButtonContainer, "cart_button")
				}.build()
				safeNavigate(action, extras)
			} else {
				safeNavigate(action)
			}
		}

		disposables += vm.hideKeyboard.subscribe { hideKeyboard() }

		// These calls require the filter button child fragment to be attached at this point, or
		// the cast in the getter fails.
		disposables += vm.scrollWithOffset.subscribe(filterButtonFragment.scrollWithOffset)
		disposables += filterButtonFragment.filterButtonClicked.subscribe(vm.filterButtonClicked)
		disposables += vm.bottomPadding.subscribe(filterButtonFragment.filterButtonPadding)
		disposables += vm.filterButtonVisible.subscribe(filterButtonFragment.filterButtonVisibility)
		disposables += vm.scrollToTop.subscribe { scrollToTop(DEFAULT_SCROLL_DELAY) }

		disposables += vm.removeSearchFocus.subscribe {
			binding.searchEditText.clearFocus()
			hideKeyboard()
		}

		disposables += vm.requestSearchFocus.subscribe {
			binding.searchEditText.requestFocus()
			showKeyboard()
		}

		disposables += homeFragment.getCartButton().isComponentVisibleObservable.subscribe(vm.cartButtonVisible)
		// Only the bottom padding changes. The other three sides keep their current values.
		disposables += vm.bottomPadding.subscribe {
			binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, it)
		}

		disposables += vm.collapseHeader.subscribe(headerFragment.collapse)
		disposables += vm.expandHeader.subscribe(headerFragment.expand)

		// Runs after all subscriptions exist and clears the argument, so later calls find nothing
		// to send.
		showExternalSearchTerm()

		return binding.root
	}

	/**
	 * Only when the fragment becomes visible and a binding exists does it forward a term that has
	 * been placed in the arguments since.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
			bindingOpt.filter { !hidden }.ifPresent {
				showExternalSearchTerm()
			}
	}

	private fun showExternalSearchTerm() {
		vm.externalSearchTerm.accept(arguments?.getString("DEEP_LINK_SEARCH").toOption())
		arguments?.remove("DEEP_LINK_SEARCH")
	}

	/**
	 * Scrolls to the first item, starting after the given delay.
	 */
	override fun scrollToTop(delay: Long) = binding.recyclerView.fastSmoothScrollToPosition(0, delay)

	override fun onBackPressed(): Boolean = vm.backPressed()

	/**
	 * Emits computeVerticalScrollOffset, which is the total distance from the top, each time the
	 * list scrolls.
	 */
	private fun scrollOffsetChanges(recyclerView: RecyclerView): Observable<Int> {
		return recyclerView.scrollEvents().map {
			recyclerView.computeVerticalScrollOffset()
		}
	}

	val isSearching: Observable<Boolean>
		get() = vm.isSearching

	fun hideSearchBar() = vm.hideSearchBar()

	companion object {
		// Delay in milliseconds for scroll-to-top requests from the view model. SWIPE_OFFSET is
		// converted to dp for the refresh spinner's travel.
		const val DEFAULT_SCROLL_DELAY = 100L
		const val SWIPE_OFFSET = 16
	}

}
