/*
 * Runs a search toolbar made of a text field, a clear icon, a cancel button and a categories
 * button, and reports query, focus and searching changes to the callbacks given to initialize.
 * Each public update function copies the immutable State with one field changed, then calls
 * refreshUiState to apply the whole State to the views and restart the padding and background
 * motion. The field's text and focus listeners call those same update functions. initialize must
 * run once before use: until then no listeners are attached and the callbacks do nothing.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.toolbar

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.lorsazo.customer.core_android.extensions.getColor
import ca.lorsazo.customer.core_android.extensions.getDp
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ViewMenuToolbarBinding
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getCenterEditTextStartPadding
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.hideKeyboard
import ca.lorsazo.customer.uikit.extensions.showKeyboard

class MenuToolbarView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Read only. To update use the `update*` functions.
     */
    data class State(
        val categoriesButtonVisible: Boolean = false,
        val clearTextButtonVisible: Boolean = false,
        val cancelButtonVisible: Boolean = false,
        val isFocused: Boolean = false,
        val isSearching: Boolean = false,
        val textColor: Int,
        val animationProgress: Float = 1f
    )

    /**
     * Inflating with attachToParent true adds the layout's views as children during construction,
     * so binding is usable from any later call.
     */
    private val binding = ViewMenuToolbarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )

    /**
     * These start as no-ops, so listeners that fire before initialize stores the real callbacks
     * have no effect.
     */
    private var searchQueryCallback: (String) -> Unit = { }
    private var onFocusChangeCallback: (Boolean) -> Unit = { }
    private var onIsSearchingChangeCallback: (Boolean) -> Unit = { }
    /**
     * State has no default textColor, so the starting hint color is content_subdued.
     * animationProgress starts at 1f, so the first refresh takes the searching motion.
     */
    private var state: State = State(textColor = getColor(R.attr.content_subdued))

    /**
     * Reapplies every State field, so callers change State first and refresh after. Each call also
     * starts a new motion chosen by animationProgress rather than focus: a progress of 0.4 gives
     * the non-searching padding and background, and 0.6 gives the searching ones.
     */
    private fun refreshUiState() {
        state.apply {
            binding.cancelSearchButton.toggleVisibility(cancelButtonVisible)
            binding.categoriesButton.toggleVisibility(categoriesButtonVisible)
            binding.clearSearchIcon.toggleVisibility(clearTextButtonVisible)
            binding.searchAppbarEdittext.setHintTextColor(textColor)
            prepareSearchViewMotionChange(animationProgress > 0.5f)
        }
    }

    private fun setUpViews() {
        // Below Android P the card takes its corner radius from a separate compat dimension; from
        // P on, the layout's own radius is kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            binding.searchCardContainer.radius = resources.getDimension(
                    ca.lorsazo.customer.menu.groceries.concrete.R.dimen.appbar_search_radius_compat
            )
        }

        // The start padding comes from getCenterEditTextStartPadding with the search icon and hint
        // string, the same value the non-searching motion animates back to.
        val searchEditText = binding.searchAppbarEdittext
        searchEditText.setPaddingRelative(
                searchEditText.getCenterEditTextStartPadding(
                        ca.lorsazo.customer.uikit.R.drawable.ic_search,
                        ca.lorsazo.customer.menu.groceries.concrete.R.string.appbar_search_edittext_hint
                ),
                searchEditText.paddingTop,
                searchEditText.paddingEnd,
                searchEditText.paddingBottom
        )

        // Enter or numpad Enter shows the keyboard again and consumes the action. A null key
        // event, which editor actions can pass, makes isKeyCodeEnter false, so the action is not
        // consumed.
        searchEditText.setOnEditorActionListener { _, _, keyEvent ->
            if (isKeyCodeEnter(keyEvent)) {
                searchEditText.showKeyboard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun setupSearchEditText() {
        val searchEditText = binding.searchAppbarEdittext
        searchEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        query: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) { /* Do nothing */
                    }

                    // Empty and focused gives content_disabled with the clear icon hidden. Empty
                    // and unfocused gives content_subdued with the icon left as it is. Any text
                    // gives content_default with the icon shown.
                    override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                        if (query.isNullOrEmpty()) {
                            if (searchEditText.hasFocus()) {
                                updateTextColor(getColor(R.attr.content_disabled))
                                // no text - hide the X button
                                updateClearSearchIconVisibility(isVisible = false)
                            } else {
                                updateTextColor(getColor(R.attr.content_subdued))
                            }
                        } else {
                            // there is some text - show the X button
                            updateClearSearchIconVisibility(isVisible = true)
                            updateTextColor(getColor(R.attr.content_default))
                        }
                        // only report the query while the field is focused
                        if (searchEditText.hasFocus()) {
                            // Calls to setText also reach this point, so clearing the text while
                            // the field is focused reports an empty query.
                            searchQueryCallback(query.toString())
                        }
                    }

                    override fun afterTextChanged(s: Editable?) { /* Do nothing */ }
                }
        )

        // On gaining focus, the categories button is hidden before updateSearchFocusState marks
        // State as focused; in the reverse order, updateCategoriesButtonVisibility would ignore
        // the request. Losing focus resets only the color, and only when the field is empty; the
        // button visibility stays as it was.
        searchEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateCancelButtonVisibility(true)
                updateCategoriesButtonVisibility(false)
                updateTextColor(getColor(R.attr.content_disabled))
                onIsSearchingChangeCallback(true)
            } else {
                if (binding.searchAppbarEdittext.text.isNullOrEmpty()) {
                    updateTextColor(getColor(R.attr.content_subdued))
                }
            }

            // Focus is stored and the focus callback notified before the motion starts. This
            // motion follows focus, while later refreshes follow animationProgress.
            updateSearchFocusState(hasFocus)
            prepareSearchViewMotionChange(hasFocus)
        }
    }

    /**
     * Writes isFocused, which gates updateCategoriesButtonVisibility, then notifies the focus
     * callback.
     */
    private fun updateSearchFocusState(isSearching: Boolean) {
        state = state.copy(isFocused = isSearching)
        onFocusChangeCallback.invoke(isSearching)
    }

    /**
     * A progress above 0.5 selects the searching motion on refresh. Exactly 0f also makes the next
     * updateCategoriesButtonVisibility call hide the button.
     */
    fun updateAnimationProgress(progress: Float) {
        state = state.copy(animationProgress = progress)
        refreshUiState()
    }

    fun updateTextColor(color: Int) {
        state = state.copy(textColor = color)
        refreshUiState()
    }

    fun updateClearSearchIconVisibility(isVisible: Boolean) {
        state = state.copy(clearTextButtonVisible = isVisible)
        refreshUiState()
    }

    /**
     * Requests are ignored while the field is focused. A progress of exactly 0f forces the button
     * hidden whatever was asked: isVisible true with progress 0f still leaves it hidden.
     */
    fun updateCategoriesButtonVisibility(isVisible: Boolean) {
        if (!state.isFocused) {
            state = state.copy(categoriesButtonVisible = isVisible)
        }
        if (state.animationProgress == 0f) {
            state = state.copy(categoriesButtonVisible = false)
        }
        refreshUiState()
    }

    fun updateCancelButtonVisibility(isVisible: Boolean) {
        state = state.copy(cancelButtonVisible = isVisible)
        refreshUiState()
    }

    /**
     * Views, listeners and the first refresh run before the callbacks are stored, so nothing is
     * notified during this setup.
     */
    fun initialize(callbacks: MenuToolbarCallbacks) {
        setUpViews()
        setupSearchEditText()
        refreshUiState()

        onSearchQueryChanged(callbacks.searchQueryChanged)
        onClearSearchIconClicked(callbacks.clearButtonClicked)
        onCategoriesIconClicked(callbacks.categoriesButtonClicked)
        onSearchFocusChanged(callbacks.onSearchFocusCallback)
        onIsSearchingChanged(callbacks.onIsSearchCallback)
        onCancelButtonClicked(callbacks.cancelButtonClicked)
    }

    /**
     * Reads the text straight from the field; State holds no query.
     */
    fun getQuery() = binding.searchAppbarEdittext.text.toString()

    /**
     * setText runs while the field still has focus, so the text watcher reports an empty query and
     * hides the clear icon. clearFocus then fires the focus listener with false, which restores
     * the subdued color and the non-searching motion. The searching callback receives false only
     * after the caller's callback has run.
     */
    fun cancelSearch(callback: () -> Unit) {
        binding.searchAppbarEdittext.setText("")
        binding.searchAppbarEdittext.clearFocus()
        updateCancelButtonVisibility(isVisible = false)
        updateClearSearchIconVisibility(isVisible = false)
        hideKeyboard()
        callback()
        onIsSearchingChangeCallback(false)
    }

    private fun onSearchQueryChanged(callback: (searchQuery: String) -> Unit) {
        searchQueryCallback = callback
    }

    /**
     * setText("") goes through the text watcher, which reports the empty query before callback
     * runs, but only when the field is focused.
     */
    private fun onClearSearchIconClicked(callback: () -> Unit) {
        binding.clearSearchIcon.setOnClickListener(
            object : DebounceOnClickListener(300) {
                override fun doClick(view: View) {
                    binding.searchAppbarEdittext.setText("")
                    callback()
                }
            }
        )
    }

    private fun onCategoriesIconClicked(callback: () -> Unit) {
        // Uses a debounce argument of 1000, against 300 for the clear and cancel buttons.
        binding.categoriesButton.setOnClickListener(object :
                DebounceOnClickListener(1000) {
            override fun doClick(view: View) = callback.invoke()
        })
    }

    private fun onCancelButtonClicked(callback: () -> Unit) {
        binding.cancelSearchButton.setOnClickListener(object : DebounceOnClickListener(300) {
            override fun doClick(view: View) {
                cancelSearch(callback)
            }
        })
    }

    private fun onSearchFocusChanged(onSearchFocusCallback: (isFocused: Boolean) -> Unit) {
        onFocusChangeCallback = onSearchFocusCallback
    }

    private fun onIsSearchingChanged(onIsSearchingFocusCallback: (isSearching: Boolean) -> Unit) {
        onIsSearchingChangeCallback = onIsSearchingFocusCallback
    }

    /**
     * query goes to the query callback but is never written into the field. If the field was
     * unfocused, requestFocus also fires the focus listener, so the focus callback can receive
     * true twice.
     */
    fun setSearchFocus(query: String) {
        val searchEditText = binding.searchAppbarEdittext
        searchEditText.isFocusable = true
        searchEditText.isFocusableInTouchMode = true
        if (!searchEditText.isFocused) {
            searchEditText.requestFocus()
        }

        onFocusChangeCallback.invoke(true)
        searchQueryCallback.invoke(query)
    }

    /**
     * fromColor and toColor are theme attribute ids, resolved once when the animator is built.
     * Each frame paints the field background with the ARGB blend.
     */
    private fun animateBackground(fromColor: Int, toColor: Int): ValueAnimator {
        val colorAnimator = ArgbEvaluator()
        return ValueAnimator.ofObject(colorAnimator, context.getColorFromAttr(fromColor), context.getColorFromAttr(toColor)).apply {
            duration = BACKGROUND_COLOR_ANIMATION_DURATION
            addUpdateListener {
                binding.searchAppbarEdittext.setBackgroundColor(animatedValue as Int)
            }
        }
    }

    /**
     * The animation starts from the current padding when it is built, so a new motion begins
     * wherever the padding is now. Top, end and bottom padding are kept on every frame.
     */
    private fun animatePaddingStart(toX: Int): ValueAnimator {
        val searchEditText = binding.searchAppbarEdittext
        val initPadding = searchEditText.paddingStart
        return ValueAnimator.ofInt(initPadding, toX).apply {
            duration = PADDING_START_ANIMATION_DURATION
            addUpdateListener {
                searchEditText.setPaddingRelative(
                        animatedValue as Int,
                        searchEditText.paddingTop,
                        searchEditText.paddingEnd,
                        searchEditText.paddingBottom
                )
            }
        }
    }

    /**
     * Both animators are added with separate play calls and no ordering, so they start together
     * and each lasts 200. Elevation changes at once and is not animated.
     */
    private fun prepareSearchViewMotionChange(isSearching: Boolean) {
        val animatorSet = AnimatorSet()

        if (isSearching) {
            // When searching, the padding moves to the fixed appbar_search_padding_start, the
            // background goes from container_default to container_subtle, and the card drops to 0
            // elevation.
            animatorSet.play(
                    animatePaddingStart(
                            resources.getDimension(
                                    ca.lorsazo.customer.menu.groceries.concrete.R.dimen.appbar_search_padding_start
                            ).toInt()
                    )
            )
            animatorSet.play(animateBackground(R.attr.container_default, R.attr.container_subtle))
            binding.searchCardContainer.cardElevation = getDp(0).toFloat()
        } else {
            val searchEditText = binding.searchAppbarEdittext

            // When not searching, the motion reverses: the padding returns to the computed start
            // padding, the background goes from subtle back to default, and elevation becomes
            // skip_elevation_03.
            animatorSet.play(
                animatePaddingStart(
                    searchEditText.getCenterEditTextStartPadding(
                        ca.lorsazo.customer.uikit.R.drawable.ic_search,
                        ca.lorsazo.customer.menu.groceries.concrete.R.string.appbar_search_edittext_hint
                    )
                )
            )

            animatorSet.play(animateBackground(R.attr.container_subtle, R.attr.container_default))
            binding.searchCardContainer.cardElevation = resources.getDimension(R.dimen.skip_elevation_03)
        }
        animatorSet.start()
    }

    /**
     * With a null event, both comparisons are null against a key code, so the result is false.
     */
    private fun isKeyCodeEnter(event: KeyEvent?) = event?.keyCode == KeyEvent.KEYCODE_ENTER || event?.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER

    companion object {
        private const val BACKGROUND_COLOR_ANIMATION_DURATION = 200L
        private const val PADDING_START_ANIMATION_DURATION = 200L
    }
}
