/*
 * Runs the search field in the restaurant-details app bar: it forwards clicks, typed text and
 * focus changes to the view model and draws that view model's streams back into the view. The
 * parent talks to it only through the IAppbarSearchComponent consumers and observables, which all
 * delegate to the view model. onViewCreated must bind the layout before setUpViews and
 * setupSearchEditText run, because both read binding. The view is drawn from the query text, hint
 * colour, cancel and clear visibility, keyboard focus and the expand/collapse animation.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.concrete.rewards.R as RewardsR
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.core_android.extensions.getDp
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.showKeyboard
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.core_android.extras.exceptions.BindingNullException
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.getResource
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.reactive.forceAsyncBoundary
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.uikit.R as UikitR
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.jakewharton.rxbinding.widget.textChanges
import com.jakewharton.rxbinding3.view.focusChanges
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailsAppbarSearchBinding
import common.services.ColorId
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import kotlin.math.max
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppBarSearchFragment :
    DisposableFragment(R.layout.fragment_restaurant_details_appbar_search),
    IAppbarSearchComponent {

  /**
   * Null before onViewCreated and after onDestroyView; animation listeners check it instead of
   * using binding so they never throw.
   */
  private var bindingInstance: FragmentRestaurantDetailsAppbarSearchBinding? = null

  private val vm: IAppBarSearchViewModel by viewModel()

  private val scheduler: Scheduler by inject(Names.androidMain)

  /**
   * Reading this outside the view lifecycle throws BindingNullException.
   */
  var binding: FragmentRestaurantDetailsAppbarSearchBinding
    get() = bindingInstance ?: throw BindingNullException()
    set(value) {
      bindingInstance = value
    }

  /**
   * Also fired by the focus handler in setupSearchEditText, so tapping the field enters SEARCHING
   * mode.
   */
  override val searchButtonClicked: Consumer<Unit> =
      Consumer { vm.updateMode.accept(SearchBarViewModes.SEARCHING) }

  override val searchSelected: Observable<Unit> by lazy { vm.searchSelected }

  override val backButtonClicked: Consumer<Unit> = Consumer { vm.cancelButtonClicked.accept(it) }

  override val editTextQuery: Consumer<String> = Consumer { vm.updateSearchQuery.accept(it) }

  override val searchQuery: Observable<String> by lazy { vm.searchQuery }

  override val viewMode: Observable<SearchBarViewModes> by lazy { vm.viewMode }

  override val expanded: Consumer<Float> = Consumer { vm.expanded.accept(it) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The !! throws if the inflated layout has no data binding; the component is tied to the view
    // lifecycle, not the fragment's.
    binding =
        DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
    setUpViews()
    setupSearchEditText()
  }

  /**
   * ArgbEvaluator blends the two colours resolved from theme attributes over 200 ms; updates after
   * the view is gone are dropped by the null-safe chain.
   */
  private fun animateBackground(@AttrRes startColor: Int, @AttrRes endColor: Int): ValueAnimator {
    return ValueAnimator.ofObject(
            ArgbEvaluator(),
            getColorFromAttr(startColor),
            getColorFromAttr(endColor),
        )
        .apply {
          addUpdateListener { animation -> bindingInstance?.searchAppbarEdittext?.setBackgroundColor(animation.animatedValue as Int) }
          duration = 200L
        }
  }

  /**
   * The start value is read from the field's current paddingStart when the animator is built, so a
   * reversed motion starts from wherever the last one stopped.
   */
  private fun animatePaddingStart(value: Int): ValueAnimator {
    val searchAppbarEdittext = binding.searchAppbarEdittext
    return ValueAnimator.ofInt(searchAppbarEdittext.paddingStart, value).apply {
      addUpdateListener { animation ->
        if (bindingInstance != null) {
          searchAppbarEdittext.setPaddingRelative(
                  animation.animatedValue as Int,
                  searchAppbarEdittext.paddingTop,
                  searchAppbarEdittext.paddingEnd,
                  searchAppbarEdittext.paddingBottom,
              )
        }
      }
      duration = 200L
    }
  }

  // Start padding that centers the search icon and hint inside the field
  private fun centerEditTextpadding(): Int {

    val searchAppbarEdittext = binding.searchAppbarEdittext

    val searchIconWidth = requireContext().getDrawable(UikitR.drawable.ic_search)?.intrinsicWidth ?: 0

    val padding = this.resources.getDimension(R.dimen.appbar_search_drawable_padding).toInt()

    val editTextLength =
        searchAppbarEdittext.paint
            .measureText(getString(RewardsR.string.appbar_search_edittext_hint))
            .toInt()

    // Example: field 1000 px, icon 48, drawable padding 16, hint 300 gives a total of 364, so
    // (1000 - 364) / 2 = 318 px of start padding.
    val totalWidth = searchIconWidth + padding + editTextLength

    val width : Int
    if (searchAppbarEdittext.width > 0) {
      width = searchAppbarEdittext.width
    }else{
      // Field not measured yet: estimate its width from the screen width minus margins
      val screenWidth = requireContext().resources.displayMetrics.widthPixels
      val margin = this.resources.getDimension(UikitR.dimen.marginDefault)
      val searchBarMargin = this.resources.getDimension(R.dimen.appbar_search_margin)
      // Both margins are subtracted once for each side of the bar.
      width = screenWidth - ((searchBarMargin+margin) * 2).toInt()
    }


    return (width - totalWidth) / 2
  }

  private fun setUpViews() {
    // Below Android P a separate compat radius dimension is set on the card.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      val radius = this.resources.getDimension(R.dimen.appbar_search_radius_compat)
      binding.searchCardContainer.radius = radius
    }

    binding.cancelSearchButton.setOnClickListener { vm.cancelButtonClicked.accept(Unit) }

    binding.clearSearchIcon.setOnClickListener { vm.clearSearchClick.accept(Unit) }

    // Starts centred so the collapsed state matches what prepareSearchViewMotionChange restores.
    binding.searchAppbarEdittext.setPaddingRelative(
        centerEditTextpadding(),
        binding.searchAppbarEdittext.paddingTop,
        binding.searchAppbarEdittext.paddingEnd,
        binding.searchAppbarEdittext.paddingBottom,
    )

    binding.searchAppbarEdittext.setOnEditorActionListener { v, actionId, event ->
      when {
        // IME actions can arrive with a null event; toOption turns that into None, which
        // isKeyCodeEnter maps to false, so the action is not consumed.
        event.toOption().isKeyCodeEnter() -> {
          showKeyboard()
          true
        }
        else -> false
      }
    }

    disposables +=
        vm.canShowCancelButton.subscribe { binding.cancelSearchButton.toggleVisibility(it) }

    disposables += vm.isClearSearchVisible.subscribe { binding.clearSearchIcon.toggleVisibility(it) }
  }

  /**
   * Either Enter key counts; an absent event yields false via orFalse.
   */
  private fun Option<KeyEvent>.isKeyCodeEnter(): Boolean =
      map { it.keyCode == KeyEvent.KEYCODE_ENTER || it.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER }.orFalse()

  private fun setupSearchEditText() {


    disposables += vm.searchQuery.subscribe { searchQuery ->
      val editText = binding.searchAppbarEdittext
      // setText fires textChanges again; the distinctUntilChanged below drops the echo only when
      // it equals the last value emitted.
      editText.setText(searchQuery)
      editText.setSelection(max(0, searchQuery.length))
    }

    // combineLatest emits nothing until both viewMode and expandedProgress have emitted. NORMAL at
    // progress exactly 1f gives a subdued hint, and any other progress gives the default colour.
    // SEARCHING always gives the disabled colour.
    disposables +=
        Observable.combineLatest(
                vm.viewMode,
                vm.expandedProgress,
                BiFunction<SearchBarViewModes, Float, ColorId> { mode, progress ->
                  when (mode) {
                    SearchBarViewModes.NORMAL -> {
                      if (progress == 1f) ColorId.ContentSubdued else ColorId.ContentDefault
                    }
                    SearchBarViewModes.SEARCHING -> ColorId.ContentDisabled
                  }
                },
            )
            .subscribe { binding.searchAppbarEdittext.setHintTextColor(it.getResource(requireContext())) }

    // skip(1) ignores the first value, so the starting mode neither grabs focus nor toggles the
    // keyboard when the view is created.
    disposables +=
        vm.searchingMode
            .skip(1)
            .forceAsyncBoundary(scheduler)
            .subscribe {
              if (it) {
                binding.searchAppbarEdittext.requestFocus()
                showKeyboard()
              } else {
                binding.searchAppbarEdittext.clearFocus()
                hideKeyboard()
              }
            }

    // textChanges comes from the RxJava 1 binding, so it is converted to an RxJava 2 observable
    // before it feeds searchQueryChanged.
    disposables +=
        RxJavaInterop.toV2Observable(binding.searchAppbarEdittext.textChanges())
            .map { it.toString() }
            .distinctUntilChanged()
            .subscribe(vm.searchQueryChanged)

    // withLatestFrom drops focus events until viewMode has emitted at least once. Gaining focus
    // while NORMAL both reports a search click and switches to SEARCHING.
    disposables +=
        binding.searchAppbarEdittext.focusChanges().withLatestFrom(vm.viewMode).subscribe {
          if (it.first && it.second == SearchBarViewModes.NORMAL) {
            vm.searchClicked.accept(Unit)
            searchButtonClicked.accept(Unit)
          }
        }

    // distinctUntilChanged stops a repeated value from replaying the same motion.
    disposables +=
        vm.searchExpanded.distinctUntilChanged().subscribe {
          this.prepareSearchViewMotionChange(it)
        }
  }

  /**
   * Expanded moves the padding to a fixed start inset, fades the background from default to subtle
   * and flattens the card elevation. Collapsed recentres the padding, reverses the colours and
   * restores the elevation. Both play calls add independent animators that start together.
   */
  private fun prepareSearchViewMotionChange(xExpanded: Boolean) {
    if (bindingInstance != null) {
      val motionAnimator = AnimatorSet()
      if (xExpanded) {

        val paddingStart =
            this.resources.getDimension(R.dimen.appbar_search_padding_start).toInt()

        motionAnimator.play(animatePaddingStart(paddingStart))

        motionAnimator.play(
                animateBackground(UikitR.attr.container_default, UikitR.attr.container_subtle),
            )

        // The elevation changes at once rather than animating alongside the padding and colour.
        binding.searchCardContainer.cardElevation = getDp(0).toFloat()
      } else {

        motionAnimator.play(animatePaddingStart(centerEditTextpadding()))

        motionAnimator.play(
                animateBackground(UikitR.attr.container_subtle, UikitR.attr.container_default),
            )
        binding.searchCardContainer.cardElevation =
            this.resources.getDimension(UikitR.dimen.skip_elevation_03)
      }
      motionAnimator.start()
    } else Timber.e("Binding null at Search Fragment")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After this, binding throws and the animator listeners stop touching the view.
    bindingInstance = null
  }
}
