/*
 * Drives a sub item menu screen by reloading its option data and publishing the results to flows
 * the screen observes. Reloads are requested through updateData, which queues a flag in a channel;
 * menu action events from the data manager and add-to-cart clicks both feed it. Each queued flag
 * is turned, one at a time, into a mapped screen summary whose adapter items, categories and save
 * button state are published. An add-to-cart reload with no error target also raises the
 * navigate-up event, while scroll and tab selection keep the list position and the selected tab in
 * step.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.subitem.viewModel

import ca.lorsazo.customer.concrete.menuItem.extensions.onScrolled
import ca.lorsazo.customer.concrete.menuItem.extensions.scrollOnTabSelected
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.menu.manager.IMenuDataManager
import ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper.ItemSummaryMenuItemDto
import ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper.ItemSummaryMenuItemDtoMapper
import ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel.IMenuItemCategoriesViewModel
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuCategories
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenSummary
import ca.lorsazo.customer.concrete.menuItem.ui.model.SubItemScreenArguments
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SaveButtonState
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class SubItemViewModel(
    private val args: SubItemScreenArguments,
    private val subItemMapper: ItemSummaryMenuItemDtoMapper,
    private val dataManager: IMenuDataManager
) : ISubItemViewModel() {

    private val flowState = args.flowState
    override val navigateUp = MutableStateFlow(Event(false))
    override val menuOptionsFlow = MutableStatefulFlow<List<MenuItemsAdapter>>()
    override val menuSubOptionNameFlow = MutableSharedFlow<String?>()
    override val selectedTab = MutableSharedFlow<Pair<Int, Boolean>>()
    override val selectedItemPosition = MutableSharedFlow<Int>()
    override val categoriesFlow = MutableStateFlow<MenuCategories?>(null)
    /**
     * Replays the last state to new collectors with no extra buffer; DROP_OLDEST means emit never
     * suspends, so a late subscriber still sees the current button state.
     */
    override val saveButtonStateFlow =
        MutableSharedFlow<Pair<Boolean, SaveButtonState>>(
            1,
            0,
            BufferOverflow.DROP_OLDEST
        )

    // Every value sent here triggers a reload of the sub item's menu data
    private val eventChannel = Channel<Boolean>(Channel.BUFFERED)

    init {

        viewModelScope.launch {
            // Every menu action event from the data manager queues a reload flagged as not coming
            // from the add-to-cart button; collectLatest only cancels the enqueue, not a running
            // reload.
            dataManager.menuItemActionEvents.collectLatest {
                updateData(false)
            }
        }

        // flatMapConcat handles queued reload requests strictly in arrival order, so a slower
        // reload cannot publish after a newer one.
        eventChannel.receiveAsFlow()
            .flatMapConcat { getMenuAdapterItems(it) }
            .onEach { (menuScreenSummary, calledFromAddCartButtonClick) ->
                val item = menuScreenSummary ?: return@onEach
                menuOptionsFlow.emitSuccess(item.adapterItems)
                updateSaveCartButton(item, calledFromAddCartButtonClick)
                categoriesFlow.value = item.categories
                // Leaves the screen only after an add-to-cart reload whose save button state names
                // no field to scroll to; with an error target the screen stays open.
                if (calledFromAddCartButtonClick && item.saveButtonState.scrollToOnError.isNullOrEmpty()) {
                    navigateUp.value = Event(true)
                }
            }.launchIn(viewModelScope)
    }

    private suspend fun getMenuAdapterItems(calledFromAddCartButtonClick: Boolean): Flow<Pair<MenuScreenSummary?, Boolean>> =
        flow {
            // Both lookups must return non-null for anything to be emitted; the first result and
            // the option found by args.optionId are mapped together, and the option name is pushed
            // before the mapped summary.
            dataManager.getSubOption("", "")?.let {
                dataManager.getSubOption(optionId = args.optionId)?.let { options ->
                    menuSubOptionNameFlow.emit(options.name)
                    // The mapper also receives the shared addToCartClicked flag, which
                    // onAddToCartClicked sets before queuing its reload.
                    subItemMapper.transform(ItemSummaryMenuItemDto(it, options, flowState), IMenuItemCategoriesViewModel.addToCartClicked,
                                            nestingLevel = args.nestingLevel).let {
                        emit(Pair(it, calledFromAddCartButtonClick))
                    }
                }
            }
        }

    private suspend fun updateSaveCartButton(
        menuScreenSummary: MenuScreenSummary,
        calledFromAddCartButtonClick: Boolean
    ) {
        saveButtonStateFlow.emit(Pair(calledFromAddCartButtonClick, menuScreenSummary.saveButtonState))
    }

    override fun onAddToCartClicked() {
        // The shared flag is set before the reload is queued so the mapping in getMenuAdapterItems
        // sees it.
        IMenuItemCategoriesViewModel.addToCartClicked = true
        viewModelScope.launch(Dispatchers.IO) { updateData(true) }
    }

    /**
     * Each call starts a new collector; the category id at the scrolled position is turned into a
     * tab index, 0 when there are no tabs, and emitted with true.
     */
    override fun onScroll(position: Int) {
        viewModelScope.launch {
            menuOptionsFlow.onScrolled(position).collectLatest {
                if (it == null) return@collectLatest
                categoriesFlow.value?.apply {
                    // indexOfFirst yields -1 when no tab matches the category id, and that value
                    // is emitted unchanged.
                    val index = tabs?.indexOfFirst { tab -> tab.first == it } ?: 0
                    selectedTab.emit(Pair(index, true))
                }
            }
        }
    }

    override fun onTabSelected(categoryId: String) {
        viewModelScope.launch {
            menuOptionsFlow.scrollOnTabSelected(categoryId).collectLatest {
                // Forwards the list position found for the selected category so the screen can
                // scroll to it.
                selectedItemPosition.emit(it)
            }
        }
    }

    override suspend fun updateData(calledFromAddCartButtonClick: Boolean) {
        // Suspends only when the buffered channel is full; the flag travels to the reload pipeline
        // started in init.
        eventChannel.send(calledFromAddCartButtonClick)
    }
}
