/*
 * Shows one partner's grocery menu: a collapsible MotionLayout header, a search toolbar, and a
 * RecyclerView that switches between a linear categorized list and a product grid. The view model
 * drives it through flows. The screen-state flow feeds onSuccess, which rebuilds the adapter,
 * decoration and layout manager, submits the list and then scrolls to a saved position. Other
 * flows drive the favourites button, cart button, cart warnings, and the free-item and age-gate
 * sheets. Browsing depth is kept by the view model as a current screen key (ROOT, BRANCH, LEAF,
 * SEARCHING, ERROR), which back presses and retries read. onPause stores the header progress and
 * scroll position so they can be restored when the view is rebuilt.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.Either
import ca.lorsazo.customer.cart.api.domain.usecase.ICartWarningManager
import ca.lorsazo.customer.cart.sharedui.ui.setupHandlerForCartErrors
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.debounceClick
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.core_android.extensions.isSystemInDarkMode
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.favourites.api.ui.FavouritesState
import ca.lorsazo.customer.favourites.concrete.databinding.ViewFavouritesToastBinding
import ca.lorsazo.customer.helpers.repeatOnLifecycle
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.core_android.extensions.nearlyEquals
import ca.lorsazo.customer.menu.groceries.api.navigation.GroceriesItemParams
import ca.lorsazo.customer.menu.groceries.api.navigation.GroceriesMenuParams
import ca.lorsazo.customer.menu.groceries.concrete.R
import ca.lorsazo.customer.menu.groceries.concrete.analytics.IGroceriesAnalyticsDelegate
import ca.lorsazo.customer.menu.groceries.concrete.databinding.FragmentGroceriesMenuBinding
import ca.lorsazo.customer.menu.groceries.concrete.extensions.getErrorMessage
import ca.lorsazo.customer.menu.groceries.concrete.extensions.toGroceriesErrorState
import ca.lorsazo.customer.menu.groceries.concrete.navigation.IGroceriesMenuNavigator
import ca.lorsazo.customer.menu.groceries.concrete.orderManager.IGroceriesOrderManagerDelegate
import ca.lorsazo.customer.menu.groceries.concrete.ui.categories.ViewAllCategoriesTitle
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.GroceriesErrorState
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.GroceriesScreenState
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.GroceriesAdapterGridLayoutManager
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.GroceriesListAdapter
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesBottomSpacer
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesCategorizedListItem
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesStep3Item
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.itemdecoration.Margins
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.itemdecoration.RecyclerListItemDecorator
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.toolbar.MenuToolbarCallbacks
import ca.lorsazo.customer.menu.groceries.concrete.view.IViewAllCategoriesViewModel
import ca.lorsazo.customer.menu.groceries.concrete.view.ViewAllCategoriesClickSource
import ca.lorsazo.customer.navigation.NavigationResult
import ca.lorsazo.customer.performance.logger.PerformanceLogger
import ca.lorsazo.customer.performance.traces.StepThreeTraces
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.hideKeyboard
import ca.lorsazo.customer.webview.ui.WebViewBottomSheet
import ca.lorsazo.customer.webview.webclient.IOnWebViewBottomSheetPageCompletion
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerAnalyticsInfo
import ca.lorsazo.customer.menu.groceries.api.navigation.PartnerInformationParams
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.menu.groceries.concrete.extensions.toList
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ca.lorsazo.customer.core_android.R as CoreAndroidR
import ca.lorsazo.customer.favourites.concrete.R as FavouritesR
import ca.lorsazo.customer.menu.core.R as MenuCoreR
import ca.lorsazo.customer.uikit.R as UikitR

/**
 * Receives navigation results, which go to the navigator, and web sheet completion callbacks,
 * where an error closes the sheet and leaves the menu.
 */
internal class GroceriesMenuFragment : Fragment(), NavigationResult,
    IOnWebViewBottomSheetPageCompletion {

    /**
     * Times view setup in onViewCreated under the open-partner-menu trace.
     */
    private val performanceLogger: PerformanceLogger by inject()

    /**
     * Installs the header listener and restores the saved header progress once the container is
     * attached. doOnAttach runs the block immediately if the view is already attached, otherwise
     * on attach.
     */
    private fun setupMotionLayout() {
        with(binding) {
            container.doOnAttach {
                container.setTransitionListener(object : MotionLayout.TransitionListener {
                    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

                    override fun onTransitionChange(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        endId: Int,
                        progress: Float
                    ) {
                        // The toolbar animation follows the header frame by frame, so a partial
                        // swipe shows a partial toolbar state.
                        groceriesMenuToolbar.updateAnimationProgress(progress)
                    }

                    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                        // The categories button is re-evaluated only when a transition settles,
                        // not on every intermediate frame.
                        updateSearchbarOnMotionProgressChange()
                    }

                    override fun onTransitionTrigger(
                        motionLayout: MotionLayout?,
                        triggerId: Int,
                        positive: Boolean,
                        progress: Float
                    ) {}
                })
                // Restores the progress saved by onPause. On a first view this is MOTION_START
                // (expanded header). The toolbar is set to match, because setting progress
                // directly may not pass through onTransitionChange.
                container.progress = motionLayoutProgress
                groceriesMenuToolbar.updateAnimationProgress(motionLayoutProgress)
            }
        }
    }

    private val analyticsDelegate: IGroceriesAnalyticsDelegate by inject()
    private val orderManagerDelegate: IGroceriesOrderManagerDelegate by inject()
    private val cartWarnings: ICartWarningManager by inject()

    /**
     * Activity-scoped, so it is shared with the categories screen. That screen emits the
     * categoryClickedEvent observed in onViewCreated and receives breadcrumbs and categories from
     * setBottomSheetCategories.
     */
    private val viewAllCategoriesViewModel by sharedViewModel<IViewAllCategoriesViewModel>()
    /**
     * Built lazily on first access, which is onCreate. By then the fragment is attached, so args
     * and getString work. The partner arguments and every format string the view model needs are
     * resolved here and passed in as parameters.
     */
    private val viewModel: IGroceriesMenuViewModel by viewModel {
        parametersOf(
            GroceriesViewModelArgs(
                args.groceriesMenuArgs.partnerId,
                args.groceriesMenuArgs.isFavourite,
                args.groceriesMenuArgs.isTopPlacement,
                GroceriesMenuStringFormatters(
                    getString(R.string.groceries_menu_categories_view_count),
                    getString(R.string.groceries_searching_list_title),
                    getString(R.string.groceries_searching_list_title_plural),
                    getString(CoreAndroidR.string.time_formatter),
                    getString(R.string.restaurant_info_delivery_time),
                    getString(R.string.restaurant_info_rfo),
                    Triple(
                        getString(MenuCoreR.string.rfo_message_part_1),
                        getString(MenuCoreR.string.rfo_message_part_2),
                        getString(MenuCoreR.string.rfo_message_part_3)
                    ),
                    getString(R.string.restaurant_info_delivery_fee_with_discount),
                    getString(R.string.restaurant_info_delivery_fee)
                )
            )
        )
    }
    /**
     * Inflated through the fragment's layoutInflater; onCreateView returns its root, so all view
     * lookups go through this binding.
     */
    private val binding by viewBindingFragment { FragmentGroceriesMenuBinding.inflate(layoutInflater) }
    private val args:GroceriesMenuFragmentArgs by navArgs()
    /**
     * Replaced every time the layout switches between linear and grid. setupRecyclerView assigns
     * it first, so onSuccess's Error branch can submit to it before any layout switch.
     */
    private lateinit var adapter: GroceriesListAdapter
    private var webViewBottomSheet: WebViewBottomSheet? = null
    /**
     * Tells saveCurrentPosition which layout manager type is installed. It is set by
     * handleLinearLayoutViewState and handleGridLayoutViewState.
     */
    private var isLinearLayoutRecyclerView: Boolean = true
    private var menuRecyclerViewAdapterScrollPosition = 0
    /**
     * Header progress in the range MOTION_START..MOTION_END. It is written in onPause and applied
     * again in setupMotionLayout when the view is recreated.
     */
    private var motionLayoutProgress = MOTION_START
    /**
     * Ensures the partner-menu-opened analytics event goes out only once per fragment instance,
     * even though onSuccess runs for every screen change.
     */
    private var viewMenuEventSent: Boolean = false
    /**
     * Shared with the cart error handler through the two lambdas below, so it can tell whether a
     * dialog is already on screen and record when one opens or closes.
     */
    private var showingDialog = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Always enabled. Registered with this fragment as lifecycle owner, so it only intercepts
        // back presses while the fragment is at least started and is removed when the fragment is
        // destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = navigateBack()
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Called by the age-gate web sheet. The sheet is dismissed first, and navigateUp is posted to
     * the main looper so it runs after this callback returns rather than during it.
     */
    override fun onError(error: String) {
        webViewBottomSheet?.dismiss()
        Handler(Looper.getMainLooper()).post { findNavController().navigateUp() }
    }

    override fun onNavigationResult(result: Bundle) {
        // Navigation results are handled entirely by the navigator delegate.
        navigationDelegate.handleNavigationResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than once per view. The resulting URL, if any, is
        // collected in setUpAgeGateModal.
        viewModel.checkIfAgeGateModalRequired(args.groceriesMenuArgs.partnerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The timer brackets the whole setup below; it stops at the end of onViewCreated.
        val traceName = StepThreeTraces.OPEN_PARTNER_MENU.value
        performanceLogger.startTimer(traceName)
        setStatusBarLight(!requireContext().isSystemInDarkMode())
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        // Fetches the screen the view model currently points at, so a recreated view reloads the
        // category level last shown instead of always the root.
        viewModel.fetchData(viewModel.getCurrentScreenKey())
        viewAllCategoriesViewModel.categoryClickedEvent.observe(
            viewLifecycleOwner
        ) { categoryClickedEvent ->
            categoryClickedEvent.getContentIfNotHandled()?.let { (categoryId, clickSource) ->
                viewModel.onCategoryClick(categoryId)
                // Analytics level is breadcrumbs.size - 1, the index of the last breadcrumb. With
                // three breadcrumbs the level is 2.
                when (clickSource) {
                    ViewAllCategoriesClickSource.CATEGORIES_LIST -> {
                        analyticsDelegate.onCategoryViewAllClickedFromCategoryList(
                            categoryId, viewModel.breadcrumbs.size - 1
                        )
                    }

                    ViewAllCategoriesClickSource.BREADCRUMBS -> {
                        analyticsDelegate.onCategoryViewAllClickedFromBreadcrumbs(
                            categoryId, viewModel.breadcrumbs.size - 1
                        )
                    }
                }
            }
        }
        // Must come before setupScreenState because it initialises the lateinit adapter. A cached
        // Error state collected right away would otherwise submit to an uninitialised adapter.
        setupRecyclerView()
        setupScreenState()
        setUpFreeItemModal()
        setUpCartButton()
        setupToolbar()
        setupMotionLayout()
        setupSwipeLayout()
        setupFavourites()
        setupInsets()
        setUpRetry()
        // The list stays hidden behind the refresh spinner until the first Success or Error state
        // arrives.
        showLoadingAndHideList()
        setUpCartOverrideError()
        setUpCartWarnings()
        setUpAgeGateModal()
        setUpCartErrors()
        performanceLogger.stopTimer(traceName)
    }

    override fun onPause() {
        super.onPause()
        // Header progress and scroll position are captured while the view still exists, so a
        // returning view can restore both.
        saveListScrollStates()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    /**
     * A null URL leaves the current header image untouched.
     */
    private fun formatToolbar(menuInformationHeaderImageUrl: String?) {
        menuInformationHeaderImageUrl?.let { imageUrl ->
            with(binding.toolbarImage) {
                // The same pattern drawable is shown while loading and when loading fails, with a
                // crossfade to the real image.
                load(imageUrl) {
                    crossfade(true)
                    placeholder(UikitR.drawable.im_pattern_placeholder)
                    error(UikitR.drawable.im_pattern_placeholder)
                }
            }
        }
    }

    private fun setupScreenState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The header collapse transition is allowed only on the ROOT screen. Deeper screens
            // and search keep the header where it is.
            viewModel.currentScreenKey.collect {
                binding.container.enableTransition(
                    R.id.transition_header,
                    it.type == GroceriesCurrentScreenType.ROOT
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Success shows the list, Loading shows the spinner, and Error shows the error panel.
            // Any other state leaves the UI unchanged.
            viewModel.screenState.collect { state ->
                when (state) {
                    is State.Success -> {
                        showListAndHideErrorUI()
                        onSuccess(state.data)
                        // Runs after onSuccess has built the list, and only feeds categories when
                        // the list is categorized.
                        setBottomSheetCategories(state)
                    }

                    is State.Loading -> showLoadingAndHideList()
                    is State.Error -> showErrorUIAndHideList(state.error.toGroceriesErrorState())
                    else -> {}
                }
            }
        }
    }

    private fun setUpFreeItemModal() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted when it starts again, so
            // no sheet is opened while the fragment is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each offer's parameters open the free item bottom sheet; null means no offer.
                viewModel.freeItemModalParamsFlow.collect {
                    it?.let { params -> navigationDelegate.displayFreeItemBottomSheet(params) }
                }
            }
        }
    }

    private fun setUpCartButton() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Enables or disables the cart button as the shared buttons-enabled flag changes; the
            // adapter receives the same use case.
            viewModel.observeGroceriesButtonsEnabled().collect {
                binding.groceriesCartButton.isEnabled = it
            }
        }
        // The cart button is tied to the fragment's lifecycle, not the view's.
        binding.groceriesCartButton.registerLifecycleOwner(lifecycle)
        binding.groceriesCartButton.linkClicks {
            navigationDelegate.cartButtonClicked(viewModel.currentPartner)
        }
    }

    private fun setUpCartOverrideError() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The warning's first value is the name of the store the cart belongs to.
            viewModel.cartStateHandler.observeOverrideWarning().collect {
                // The store name from the warning fills the dialog title.
                val title = requireContext().getString(R.string.menuV2_orderCompetition_title, it.first)

                // Continue browsing only closes the dialog. Continue to cart opens the cart for
                // the current partner.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(title)
                    .setNegativeButton(requireContext().getString(UikitR.string.rdv_continueBrowsing)) { _, _ -> }
                    .setPositiveButton(requireContext().getString(UikitR.string.order_continuetoCart)) { _, _ ->
                        navigationDelegate.cartButtonClicked(viewModel.currentPartner)
                    }
                    .show()
            }
        }
    }

    private fun setUpCartWarnings() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Identical consecutive messages show only once. Clearing the warnings after each
                // dialog lets the same message appear again later.
                cartWarnings.messages.distinctUntilChanged().collect { message ->
                    showMessageDialog(
                        message.type,
                        message.text ?: getString(UikitR.string.default_alert_unknown_error_message),
                        false
                    )
                    cartWarnings.clearWarnings()
                }
            }
        }
    }

    private fun setUpAgeGateModal() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.ageGateModalUrlFlow.collect { url ->
                    // A null value means no age confirmation is needed. The age gate page opens in
                    // a web sheet that reports back through onError; an error leaves the menu.
                    if (url != null) {
                        // Kept in a field so onError can dismiss this sheet; registering the
                        // fragment as listener routes page results back to it.
                        webViewBottomSheet = WebViewBottomSheet.newInstance(url, false, true)
                        webViewBottomSheet?.setListener(this@GroceriesMenuFragment)
                        webViewBottomSheet?.show(childFragmentManager, "WebViewBottomSheet")
                    }
                }
            }
        }
    }

    private fun setUpCartErrors() {
        // Delegates cart error dialogs to the shared handler, which reads and writes showingDialog
        // through these lambdas.
        setupHandlerForCartErrors(
            viewModel.cartStateHandler,
            isShowingDialogTrue = { showingDialog },
            isShowingDialogTracker = { showingDialog = it }
        )
    }

    private fun collapseToolbar() {
        binding.container.apply {
            // Collapses the header over 400 ms. The toolbar jumps straight to its collapsed look
            // instead of following each frame.
            setTransitionDuration(400)
            transitionToEnd()
        }
        binding.groceriesMenuToolbar.updateAnimationProgress(MOTION_END)
    }

    private fun setupToolbar() {
        // Back arrow uses the same screen-aware logic as the system back press.
        binding.backButton.debounceClick { navigateBack() }
        binding.groceriesMenuToolbar.apply {
            // The six callbacks are passed as function references. The focus callback is qualified
            // with the fragment so the reference binds to this fragment inside the toolbar's apply
            // block.
            initialize(
                MenuToolbarCallbacks(
                    ::onQueryChangeListener,
                    ::onCancelButtonListener,
                    ::onClearButtonListener,
                    ::onCategoriesButtonListener,
                    this@GroceriesMenuFragment::onFocusChangeCallback,
                    ::onSearchStatusChangeCallback
                )
            )
        }
    }

    /**
     * Leaves the fragment only from ROOT. BRANCH, LEAF and ERROR pop one level of the view model's
     * screen stack. SEARCHING cancels the search and passes navigateUp to the toolbar.
     */
    private fun navigateBack() {
        when (viewModel.getCurrentScreenKey().type) {
            GroceriesCurrentScreenType.ROOT -> findNavController().navigateUp()
            GroceriesCurrentScreenType.BRANCH,
            GroceriesCurrentScreenType.ERROR,
            GroceriesCurrentScreenType.LEAF -> viewModel.popLastState()
            GroceriesCurrentScreenType.SEARCHING ->
                binding.groceriesMenuToolbar.cancelSearch { findNavController().navigateUp() }
            else -> {}
        }
    }

    /** Shows the categories button only once the header is fully collapsed. */
    private fun updateSearchbarOnMotionProgressChange() {
        // nearlyEquals allows for float rounding in MotionLayout progress, so a settled 0.9999
        // still counts as collapsed.
        val isCategoriesButtonVisible = binding.container.progress.nearlyEquals(MOTION_END)
        binding.groceriesMenuToolbar.updateCategoriesButtonVisibility(isCategoriesButtonVisible)
    }

    /**
     * After search is cancelled, the button visibility is read from the screen that
     * refreshLastState leaves current: hidden on LEAF, shown everywhere else.
     */
    private fun onCancelButtonListener() {
        viewModel.refreshLastState()
        when (viewModel.getCurrentScreenKey().type) {
            GroceriesCurrentScreenType.LEAF -> binding.groceriesMenuToolbar.updateCategoriesButtonVisibility(false)
            else -> binding.groceriesMenuToolbar.updateCategoriesButtonVisibility(true)
        }
    }

    // Clearing the search query needs no extra handling here.
    private fun onClearButtonListener() {}

    /**
     * Focusing the search collapses the header and locks it collapsed. Losing focus unlocks it
     * again only on ROOT, the same rule setupScreenState applies.
     */
    private fun onFocusChangeCallback(hasFocus: Boolean) {
        if (hasFocus) {
            collapseToolbar()
            binding.container.enableTransition(R.id.transition_header, false)
        } else {
            if (viewModel.getCurrentScreenKey().type == GroceriesCurrentScreenType.ROOT) {
                binding.container.enableTransition(R.id.transition_header, true)
            }
        }
    }

    /**
     * Opens the categories screen for this partner; both the header button and the list's
     * categories button lead here.
     */
    private fun onCategoriesButtonListener() {
        findNavController()
            .navigate(GroceriesMenuFragmentDirections.menuToCategories(args.groceriesMenuArgs.partnerId))
    }

    /**
     * Created lazily on first use with the hosting activity as parameter.
     */
    private val navigationDelegate by inject<IGroceriesMenuNavigator> { parametersOf(activity) }

    /**
     * If the cart belongs to another partner, the user must confirm discarding it first. Cancel
     * does nothing; discard clears the cart and then opens the product.
     */
    private fun onProductClicked(product: GroceriesMenuParams) {
        if (orderManagerDelegate.changingPartner(args.groceriesMenuArgs.partnerId)) {
            // Falls back to an empty name when no current partner is known.
            val message = getString(
                R.string.override_message,
                viewModel.currentPartner?.name ?: ""
            )
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(message)
                .setNegativeButton(
                    getString(R.string.override_cancel)
                ) { _: DialogInterface, _: Int -> }
                .setPositiveButton(getString(R.string.override_discard)) { di: DialogInterface, i: Int ->
                    orderManagerDelegate.clearCart()
                    navigateToMenuItemDetails(product)
                }
                .show()
        } else {
            navigateToMenuItemDetails(product)
        }
    }

    /**
     * Passes the existing cart item (Right) only when the product is already in the cart and can
     * be instantly added. Otherwise it passes the catalogue product (Left). For example, a cart
     * item with canInstantAdd false still opens as a fresh product.
     */
    private fun navigateToMenuItemDetails(product: GroceriesMenuParams) {
        val cartItem = viewModel.getCartItemIfExists(product.id)
        val productToPass =
            if (cartItem != null && shouldUpdateItem(product)) Either.Right(cartItem) else Either.Left(
                product
            )

        // orderType must be set before any product is clicked; the !! throws otherwise.
        navigationDelegate.itemClicked(
            GroceriesItemParams(
                partnerId = args.groceriesMenuArgs.partnerId,
                orderType = viewModel.orderType!!,
                item = productToPass,
                menuShowSpecialInstructions = viewModel.enableSpecialInstructions,
                requestedTime = viewModel.customerQueryRequestedTime
            )
        )
    }

    private fun shouldUpdateItem(product: GroceriesMenuParams): Boolean = product.canInstantAdd

    /**
     * Every query change is sent to the view model, which emits the matching search results.
     */
    private fun onQueryChangeListener(query: String) {
        viewModel.emitMenuSearchItemList(query)
    }

    /**
     * Only entering search is reported here. Leaving search goes through onCancelButtonListener.
     */
    private fun onSearchStatusChangeCallback(isSearching: Boolean) {
        if (isSearching) {
            viewModel.notifySearching()
        }
    }

    /**
     * The list starts in linear layout. The pull-to-refresh gesture is turned off; the spinner is
     * only driven by the show methods.
     */
    private fun setupRecyclerView() {
        handleLinearLayoutViewState()
        binding.swipeRefresh.isRefreshing = false
        binding.swipeRefresh.isEnabled = false
        // Any focus change on the list hides the keyboard, which closes it when the user moves
        // from search into the results.
        binding.recyclerView.setOnFocusChangeListener { v, _ ->
            v.hideKeyboard()
        }
    }

    /**
     * Handles each Success state: header image, categories button, layout type, list contents and
     * scroll restore, then one-time analytics.
     */
    private fun onSuccess(groceriesScreenState: GroceriesScreenState) {
        groceriesScreenState.menuInformationHeader?.let {
            formatToolbar(it.imageUrl)
        }

        // Each layout handler adds one decoration. Clearing first keeps exactly one decoration
        // attached, so margins never stack across screen changes.
        removeAllItemDecorations()
        when (groceriesScreenState.listViewState.groceriesScreen.type) {
            GroceriesCurrentScreenType.LEAF,
            GroceriesCurrentScreenType.ERROR -> binding.groceriesMenuToolbar.updateCategoriesButtonVisibility(
                false
            )

            GroceriesCurrentScreenType.BRANCH,
            GroceriesCurrentScreenType.ROOT -> binding.groceriesMenuToolbar.updateCategoriesButtonVisibility(
                true
            )

            // While searching, focus goes back into the search field with the query it already
            // holds, and the categories button stays hidden.
            GroceriesCurrentScreenType.SEARCHING -> {
                val query = binding.groceriesMenuToolbar.getQuery()
                binding.groceriesMenuToolbar.setSearchFocus(query)
                binding.groceriesMenuToolbar.updateCategoriesButtonVisibility(false)
            }

            else -> {}
        }

        // Categorized and product lists get a matching layout and a trailing bottom spacer item.
        // An Error list view state submits an empty list to the adapter already in place.
        val newList: List<GroceriesStep3Item> = when (groceriesScreenState.listViewState) {
            is GroceriesListViewState.CategorizedList -> {
                handleLinearLayoutViewState()
                mutableListOf<GroceriesStep3Item>().apply {
                    addAll(groceriesScreenState.groceriesList)
                    add(GroceriesBottomSpacer)
                }
            }

            is GroceriesListViewState.ProductList -> {
                handleGridLayoutViewState()
                mutableListOf<GroceriesStep3Item>().apply {
                    addAll(groceriesScreenState.groceriesList)
                    add(GroceriesBottomSpacer)
                }
            }

            is GroceriesListViewState.Error -> emptyList()
        }

        // The scroll runs in the commit callback, after the diff is applied, so the target
        // position exists. The saved position is then reset to 0, so later screens open at the top
        // unless a new position is saved.
        adapter.submitList(newList) {
            // The saved position is looked up for the screen being shown.
            binding.recyclerView.scrollToPosition(viewModel.getSavedListPosition(groceriesScreenState.listViewState.groceriesScreen))
            viewModel.setSavedListPosition(0)
        }

        // Only the first successful state sends the event; later category changes don't.
        if (!viewMenuEventSent) {
            sendViewMenuPayload(groceriesScreenState)
            viewMenuEventSent = true
        }
    }

    /**
     * Only categorized lists feed the categories sheet. Each categorized item becomes a title with
     * its id and name, and is sent together with the current breadcrumbs. Other list types leave
     * the sheet's state as it was.
     */
    private fun setBottomSheetCategories(groceryScreenState: State.Success<GroceriesScreenState>) {
        if (groceryScreenState.data.listViewState is GroceriesListViewState.CategorizedList) {
            groceryScreenState.data.groceriesList.filterIsInstance<GroceriesCategorizedListItem>()
                .map {
                    ViewAllCategoriesTitle(
                        id = it.id,
                        name = it.categoryName
                    )
                }.also { categories ->
                    val breadcrumbs = viewModel.breadcrumbs
                    viewAllCategoriesViewModel.updateState(breadcrumbs, categories)
                }
        }
    }

    /**
     * The cast must match the installed manager, which isLinearLayoutRecyclerView tracks.
     * findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is visible.
     */
    private fun saveCurrentPosition() {
        menuRecyclerViewAdapterScrollPosition = if (isLinearLayoutRecyclerView) {
            (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        } else {
            (binding.recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        }
        viewModel.setSavedListPosition(menuRecyclerViewAdapterScrollPosition)
    }

    private fun saveListScrollStates() {
        // Stores the header progress so setupMotionLayout can put it back on the next view.
        motionLayoutProgress = binding.container.progress
        saveCurrentPosition()
    }

    private fun setupFavourites() {
        with(binding) {
            // Toggles this partner's favourite; the result arrives through favouriteStatus and
            // favouritesState.
            favouriteButton.debounceClick {
                viewModel.favouritesButtonClicked(args.groceriesMenuArgs.partnerId)
            }
            // A 1000 ms debounce stops repeated taps from opening the categories screen more than
            // once.
            categoriesButton.debounceClick(1000L) {
                onCategoriesButtonListener()
                analyticsDelegate.onViewAllCategoriesIconClicked()
            }

            // Clickable and enabled are both set, so a disabled button neither reacts nor looks
            // active.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.favouriteButtonEnabled.collect {
                    binding.apply {
                        binding.favouriteButton.apply {
                            isClickable = it
                            isEnabled = it
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.favouriteButtonVisible.collect {
                    favouriteButton.toggleVisibility(it)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.favouriteStatus.collect {
                    // An unknown status (null) keeps the icon last shown.
                    it?.let { favouriteButton.setBackgroundResource(getFavouriteIconRes(it)) }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.favouritesState.collect {
                    handleFavouritesStateEvent(it)
                }
            }
        }
    }

    private fun getFavouriteIconRes(isFavourite: Boolean): Int =
        if (isFavourite) UikitR.drawable.ic_favourite_on else UikitR.drawable.ic_favourite_off

    /**
     * Shows a success or failure snackbar per favourite event; failures show the error flag.
     * Content that is null, already handled, or any other state shows nothing.
     */
    private fun handleFavouritesStateEvent(event: Event<FavouritesState>) {
        when (event.getContentIfNotHandled()) {
            FavouritesState.FAV_ADD_SUCCEEDED -> {
                showFavouritesSnackBar(
                    getString(FavouritesR.string.favourites_setFavourite_success_msg),
                    false,
                    binding.root
                )
            }

            FavouritesState.FAV_REMOVE_SUCCEEDED -> {
                showFavouritesSnackBar(
                    getString(FavouritesR.string.favourites_removeFavourite_success_msg),
                    false,
                    binding.root
                )
            }

            FavouritesState.FAV_ADD_FAILED -> {
                showFavouritesSnackBar(
                    getString(FavouritesR.string.favourites_setFavourite_failed_msg),
                    true,
                    binding.root
                )
            }

            FavouritesState.FAV_REMOVE_FAILED -> {
                showFavouritesSnackBar(
                    getString(FavouritesR.string.favourites_removeFavourite_failed_msg),
                    true,
                    binding.root
                )
            }

            else -> {}
        }
    }

    /**
     * Fits as many ideal-width items as the screen allows, drops one when margins don't fit, and
     * never goes below 2. Example: width 1080 px, ideal 300, margin 48. The first estimate is 3.
     * Then 1080 / (4×48 + 300) = 2.19, and 2 < 3 drops it to 2.
     */
    private fun getGridSpanCount(): Int {
        val deviceWidth = resources.displayMetrics.widthPixels
        val idealItemWidth = resources.getDimension(R.dimen.groceries_menu_item_ideal_width)
        val marginWidth = resources.getDimension(UikitR.dimen.marginDefault)

        // Truncates, so 1080 / 300 = 3.6 gives 3.
        var spanCount = (deviceWidth / idealItemWidth).toInt()

        // Adds one margin per gap (spanCount + 1 of them) to a single ideal width and divides the
        // screen width by the total. The result is compared with spanCount below.
        val gridItemWidth = deviceWidth / ((spanCount + 1) * marginWidth + idealItemWidth)
        if (gridItemWidth.toInt() < spanCount) {
            spanCount -= 1
        }

        // Small screens still get two columns.
        if (spanCount < 2) {
            spanCount = 2
        }

        return spanCount
    }

    /**
     * Switches to the grid. It installs a fresh adapter, a decoration that knows the span count
     * for the last row, end padding, and a grid manager that uses the adapter, presumably for span
     * sizes. List content follows in onSuccess's submitList.
     */
    private fun handleGridLayoutViewState() {
        isLinearLayoutRecyclerView = false
        // A new adapter replaces the old one, so its items are empty until onSuccess submits the
        // list.
        adapter = createAdapter()
        with(binding) {
            val gridSpanCount: Int = getGridSpanCount()

            recyclerView.adapter = adapter

            recyclerView.addItemDecoration(
                RecyclerListItemDecorator(
                    firstItemMargins = Margins(
                        start = root.context.resources.getDimension(UikitR.dimen.marginSmall)
                            .toInt(),
                        end = 0,
                        top = root.context.resources.getDimension(UikitR.dimen.marginSmall)
                            .toInt(),
                        bottom = resources.getDimension(UikitR.dimen.marginSmall).toInt(),
                    ),
                    lastItemSpanCount = gridSpanCount,
                    middleItemMargins = Margins(
                        start = root.context.resources.getDimension(UikitR.dimen.marginSmall)
                            .toInt(),
                        end = 0,
                        top = root.context.resources.getDimension(UikitR.dimen.marginSmall)
                            .toInt(),
                        bottom = resources.getDimension(UikitR.dimen.marginSmall).toInt(),
                    ),
                    lastItemMargins = Margins(
                        start = root.context.resources.getDimension(UikitR.dimen.marginSmall)
                            .toInt(),
                        end = 0,
                        top = root.context.resources.getDimension(UikitR.dimen.marginSmall)
                            .toInt(),
                        bottom = resources.getDimension(UikitR.dimen.marginSmall).toInt(),
                    )
                )
            )
            // Only the right padding is set. With the small start margin on each item, this
            // balances the grid's outer edges.
            recyclerView.setPadding(
                0,
                0,
                resources.getDimension(UikitR.dimen.marginDefault).toInt(),
                0
            )
            // Receives the same adapter instance assigned above.
            recyclerView.layoutManager = GroceriesAdapterGridLayoutManager(
                requireContext(),
                adapter, gridSpanCount
            )
        }
    }

    /**
     * Switches to the linear list with a fresh adapter and a decoration giving every item a small
     * end margin; middle and last items also get a small bottom margin.
     */
    private fun handleLinearLayoutViewState() {
        isLinearLayoutRecyclerView = true
        adapter = createAdapter()
        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                RecyclerListItemDecorator(
                    firstItemMargins = Margins(
                        start = 0,
                        end = resources.getDimension(UikitR.dimen.marginSmall).toInt(),
                        top = 0,
                        bottom = 0,
                    ),
                    middleItemMargins = Margins(
                        start = 0,
                        end = resources.getDimension(UikitR.dimen.marginSmall).toInt(),
                        top = 0,
                        bottom = resources.getDimension(UikitR.dimen.marginSmall).toInt(),
                    ),
                    lastItemMargins = Margins(
                        start = 0,
                        end = resources.getDimension(UikitR.dimen.marginSmall).toInt(),
                        top = 0,
                        bottom = resources.getDimension(UikitR.dimen.marginSmall).toInt(),
                    )
                )
            )
            // Clears the end padding the grid layout may have left.
            recyclerView.setPadding(0, 0, 0, 0)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Builds a snackbar with a custom layout. The default background is made transparent and the
     * inflated toast view is added on top. The local binding shadows the fragment's binding inside
     * this method.
     */
    private fun showFavouritesSnackBar(
        text: String,
        isError: Boolean,
        parentView: View
    ) {
        val binding = ViewFavouritesToastBinding.inflate(layoutInflater)

        Snackbar.make(parentView, text, Snackbar.LENGTH_SHORT).apply {
            (view as Snackbar.SnackbarLayout).apply {
                setBackgroundColor(Color.TRANSPARENT)
                binding.favouritesToastErrorFlag.setVisible(isError)
                binding.favouritesToastMessage.text = text
                addView(binding.root)
            }
            show()
        }
    }

    /**
     * Each layout switch calls this, so every adapter gets the same callbacks. A category click
     * saves the scroll position before moving deeper, so coming back restores it. Its analytics
     * level is breadcrumbs.lastIndex, which equals size - 1.
     */
    private fun createAdapter(): GroceriesListAdapter = GroceriesListAdapter(
        parentLifecycle = lifecycle,
        groceriesButtonsEnabledUseCase = viewModel.groceriesButtonsEnabledUseCase,
        onCategoryClick = {
            saveCurrentPosition()
            viewModel.onCategoryClick(it)
            analyticsDelegate.onCategoryViewAllClickedFromItemCarousel(
                categoryId = it,
                level = viewModel.breadcrumbs.lastIndex
            )
        },
        onFreeItemBannerClick = { navigationDelegate.partnerOffersClicked(args.groceriesMenuArgs.partnerId) },
        onCategoriesButtonClick = {
            onCategoriesButtonListener()
            analyticsDelegate.onViewAllCategoriesIconClicked()
        },
        onProductClick = ::onProductClicked,
        disclaimerOnClick = {
            findNavController().navigate(
                GroceriesMenuFragmentDirections.groceriesMenuToDisclaimerInformation(it)
            )
        },
        onHeaderInformationClick = { item ->
            // Opens the partner's information dialog for the customer's location, order type and
            // time; without coordinates the location is (0.0, 0.0).
            viewLifecycleOwner.lifecycleScope.launch {
                val coordinates: Coordinates? = viewModel.getCustomerQueryCoordinates()
                navigationDelegate.onSkipScoreDialogClick(
                    PartnerInformationParams(
                        item.partnerId,
                        coordinates?.latitude ?: 0.0,
                        coordinates?.longitude ?: 0.0,
                        viewModel.getCustomerQueryOrderType(),
                        viewModel.customerQueryRequestedTime
                    )
                )
            }
        },

        )
        .apply {
             // Stable ids let the list keep views matched to items across updates.
             setHasStableIds(true)
        }

    /**
     * Sends the partner-menu-opened event only when the state carries a menu header. Missing
     * delivery times are reported as 0.
     */
    private fun sendViewMenuPayload(groceriesScreenState: GroceriesScreenState) {
        groceriesScreenState.menuInformationHeader?.let {
            viewLifecycleOwner.lifecycleScope.launch {
                // Only categorized lists count as categories; the item total sums their items.
                val categories = groceriesScreenState.groceriesList.filterIsInstance<GroceriesCategorizedListItem>()
                // Example: two categorized items with 5 and 3 menu items report 2 categories and 8
                // items.
                analyticsDelegate.onPartnerMenuOpened(
                    PartnerAnalyticsInfo(
                        it.id,
                        it.name,
                        it.isOpen,
                        it.estimatedDeliveryTime?.minimum ?: 0,
                        it.estimatedDeliveryTime?.maximum ?: 0,
                        it.scoreInt,
                        it.deliveryFeeInformation.toList()
                    ),
                    categories.size,
                    categories.sumOf { category -> category.menuItems.size },
                    viewModel.getCustomerQueryOrderType()
                )
            }
        }
    }

    /**
     * Removing index 0 repeatedly empties the list of decorations whatever their count, because
     * indices shift down after each removal.
     */
    private fun removeAllItemDecorations() {
        with(binding.recyclerView) {
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
        }
    }

    /**
     * The spinner uses the brand colour from the theme attribute, and its offset is placed under
     * the list.
     */
    private fun setupSwipeLayout() {
        binding.swipeRefresh.setColorSchemeColors(
            requireActivity().getColorFromAttr(
                UikitR.attr.interactive_brand
            )
        )
        updateSwipeOffset()
    }

    /**
     * Returning insets unchanged from swipeRefresh and toolbarImage leaves them unpadded. The
     * container's listener instead pushes status bar space into both MotionLayout constraint sets.
     */
    private fun setupInsets() = with(binding) {
        ViewCompat.setOnApplyWindowInsetsListener(swipeRefresh) { _, insets ->
            return@setOnApplyWindowInsetsListener insets
        }

        // Reads the top system-bar inset, e.g. 24 dp on many phones, and adds it to each header
        // height and top margin below.
        ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

            val motionLayout = v as MotionLayout

            // Expanded state: the app bar grows by the inset, and the back, favourite and
            // categories buttons move down by it.
            val newBaseConstraintSet =
                motionLayout.getConstraintSet(R.id.rd_base_state)

                newBaseConstraintSet
                    .getConstraint(R.id.appbar_layout)
                    .layout.mHeight =
                    statusBarHeight + resources.getDimensionPixelSize(
                        UikitR.dimen.default_action_bar_height
                    )

                newBaseConstraintSet
                    .getConstraint(R.id.backButton)
                    .layout.topMargin =
                    statusBarHeight + resources.getDimensionPixelSize(
                        UikitR.dimen.rdv_toolbar_top_margin
                    )

                newBaseConstraintSet
                    .getConstraint(R.id.favouriteButton)
                    .layout.topMargin =
                    statusBarHeight + resources.getDimensionPixelSize(
                        UikitR.dimen.rdv_toolbar_top_margin
                    )

                newBaseConstraintSet
                    .getConstraint(R.id.categoriesButton)
                    .layout.topMargin =
                    statusBarHeight + resources.getDimensionPixelSize(
                        UikitR.dimen.rdv_toolbar_top_margin
                    )


            // Collapsed state: the header image and app bar use the search bar height plus the
            // inset, and the toolbar sits the same inset lower.
            val newHeaderCollapsedConstraintSet =
                motionLayout.getConstraintSet(R.id.rd_header_collapsed)

                newHeaderCollapsedConstraintSet
                    .getConstraint(R.id.toolbar_image)
                    .layout.mHeight =
                    statusBarHeight + resources.getDimensionPixelSize(R.dimen.appbar_search_expanded_action_bar_height)

                newHeaderCollapsedConstraintSet
                    .getConstraint(R.id.appbar_layout)
                    .layout.mHeight =
                    statusBarHeight + resources.getDimensionPixelSize(R.dimen.appbar_search_expanded_action_bar_height)

                newHeaderCollapsedConstraintSet
                    .getConstraint(R.id.groceriesMenuToolbar)
                    .layout.topMargin =
                    statusBarHeight + resources.getDimensionPixelSize(R.dimen.appbar_search_drawable_padding)

            // The insets are passed on unchanged after the constraint sets are edited.
            return@setOnApplyWindowInsetsListener insets
        }

        // Consumes nothing, so the header image is laid out as the constraint sets say.
        ViewCompat.setOnApplyWindowInsetsListener(toolbarImage) { _, insets ->
            return@setOnApplyWindowInsetsListener insets
        }
    }

    /**
     * Loading, list and error views are mutually exclusive; each of these three methods sets all
     * three.
     */
    private fun showLoadingAndHideList() = with(binding) {
        swipeRefresh.isRefreshing = true
        recyclerView.toggleVisibility(false)
        groceryNetworkErrorParent.root.toggleVisibility(false)
    }

    private fun showListAndHideErrorUI() = with(binding) {
        swipeRefresh.isRefreshing = false
        recyclerView.toggleVisibility(true)
        groceryNetworkErrorParent.root.toggleVisibility(false)
    }

    private fun showErrorUIAndHideList(groceriesNetworkError: GroceriesErrorState) = with(binding) {
        swipeRefresh.isRefreshing = false
        recyclerView.toggleVisibility(false)
        groceryNetworkErrorParent.root.toggleVisibility(true)

        // getErrorMessage yields a pair of string resource ids: first is the title, second is the
        // description.
        groceryNetworkErrorParent.groceryNetworkErrorTitleText.text =
            getString(groceriesNetworkError.getErrorMessage().first)
        groceryNetworkErrorParent.groceryNetworkErrorDescText.text =
            getString(groceriesNetworkError.getErrorMessage().second)
    }

    /**
     * The retry button and the swipe refresh both refetch the current screen key, so a failed
     * branch reloads that branch rather than the root.
     */
    private fun setUpRetry() = with(binding) {
        groceryNetworkErrorParent.groceryNetworkErrorRetryButton.debounceClick { viewModel.fetchData(viewModel.getCurrentScreenKey()) }

        swipeRefresh.setOnRefreshListener {
            viewModel.fetchData(viewModel.getCurrentScreenKey())
        }
    }

    /**
     * Posted so recyclerView.top is read after layout. The spinner then travels from the top of
     * the list down to swipeRefreshOffset below it.
     */
    private fun updateSwipeOffset() {
        val recyclerView = binding.recyclerView
        val swipeRefresh = binding.swipeRefresh

        recyclerView.post {
            swipeRefresh.setProgressViewOffset(
                false,
                recyclerView.top,
                recyclerView.top + swipeRefreshOffset
            )
        }
    }

    /**
     * Progress values for the header MotionLayout: 0 is expanded and 1 is collapsed.
     */
    companion object {
        const val MOTION_START = 0.0f
        const val MOTION_MEDIUM = 0.5f
        const val MOTION_END = 1.0f

        /**
         * A getter, so the dp conversion runs on every access.
         */
        private val swipeRefreshOffset: Int
            get() = 32.dp
    }
}
