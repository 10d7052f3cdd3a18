/*
 * Builds a horizontal row of checkable image buttons from styled attributes and uses it as a
 * single-choice selector that can also have nothing selected. The init block reads an icon array,
 * a tint array, a default index, a button layout and a gap, then inflates one button per icon. The
 * click handlers and setSelectedButton keep the chosen button checked, clear the others and store
 * the chosen index in checkedButton. Clicks report the index through the listener. Saved state
 * stops at this view, so the child buttons do not restore their own checked flags.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ca.lorsazo.customer.orderreview.concrete.R
import com.annimon.stream.Optional
import com.annimon.stream.function.Consumer

class TogglingImageButton @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  private val buttons: MutableList<View> = ArrayList()

  private var onSelectedListener: Consumer<Int>? = null

  private var values: List<Int>? = null

  private var color: List<Int>? = null

  /**
   * Holds the index of the checked button, or -1 when none is checked. The attribute defaults to
   * -1 when it is absent.
   */
  private var checkedButton: Int = 0

  @get:LayoutRes
  @LayoutRes
  private var layoutResource: Int = 0

  private var params: LayoutParams? = null

  /**
   * Measured in dp and converted to pixels with the display density when the first button is laid
   * out.
   */
  private var betweenGap: Int = 0
  init {
    val a = context.theme
        .obtainStyledAttributes(attrs, R.styleable.TogglingImageButton, defStyleAttr, defStyleRes)
    try {
      val iconId = a.getResourceId(R.styleable.TogglingImageButton_iconImage, 0)
      val colorId = a.getResourceId(R.styleable.TogglingImageButton_colorImage, 0)
      if (iconId != 0) {
        // Each entry is read as a drawable resource id. An entry that is not a resource yields -1.
        val array = resources.obtainTypedArray(iconId)
        this.values = (0 until array.length())
                .map {
                  array.getResourceId(it, -1)
                }
        array.recycle()
      }
      // The tint array is skipped in edit mode, so the layout preview uses the default white and
      // dark-gray tint list.
      if (colorId != 0 && !isInEditMode) {
        val array = resources.obtainTypedArray(colorId)
        this.color = (0 until array.length())
                .map {
                  array.getResourceId(it, -1)
                }
        array.recycle()
      }
      this.checkedButton = a.getInt(R.styleable.TogglingImageButton_defaultCheckedImage, -1)
      this.layoutResource = a.getResourceId(R.styleable.TogglingImageButton_toggleLayoutImage, R.layout.view_toggle_image)
      this.betweenGap = a.getInt(R.styleable.TogglingImageButton_betweenGapInDp, GAP_BETWEEN_BUTTONS_DPS)
      // When no icon array was given, values stays null and no buttons are created.
      setButtons(context, values, Optional.ofNullable(color), this.checkedButton)
    } finally {
      a.recycle()
    }
  }


  val selectedPosition: Int
    get() = this.checkedButton

  fun setOnSelectedListener(listener: Consumer<Int>) {
    onSelectedListener = listener
  }

  override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
    // Only this view's own state is thawed, so the children keep the checked flags set during
    // inflation.
    dispatchThawSelfOnly(container)
  }

  override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
    dispatchFreezeSelfOnly(container)
  }

  private fun setButtons(
    context: Context,
    values: List<Int>?,
    colorStateList: Optional<List<Int>>,
    defaultCheckedPosition: Int
  ) {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    values?.forEachIndexed { i, value ->
      val view = createImageView(inflater, i, value, defaultCheckedPosition, colorStateList)
      // The first button gets the left background and every later button gets the right
      // background.
      configureImageView(view, i, if (i == 0) {
        R.drawable.toggling_thumb_button_left
      } else {
        R.drawable.toggling_thumb_button_right
      })
      buttons.add(view)
      addView(view, i)
    }
  }


  private fun configureImageView(inflatedView: ImageView, index: Int, backgroundResId: Int) {
    val lp = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
    if (index == 0) {
      // Only the first button gets an end margin. For example, a density of 2.0 and a gap of 32
      // gives 64 px.
      lp.marginEnd = (resources.displayMetrics.density * betweenGap.toFloat()).toInt()
    }
    inflatedView.setOnClickListener { _view ->
      val view = _view as Checkable
      // When the clicked button ends up checked, its tag (its index) becomes the selection and
      // every other checked button is cleared before the listener hears about it.
      if (view.isChecked) {
        checkedButton = _view.tag as Int
        buttons.filter { _it -> _it != _view }
                .map { it as Checkable }
                .filter { it.isChecked }
                .forEach { it.isChecked = false }
        onSelectedListener?.accept(checkedButton)
      } else if (buttons.none { (it as Checkable).isChecked }) {
        // Unchecking the only checked button clears the selection
        view.isChecked = false
        checkedButton = -1
        onSelectedListener?.accept(-1)
      }
    }
    inflatedView.layoutParams = lp
    // The tag stores the button's position, which the click handler reads back as the selected
    // index.
    inflatedView.tag = index
    inflatedView.setBackgroundResource(backgroundResId)
  }


  private fun createImageView(
    inflater: LayoutInflater,
    i: Int,
    value: Int,
    defaultCheckedPosition: Int,
    colorStateList: Optional<List<Int>>
  ): ImageView {
    val view = inflater.inflate(layoutResource, this, false) as ImageView
    require(view is Checkable) { "Layout must implement Checkable" }
    // Only the button at the default index starts checked, so a default of -1 leaves all of them
    // unchecked.
    view.isChecked = i == defaultCheckedPosition
    view.isSelected = false
    // An id of zero falls back to the platform help icon, which is left untinted.
    val resource = if (value != 0) {
      ContextCompat.getDrawable(
        context, value)?.apply {
        DrawableCompat.setTintList(this, getColorStateList(colorStateList, i))
      }
    } else {
      ContextCompat.getDrawable(context, android.R.drawable.ic_menu_help)
    }
    view.setImageDrawable(resource)
    return view
  }

  private fun getColorStateList(
    colorStateList: Optional<List<Int>>,
    i: Int
  ): ColorStateList {
    // The tint list is picked by button position from the colour array. Without that array, the
    // fallback tints checked or pressed icons white and all others dark gray, because the first
    // matching state set wins and the empty set matches any state.
    return colorStateList
            .flatMap {
              Optional.ofNullable(ContextCompat.getColorStateList(context, it[i]))
            }
            .orElseGet {
              ColorStateList(
                      arrayOf(
                              intArrayOf(android.R.attr.state_checked),
                              intArrayOf(android.R.attr.state_pressed),
                              intArrayOf()),
                      intArrayOf(Color.WHITE, Color.WHITE, Color.DKGRAY))
            }!!
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Passes the enabled state to every button so that disabled buttons ignore clicks.
    this.buttons.forEach { it.isEnabled = enabled }
  }

  fun setSelectedButton(position: Int) {
    // Accepts positions from -1 to size-1. With three buttons that range is -1 to 2, and -1 clears
    // every button.
    if (position < -1 || position >= buttons.size) {
      throw IllegalArgumentException("Invalid position '$position', must be between -1 and ${buttons.size - 1}")
    } else if (position < 0) {
      buttons.map { it as Checkable }
              .filter { it.isChecked }
              .forEach { it.isChecked = false }
      checkedButton = -1
    } else {
      // The target button is checked before the others are cleared. Unlike a click, this path
      // never notifies the listener.
      val checkable = buttons[position] as Checkable
      checkable.isChecked = true
      checkedButton = position
      buttons.filter { it != checkable }
              .map { it as Checkable }
              .filter { it.isChecked }
              .forEach { it.isChecked = false }
    }
  }

  companion object {
    const val GAP_BETWEEN_BUTTONS_DPS = 32
  }
}
