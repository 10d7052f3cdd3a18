/*
 * Builds a standard screen: an outer CoordinatorLayout holding an inner one, which holds a
 * ContourLayout that pins an elevated AppBarLayout with the toolbar to the top and stretches the
 * content below it. The companion invoke supplies a new MaterialToolbar and runs the caller's
 * block on the finished view.
 */
package ca.lorsazo.customer.uikit.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Stable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.squareup.contour.ContourLayout

@Stable
@SuppressLint("ViewConstructor")
class DefaultScreenView(
  context: Context, attrs: AttributeSet? = null,
  toolbar: MaterialToolbar,
  content: View
) : CoordinatorLayout(context, attrs) {
  init {
    fitsSystemWindows = true
    setBackgroundColor(colors.containerDefault)
    addView(
      CoordinatorLayout(context).apply {
        // Only the outer layout applies system window insets; the inner one paints the default
        // background over the container colour.
        fitsSystemWindows = false
        setBackgroundColor(colors.backgroundDefault)
        addView(
          ContourLayout(context, attrs).apply {

            layoutBy(
              AppBarLayout(context).apply {
                elevation = dim.actionBarElevation.toFloat()
                addView(toolbar)
              },
              x = matchParentX(),
              y = topTo { parent.top() }
            )

            // The top margin is the action bar height, 56 dip, so the content starts just below
            // the toolbar and fills the rest.
            layoutBy(
              content,
              x = matchParentX(),
              y = matchParentY(dim.actionBarHeight)
            )

            contourWidthMatchParent()
            contourHeightMatchParent()
          }
        )
      }
    )
  }

  companion object {
    operator fun invoke(context: Context, content: View, fn: DefaultScreenView.() -> Unit = {}): DefaultScreenView =
      DefaultScreenView(context, toolbar = MaterialToolbar(context), content = content).also(fn)
  }
}
