/*
 * Shows one nested level of a menu item's sub-options as a list with sticky headers, a category
 * tab strip that follows scrolling, and an add-to-cart button. A view model built from the
 * navigation arguments publishes the title, list state, categories, selected tab, save-button
 * state and navigate-up events as flows. The fragment collects these flows and hands most of the
 * rendering to a MenuScreenStateHandler. The updateViewState flag is shared by the list refresh,
 * the tab collector and the error-scroll callback, so list updates do not move the tab strip.
 * Tapping a sub item opens this same screen one nesting level deeper.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.subitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.concrete.menuItem.extensions.setScrollFlagForItems
import ca.lorsazo.customer.concrete.menuItem.ui.interactors.OnAdapterItemClickListener
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MainItemAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.menu.stateHandler.IMenuScreenStateHandler
import ca.lorsazo.customer.concrete.menuItem.ui.menu.stateHandler.MenuScreenStateHandler
import ca.lorsazo.customer.concrete.menuItem.ui.model.SubItemScreenArguments
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SaveButtonState
import ca.lorsazo.customer.concrete.menuItem.ui.subitem.viewModel.ISubItemViewModel
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.getFirstCompletelyVisiblePosition
import ca.lorsazo.customer.core_android.extensions.getLastCompletelyVisiblePosition
import ca.lorsazo.customer.core_android.extensions.isSystemInDarkMode
import ca.lorsazo.customer.core_android.extensions.resetScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.menu.item.concrete.databinding.FragmentSubItemBinding
import ca.lorsazo.customer.performance.logger.PerformanceLogger
import ca.lorsazo.customer.performance.traces.StepThreeTraces
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.pie.tab.TabbedListMediator
import ca.lorsazo.customer.uikit.widgets.StickyHeaderItemDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SubItemFragment : Fragment() , OnAdapterItemClickListener{

    /**
     * Inflates through a clone of the activity inflater wrapped in Theme_CustomerApp, so the views
     * take that theme whatever the activity uses. onCreateView returns this root and ignores the
     * inflater it is given.
     */
    private val binding: FragmentSubItemBinding by viewBindingFragment {
        FragmentSubItemBinding.inflate(
            requireActivity().layoutInflater.cloneInContext(
                ContextThemeWrapper(
                    activity,
                    R.style.Theme_CustomerApp
                )
            )
        )
    }

    private val performanceLogger: PerformanceLogger by inject()

    /**
     * The view model is keyed on the screen arguments, so every nested instance of this screen
     * gets its own options.
     */
    private val viewModel: ISubItemViewModel by viewModel { parametersOf(args.subItemScreenArguments) }

    private lateinit var menuScreenStateHandler: IMenuScreenStateHandler

    /**
     * True while handleListState is submitting and refreshing the list. While it is true,
     * selectedTab emissions leave the tab strip where it is.
     */
    private var updateViewState: Boolean = false

    /**
     * The same instance feeds the RecyclerView and the sticky header decoration. Its listener is
     * set to this fragment in onViewCreated.
     */
    val adapter: MainItemAdapter by inject()

    /**
     * Assigned in setUpView. The collectors that read it sit inside repeatOnLifecycle(RESUMED), so
     * they only start after onViewCreated has finished and this is set.
     */
    private lateinit var tabbedListMediator: TabbedListMediator

    private val args: SubItemFragmentArgs by navArgs()

    private fun handleData() {
        setToolbarTitle()
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {

                launch {
                    viewModel.navigateUp.collect {
                        // Navigates up only when the event yields non-null content that is true.
                        it.getContentIfNotHandled()?.let { shouldNavigateUp ->
                            if (shouldNavigateUp) {
                                this@SubItemFragment.findNavController()
                                    .navigateUp()
                            }
                        }
                    }
                }

                launch {
                    binding.fragmentSubMenuTabContainer.categoryTab.tabSelected.collect {
                        viewModel.onTabSelected(it)
                    }
                }

                launch {
                    viewModel.menuOptionsFlow.collect { listState ->
                        handleListState(listState)
                    }
                }

                launch {
                    // Null category lists are skipped. Otherwise the handler rebuilds the tabs and
                    // wires them to the mediator.
                    viewModel.categoriesFlow.collect {  categories ->
                         categories?.let {
                             menuScreenStateHandler.updateCategories(
                                 categories = it,
                                 categoryTab = binding.fragmentSubMenuTabContainer.categoryTab,
                                 container = binding.fragmentSubMenuTabContainer.tabContainer,
                                 tabbedListMediator = tabbedListMediator
                             )
                         }
                    }
                }

                launch {
                    // Only the first element of the pair is used. distinctUntilChanged drops
                    // repeated pairs, so the strip is not updated twice for the same position.
                    viewModel.selectedTab.distinctUntilChanged().collect { selectedTab ->
                        val firstVisibleItem = selectedTab.first
                        // if we're handling a recycler view item change event, we don't want to change the tab
                        if (!updateViewState) {
                            binding.fragmentSubMenuTabContainer.categoryTab.updateTabOnScroll(
                                selectedTab = firstVisibleItem
                            )
                        }
                    }
                }

                launch {
                    viewModel.saveButtonStateFlow.collect {
                        // The first value says whether to scroll to the next error, and the second
                        // is the button state.
                        handleSaveButtonState(it.first, it.second)
                    }
                }
            }
        }
    }

    /**
     * Non-success states skip the submit, but they still run the delayed refresh below.
     */
    private suspend fun handleListState(listState: State<List<MenuItemsAdapter>>) {
        updateViewState = true
        if (listState is State.Success) {
            setScrollFlagForItems(listState.data)
            // toList() hands the adapter a new list instance rather than the view model's own
            // list.
            adapter.submitList(listState.data.toList())
            menuScreenStateHandler.updateMediatorWithNewIndices(tabbedListMediator, listState.data)
        }

        // Refresh the completely visible items after a short delay
        delay(200)
        with(binding.fragmentSubItemRecyclerView) {
            val firstCompletelyVisiblePosition = this.getFirstCompletelyVisiblePosition()
            val lastCompletelyVisiblePosition = this.getLastCompletelyVisiblePosition()
            if (firstCompletelyVisiblePosition != RecyclerView.NO_POSITION ||
                lastCompletelyVisiblePosition != RecyclerView.NO_POSITION
            ) {
                this.adapter?.notifyItemRangeChanged(
                    firstCompletelyVisiblePosition,
                    lastCompletelyVisiblePosition - firstCompletelyVisiblePosition + 1,
                )
            }
        }
        updateViewState = false
    }

    /**
     * The button is rebuilt on every emission, and its click goes to onAddToCartClicked. The
     * error-scroll step runs only when the first pair value asks for it.
     */
    private fun handleSaveButtonState(shouldScrollToNextError: Boolean, state: SaveButtonState) {
        menuScreenStateHandler.setUpAddToCartButton(
            state = state,
            context = requireContext(),
            menuBottomButton = binding.menuSubItemButtonContainer.menuBottomButton,
            isOnNestedScreen = true
        ) {
            viewModel.onAddToCartClicked()
        }
        if (!shouldScrollToNextError) {
            return
        }
        menuScreenStateHandler.handleSaveButtonState(
            state = state,
            context = requireContext(),
            recyclerView = binding.fragmentSubItemRecyclerView
        ) { option ->
            updateViewState = false
            // A null option does nothing. An empty list skips the scroll but still rebinds
            // everything. Otherwise the first index is passed to the view model's onScroll.
            option?.let {
                val disabledIndex = it.firstOrNull()
                disabledIndex?.let { index ->
                    viewModel.onScroll(index)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setToolbarTitle() {
        // This collector is not tied to RESUMED, so the title keeps updating until the view
        // lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.menuSubOptionNameFlow.collect { name ->
                binding.fragmentSubItemToolbar.title = name
            }
        }
    }

    private fun setUpView() {
        // Pops this screen's back-stack entry, which returns to the previous nesting level.
        binding.fragmentSubItemToolbar.setNavigationOnClickListener {
            this.findNavController().popBackStack()
        }
        binding.fragmentSubItemRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // With no animator, the range rebinds in handleListState and the full rebind after an
            // error scroll update without change animations.
            itemAnimator = null
            val stickyItemDecoration = StickyHeaderItemDecoration(this@SubItemFragment.adapter)
            addItemDecoration(stickyItemDecoration)
            adapter = this@SubItemFragment.adapter
            // Links the list and the category tab so that scrolling and tab selection follow each
            // other. The extra callback is empty.
            tabbedListMediator = TabbedListMediator(
                tabbedListRecyclerView = this,
                tabbedListHeader = binding.fragmentSubMenuTabContainer.categoryTab,
                {

                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Undoes setScrollableWindow(true) from onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetScrollableWindow()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the data each time the screen resumes, including when returning from a deeper
        // nesting level. The false flag marks the call as not coming from the add-to-cart button.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateData(calledFromAddCartButtonClick = false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The timer covers only this synchronous setup, not the data arriving later through the
        // flows.
        performanceLogger.startTimer(StepThreeTraces.OPEN_MENU_ITEM_SUBOPTIONS.value)
        setStatusBarLight(!requireContext().isSystemInDarkMode())
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        setScrollableWindow(true)
        // Routes adapter clicks to onSubItemClicked.
        adapter.listener = this
        // Must be created before handleData, because the collectors started there use it.
        menuScreenStateHandler = MenuScreenStateHandler()
        handleData()
        setUpView()
        performanceLogger.stopTimer(StepThreeTraces.OPEN_MENU_ITEM_SUBOPTIONS.value)
    }

    /**
     * Reuses the current flowState and increments nestingLevel, for example from 1 to 2. The !!
     * throws if the screen was opened without arguments.
     */
    override fun onSubItemClicked(optionId: String) {
        this.findNavController().navigate(
            SubItemFragmentDirections.actionSubItemFragmentSelf(
                SubItemScreenArguments(
                    optionId = optionId,
                    flowState = args.subItemScreenArguments!!.flowState,
                    nestingLevel = args.subItemScreenArguments!!.nestingLevel + 1
                )
            )
        )
    }

    override fun onSpecialInstructionClick(hasFocus: Boolean) {

    }

}
