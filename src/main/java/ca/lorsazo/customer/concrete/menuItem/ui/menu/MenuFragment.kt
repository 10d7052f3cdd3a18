/*
 * Shows one menu item as a collapsible MotionLayout header (image, title, description, sold-out
 * badge) above a RecyclerView of item sections tied to category tabs, with an add-to-cart button
 * at the bottom. onViewCreated creates the screen state handler, launches the flow collectors,
 * styles the window and builds the RecyclerView and TabbedListMediator. The collectors wait for
 * RESUMED, which comes after onViewCreated, so tabbedListMediator is set before handleAdapterData
 * uses it. Collected view-model data flows into the adapter, header and save button, and cart
 * state drives toasts, dialogs and popping the screen. The status bar is transparent while the
 * screen is shown and opaque again on pause.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.cart.api.domain.usecase.ICartWarningManager
import ca.lorsazo.customer.cart.sharedui.ui.setupHandlerForCartErrors
import ca.lorsazo.customer.concrete.menuItem.di.getMenuDataScope
import ca.lorsazo.customer.concrete.menuItem.extensions.endTransition
import ca.lorsazo.customer.concrete.menuItem.extensions.setScrollFlagForItems
import ca.lorsazo.customer.concrete.menuItem.ui.interactors.OnAdapterItemClickListener
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MainItemAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.menu.stateHandler.IMenuScreenStateHandler
import ca.lorsazo.customer.concrete.menuItem.ui.menu.stateHandler.MenuScreenStateHandler
import ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel.IMenuItemCategoriesViewModel
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuHeader
import ca.lorsazo.customer.concrete.menuItem.ui.model.SubItemScreenArguments
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SaveButtonState
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.debounceClick
import ca.lorsazo.customer.core_android.extensions.getBottomNavigationBarHeight
import ca.lorsazo.customer.core_android.extensions.handleWindowsNoLimitFlag
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.isSystemInDarkMode
import ca.lorsazo.customer.core_android.extensions.resetScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setStatusBarColor
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.helpers.fragments.isOnTopOfStack
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.menu.item.concrete.R
import ca.lorsazo.customer.menu.item.concrete.databinding.FragmentMenuBinding
import ca.lorsazo.customer.performance.logger.PerformanceLogger
import ca.lorsazo.customer.performance.traces.StepThreeTraces
import ca.lorsazo.customer.uikit.R as UikitR
import ca.lorsazo.customer.uikit.extensions.hideKeyboard
import ca.lorsazo.customer.uikit.extensions.isColorWhite
import ca.lorsazo.customer.uikit.extensions.onTransition
import ca.lorsazo.customer.uikit.extensions.setBottomStatusBarHeightByMargin
import ca.lorsazo.customer.uikit.pie.tab.TabbedListMediator
import ca.lorsazo.customer.uikit.widgets.StickyHeaderItemDecoration
import coil.load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal class MenuFragment :
    ScopeFragment(),
    OnAdapterItemClickListener {

    /**
     * Created on first use from this fragment's scope; the back-press callback closes it before
     * navigating up.
     */
    internal val menuDataManagerScope: Scope by lazy {
        scope.getMenuDataScope()
    }

    internal val cartStateHandler: ICartStateHandler by inject()
    internal val cartWarnings: ICartWarningManager by inject()
    /**
     * Inflated with an inflater cloned into a context wrapped in Theme_CustomerApp, so the views
     * get that theme whatever the activity's theme is; onCreateView just returns its root.
     */
    internal val binding: FragmentMenuBinding by viewBindingFragment {
        val themedContext = ContextThemeWrapper(activity, UikitR.style.Theme_CustomerApp)
        FragmentMenuBinding.inflate(requireActivity().layoutInflater.cloneInContext(themedContext))
    }
    val args: MenuFragmentArgs by navArgs()
    /**
     * The view model receives the navigation argument menuScreenArguments as its construction
     * parameter.
     */
    internal val viewModel: IMenuItemCategoriesViewModel by viewModel {
        parametersOf(args.menuScreenArguments)
    }

    /**
     * Stays null until a header is handled; it is then set from a sampled image pixel or, without
     * an image, from dark mode, and handleToolbarForMotionLayoutState reads it.
     */
    private var isBackgroundUnderToolbarWhite: Boolean? = null
    internal lateinit var menuScreenStateHandler: IMenuScreenStateHandler // Handle UI updates triggered by events
    val adapter: MainItemAdapter by inject()
    internal val performanceLogger: PerformanceLogger by inject()
    /**
     * Read and written only through the getter and setter lambdas given to
     * setupHandlerForCartErrors.
     */
    internal var showingDialog = false

    internal lateinit var tabbedListMediator: TabbedListMediator
    /**
     * Reset to false after each list submission and after each error-scroll callback.
     */
    internal var updateViewState = false

    // Attach
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as AppCompatActivity).supportActionBar?.show()

        // Enabled from the start, so it takes over system back: it closes the menu data scope
        // first, then navigates up.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                menuDataManagerScope.close()
                findNavController().navigateUp()
            }
        }

        // Registered with the fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    // View's creation and data observations
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup recyclerView's background, adapter and initial data
        setScrollableWindow(true)
        // Routes special-instruction focus changes and sub-item clicks from the adapter back to
        // this fragment.
        adapter.listener = this

        menuScreenStateHandler = MenuScreenStateHandler()
        observeData()
        setTransparentWindow()
        if (!isSystemInDarkMode()) {
            // Runs only in light mode. It applies the status bar style once for the current motion
            // state and registers no listener.
            setupTransitionListener()
        }
        setUpRecyclerView()
        binding.closeMenuFragmentImageView.debounceClick { findNavController().navigateUp() }
        // Must run after the binding exists, because it attaches the transition callback and
        // restores the saved header progress.
        restoreFragmentScrollPosition()
    }

    // Window management
    override fun onResume() {
        super.onResume()
        requireActivity().handleWindowsNoLimitFlag(false)
    }

    override fun onDestroy() {
        requireActivity().handleWindowsNoLimitFlag(true)
        super.onDestroy()
        // Undoes the setScrollableWindow(true) call made in onViewCreated.
        resetScrollableWindow()
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.apply {
            // When leaving, the status bar gets an opaque colour again: black in dark mode, white
            // otherwise.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = if (isSystemInDarkMode()) {
                Color.BLACK
            } else {
                Color.WHITE
            }
        }
    }

    /**
     * While the instruction field has focus, the header jumps to its transition end; losing focus
     * hides the keyboard.
     */
    override fun onSpecialInstructionClick(hasFocus: Boolean) {
        requireActivity().handleWindowsNoLimitFlag(hasFocus)
        if (hasFocus) {
            binding.menuMotionViewContainer.endTransition()
        } else {
            binding.root.hideKeyboard()
        }
    }

    override fun onSubItemClicked(optionId: String) {
        // Opens the sub-item screen at nesting level 2 and passes the current flow state along.
        findNavController().navigate(
            MenuFragmentDirections.actionMenuFragmentToSubItemFragment(
                SubItemScreenArguments(optionId = optionId, flowState = viewModel.flowState, nestingLevel = 2)
            )
        )
    }

    private fun observeData() {
        val traceName = StepThreeTraces.OPEN_MENU_ITEM.value
        // stopTimer runs as soon as the collectors are registered, and they wait for RESUMED, so
        // the timed span does not include data arrival.
        performanceLogger.startTimer(traceName)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collect function launches its own child coroutine and returns at once, so all
            // seven run side by side. They are cancelled when the screen leaves RESUMED and
            // started again on return.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectDataFlow()
                collectHeaderFlow()
                collectNavigationEventsFlow()
                collectAddToCartSaveButtonEventsFlow()
                collectTabEventsAndThenScrollToListSectionFlow()
                collectCartWarnings()
                collectRequiredCartWipeError()
            }
        }
        // When a cart error requires it, the fragment pops itself only if it is on top of the back
        // stack; the dialog flag is shared through the two lambdas.
        setupHandlerForCartErrors(
            cartStateHandler,
            {
                if (isOnTopOfStack()) {
                    findNavController().popBackStack()
                }
            },
            { showingDialog },
            { showingDialog = it }
        )
        performanceLogger.stopTimer(traceName)
    }

    internal fun CoroutineScope.collectNavigationEventsFlow() {
        launch {
            viewModel.navigateUp.collect {
                // Navigation happens only when the event yields non-null content that is true.
                it.getContentIfNotHandled()?.let { shouldNavigateUp ->
                    if (shouldNavigateUp) {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    internal fun CoroutineScope.collectAddToCartSaveButtonEventsFlow() {
        launch {
            // Each emission is a pair of the scroll-to-error flag and the button state.
            viewModel.saveButtonStateFlow.collect { (shouldScrollToNextErrorSection, state) ->
                handleSaveButtonState(shouldScrollToNextErrorSection, state)
            }
        }
    }

    internal fun CoroutineScope.collectDataFlow() {
        launch {
            // Non-success states are ignored, so the progress bar stays visible until the first
            // successful list.
            viewModel.categoryListDataFlow.collect { data ->
                if (data is State.Success) handleAdapterData(data.data)
            }
        }
    }

    internal fun CoroutineScope.collectHeaderFlow() {
        launch {
            // combine waits until both flows have emitted and then re-emits when either one
            // changes, so the header is redrawn on category updates too; the categories value
            // itself is discarded.
            viewModel.headerFlow.combine(viewModel.categoriesFlow) { header, categories -> header to categories }
                .collect { (header, _) ->
                    header?.let { updateHeader(it) }
                }
        }
    }

    internal fun CoroutineScope.collectCartWarnings() {
        launch {
            // distinctUntilChanged shows one toast for two equal messages in a row, but shows it
            // again once a different message has come in between.
            cartWarnings.messages.distinctUntilChanged().collect { message ->
                Toast.makeText(requireContext(), message.text, Toast.LENGTH_LONG).show()
            }
        }
    }

    internal fun CoroutineScope.collectRequiredCartWipeError() {
        launch {
            // A new RequiredCartWipeErrorCollector is built for every warning.
            cartStateHandler.observeOverrideWarning().collect { warning ->
                RequiredCartWipeErrorCollector(this@MenuFragment).emit(warning)
            }
        }
    }

    internal fun CoroutineScope.collectTabEventsAndThenScrollToListSectionFlow() {
        launch {
            // Puts the first row of the selected section at the top of the list with no offset; a
            // layout manager that is not linear is ignored.
            viewModel.selectedTab.collect { position ->
                (binding.menuRecyclerView.layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(position.first, 0)
            }
        }
    }

    // Shrinks the description until the recycler view gets some height
    private suspend fun getSpaceForRecyclerView() {
        var maxLines = INITIAL_MAX_LINES
        val recyclerView = binding.menuRecyclerView
        if (recyclerView.height <= 0) {
            // If the list has no height, the header first jumps to its transition end; the loop
            // runs only if that still leaves no room.
            binding.menuMotionViewContainer.endTransition()
        }
        var hasNoSpace = recyclerView.height <= 0
        // Trace: maxLines 10 is applied, the counter drops to 9, height is checked, then a 100 ms
        // wait; next 9 is applied, and so on. After 1 is applied the counter hits 0 and the loop
        // stops, so there are at most 10 passes.
        while (hasNoSpace) {
            binding.menuHeaderDescriptionTextView.maxLines = maxLines
            if (--maxLines == 0) {
                break
            }
            hasNoSpace = recyclerView.height <= 0
            delay(100L)
        }
        // Logs only when the loop ran at least once.
        if (maxLines != INITIAL_MAX_LINES) {
            Timber.e(Throwable("Had to reduce max lines of menu item description to: $maxLines"))
        }
    }

    internal suspend fun handleAdapterData(data: List<MenuItemsAdapter>) {
        setScrollFlagForItems(data)
        binding.progressBar.visibility = View.GONE
        // Submits a new list instance built from data rather than the caller's list object.
        adapter.submitList(data.toList())
        // Uses tabbedListMediator, which setUpRecyclerView assigned before any collector could
        // run.
        menuScreenStateHandler.updateMediatorWithNewIndices(tabbedListMediator, data)
        // The flag is cleared only after a 200 ms wait, which gives the list time to take the
        // submission.
        delay(DATA_LOADING_DELAY)
        updateViewState = false
    }

    internal fun handleSaveButtonState(shouldScrollToNextErrorSection: Boolean, state: SaveButtonState) {
        // The bottom button is refreshed on every state; scrolling to errors happens only when the
        // flag asks for it.
        menuScreenStateHandler.setUpAddToCartButton(
            state,
            requireContext(),
            binding.menuButtonContainer.menuBottomButton,
            false,
            HandleSaveButtonStateLambda(state, this)
        )
        if (!shouldScrollToNextErrorSection) {
            return
        }
        menuScreenStateHandler.handleSaveButtonState(
            state,
            requireContext(),
            binding.menuRecyclerView,
            binding.menuMotionViewContainer
        ) { errorIndices: List<Int>? ->
            updateViewState = false
            // The first error index goes to viewModel.onScroll. The view pool is then cleared and
            // every item rebound, so no recycled row keeps its old look.
            if (errorIndices != null) {
                errorIndices.firstOrNull()?.let { viewModel.onScroll(it) }
                binding.menuRecyclerView.recycledViewPool.clear()
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Example: in dark mode with a white image, expanded gives true and collapsed gives false.
     * With a non-white or unknown image, only collapsed in light mode gives true.
     */
    internal fun handleToolbarForMotionLayoutState(currentState: Int) {
        when (isBackgroundUnderToolbarWhite) {
            true -> setStatusBarLight(!isSystemInDarkMode() || currentState == R.id.expanded)
            false, null -> setStatusBarLight(currentState == R.id.collapsed && !isSystemInDarkMode())
        }
    }

    private fun restoreFragmentScrollPosition() {
        // Every transition step stores the progress and the current state in the view model.
        binding.menuMotionViewContainer.apply {
            onTransition {
                viewModel.motionLayoutProgress.value = progress to currentState
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Reapplies the stored progress to the header, so a recreated view comes back at the
            // same collapse point; collectLatest skips values it can't keep up with.
            viewModel.motionLayoutProgress.collectLatest { progress ->
                binding.menuMotionViewContainer.progress = progress.first
            }
        }
    }

    private fun MenuHeader.setDescription() {
        binding.menuHeaderDescriptionTextView.text = titleDesc
        // With no description and no image there is nothing to collapse, so the header jumps to
        // its end and the collapse transition is turned off. Any other header turns it back on.
        if (titleDesc.isEmpty() && imageUrl.isNullOrEmpty()) {
            binding.menuMotionViewContainer.endTransition()
            binding.menuMotionViewContainer.getTransition(R.id.collapse_transition).isEnabled = false
            return
        }
        binding.menuMotionViewContainer.getTransition(R.id.collapse_transition).isEnabled = true
    }

    private fun ConstraintSet.setTitleConstraintsForEmptyToolbarImage() {
        getConstraint(R.id.menu_header_title)
        // The title's top and bottom line up with the close icon, its start sits right after the
        // icon and its end reaches the parent's end, putting it in the toolbar row.
        connect(
            binding.menuHeaderTitle.id, ConstraintSet.TOP,
            binding.closeMenuFragmentImageView.id, ConstraintSet.TOP, 0
        )
        connect(
            binding.menuHeaderTitle.id, ConstraintSet.BOTTOM,
            binding.closeMenuFragmentImageView.id, ConstraintSet.BOTTOM, 0
        )
        connect(
            binding.menuHeaderTitle.id, ConstraintSet.START,
            binding.closeMenuFragmentImageView.id, ConstraintSet.END, 0
        )
        connect(
            binding.menuHeaderTitle.id, ConstraintSet.END,
            binding.root.id, ConstraintSet.END, 0
        )
    }

    private fun setTransparentWindow() {
        // A bottom margin the height of the navigation bar keeps content above it under the
        // transparent window.
        binding.menuMotionViewContainer.setBottomStatusBarHeightByMargin(
            getBottomNavigationBarHeight(requireContext())
        )
        // The second argument is true only in light mode.
        requireActivity().setStatusBarColor(Color.TRANSPARENT, !requireContext().isSystemInDarkMode())
    }

    private fun setUpRecyclerView() {
        binding.menuRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // No item animator, so list updates and full rebinds are drawn without animation.
        binding.menuRecyclerView.itemAnimator = null
        // The sticky header decoration reads section headers from the same adapter that feeds the
        // list.
        binding.menuRecyclerView.addItemDecoration(StickyHeaderItemDecoration(adapter))
        binding.menuRecyclerView.adapter = adapter
        // Links list scrolling to the category tabs; the lambda passed in jumps the header to its
        // transition end.
        tabbedListMediator = TabbedListMediator(
            binding.menuRecyclerView,
            binding.menuTabContainer.categoryTab,
            { binding.menuMotionViewContainer.endTransition() }
        )
    }

    private fun setupImagelessToolbarState() {
        binding.menuFragmentCollapsableToolbarImage.hide()
        // Title constraints change only in the expanded constraint set; the !! throws if the
        // layout has no expanded set.
        binding.menuMotionViewContainer.getConstraintSet(R.id.expanded)!!.setTitleConstraintsForEmptyToolbarImage()
    }

    private fun setupTransitionListener() {
        handleToolbarForMotionLayoutState(binding.menuMotionViewContainer.currentState)
    }

    internal fun updateHeader(header: MenuHeader) {
        if (!header.imageUrl.isNullOrEmpty()) {
            // If loading fails, the header falls back to the imageless layout.
            binding.menuFragmentCollapsableToolbarImage.load(header.imageUrl) {
                listener(onError = { _, _ -> setupImagelessToolbarState() })
                // This target replaces the ImageView target of load, so the drawable is set here
                // by hand; results that are not BitmapDrawable are never shown.
                target(onSuccess = { result ->
                    if (result is BitmapDrawable) {
                        // Hardware bitmaps can't be read pixel by pixel
                        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                            result.bitmap.config == Bitmap.Config.HARDWARE
                        ) {
                            result.bitmap.copy(Bitmap.Config.ARGB_8888, true)
                        } else {
                            result.bitmap
                        }
                        // Samples the pixel 10 px in from the top-left corner and calls it white
                        // within a tolerance of 50.
                        isBackgroundUnderToolbarWhite = isColorWhite(
                            bitmap.getPixel(PIXEL_CORNER_OFFSET, PIXEL_CORNER_OFFSET),
                            SAMPLED_PIXEL_COLOR_TOLERANCE
                        )
                        // Only a white result changes the status bar here; otherwise it is left as
                        // it was.
                        if (isBackgroundUnderToolbarWhite as Boolean) {
                            setStatusBarLight(true)
                        }
                        binding.menuFragmentCollapsableToolbarImage.setImageDrawable(result)
                    }
                })
                // Sold-out images fade in and are drawn at 0.4 alpha.
                if (header.isSoldOut) {
                    crossfade(true)
                    binding.menuFragmentCollapsableToolbarImage.alpha = SOLD_OUT_IMAGE_ALPHA
                }
            }
        } else {
            // Without an image, the area under the toolbar counts as white in light mode and not
            // white in dark mode.
            isBackgroundUnderToolbarWhite = !isSystemInDarkMode()
            handleToolbarForMotionLayoutState(binding.menuMotionViewContainer.currentState)
            setupImagelessToolbarState()
        }
        menuScreenStateHandler.addSoldOutBadge(requireContext(), binding.menuFragmentSoldOutTag, header.isSoldOut)
        binding.menuHeaderTitle.text = header.title
        header.setDescription()
        // Waits 200 ms for layout, then shrinks the description if the list still has no height.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(DATA_LOADING_DELAY)
            getSpaceForRecyclerView()
        }
    }

    companion object {
        /**
         * Pixel offset from the top-left corner used for the colour sample in updateHeader.
         */
        private const val PIXEL_CORNER_OFFSET = 10
        private const val SAMPLED_PIXEL_COLOR_TOLERANCE = 50
        const val SOLD_OUT_IMAGE_ALPHA = 0.4F

        /**
         * Shared wait used both after list submission and before the description space check.
         */
        const val DATA_LOADING_DELAY: Long = 200
        const val INITIAL_MAX_LINES = 10
    }
}
