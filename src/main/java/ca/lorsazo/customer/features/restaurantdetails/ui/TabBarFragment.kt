/*
 * Builds and drives the restaurant-details tab bar from its view model. Tab items and the selected
 * index come from the view model; user tab clicks go back to it by position. Host scroll and
 * restaurant updates enter through the ITabBarComponent consumers and are forwarded to the view
 * model, while tab-strip scroll states leave through a relay. When menu categories arrive, the
 * shared menu view model receives the menu, and its category selections pick the tab whose tag
 * matches.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.view.restaurantdetails.TabStubs
import android.os.Bundle
import arrow.core.toOption
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.components.views.CustomTabLayout
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.core_android.extensions.findTabByTag
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.reactive.flatten
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailSearchTabBarBinding
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabBarFragment :
    DisposableBindingFragment<FragmentRestaurantDetailSearchTabBarBinding>(R.layout.fragment_restaurant_detail_search_tab_bar),
    ITabBarComponent {
    private val vm: SearchTabBarViewModel by viewModel()
    private val restaurantMenuVM: RestaurantMenuViewModel by sharedViewModel()
    private val scheduler: Scheduler by inject(Names.androidMain)

    /**
     * The relay lets tabScrollState exist before the binding does; it is fed from the tab layout's
     * scroll stream in onViewCreated.
     */
    private val tabScrollRelay = PublishRelay.create<CustomTabLayout.ScrollState>()
    /**
     * Only selections are forwarded; vm.tabClicked gets the zero-based tab position.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            (vm.tabClicked as Consumer<Int>).accept(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    override val scrollUpdated: Consumer<RestaurantDetailRow.GroupHeaderRow> =
        Consumer { (vm.scrollUpdated as Consumer<RestaurantDetailRow.GroupHeaderRow>).accept(it) }
    override val restaurantsUpdated: Consumer<RestaurantWithMenu> =
        Consumer { (vm.restaurantsUpdated as Consumer<RestaurantWithMenu>).accept(it) }
    /**
     * Scroll states reach subscribers on the injected main scheduler.
     */
    override val tabScrollState: Observable<CustomTabLayout.ScrollState> =
        tabScrollRelay.observeOn(scheduler)
    /**
     * Read lazily, so the view model is only touched on first access.
     */
    override val tabSelected: Observable<TabStubs> by lazy { vm.tabSelected }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val view = requireView()
        // The !! throws if the layout view has no data binding.
        binding = DataBindingUtil.bind(view, DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        binding.vm = vm

        disposables += vm.tabBarOptions
            .subscribe { items ->
                binding.sortTabs.run {
                    // Listeners are cleared first so rebuilding tabs is not reported as clicks;
                    // the first addTab auto-selects its tab before the listener is attached.
                    clearOnTabSelectedListeners()
                    removeAllTabs()
                    for (item in items) {
                        newTab().run {
                            // Category lookups below search tabs by this tag, so it must equal the
                            // category id.
                            this.tag = item.id
                            val desc = item.name
                            text = desc
                            binding.sortTabs.addTab(this)
                            binding.sortTabs.addOnTabSelectedListener(tabListener)
                        }
                    }
                }
            }

        disposables += binding.sortTabs.scrollStateChange
            .subscribe(tabScrollRelay)

        disposables += vm.selectedTabUpdated
            .subscribe { newSelectedTab ->
                binding.sortTabs.run {
                    // Skips when the tab is already selected, avoiding a redundant select.
                    if (newSelectedTab == selectedTabPosition) {
                        return@run
                    }

                    // Detach the listener so a programmatic selection is not reported as a tab click.
                    clearOnTabSelectedListeners()
                    getTabAt(newSelectedTab)?.select()
                    addOnTabSelectedListener(tabListener)
                }
            }

        // Created once per view and reused for every menu emission below.
        val restaurantMenuFragment = RestaurantMenuFragment()
        disposables += vm.showMenuCategories
            .switchMap { menu ->
                childFragmentManager.commit(allowStateLoss = true) {
                    add(restaurantMenuFragment, "RestaurantMenuFragment")
                }
                restaurantMenuVM.menuDidLoad.accept(menu)
                // switchMap drops category selections from the previous menu once a new menu
                // arrives.
                restaurantMenuVM.selectCategory
            }
            .map { binding.sortTabs.findTabByTag(it).toOption() }
            .flatten()
            .subscribe { binding.sortTabs.selectTab(it) }

        disposables += vm.updateMenuCategories
            .switchMap { menu ->
                restaurantMenuVM.menuDidLoad.accept(menu)
                // Same flow as above, but without attaching the menu fragment again.
                restaurantMenuVM.selectCategory
            }
            .map { binding.sortTabs.findTabByTag(it).toOption() }
            .flatten()
            .subscribe { binding.sortTabs.selectTab(it) }
    }
}
