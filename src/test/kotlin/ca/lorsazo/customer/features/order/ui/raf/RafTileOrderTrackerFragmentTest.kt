/*
 * Checks the refer-a-friend tile's expand and shrink with no server: the fragment is added to a
 * bare FragmentActivity and clicked through its data binding, and the dimming view's visibility
 * shows each state.
 */
package ca.lorsazo.customer.features.order.ui.raf

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import ca.lorsazo.customer.application.AppHostTestRunner
import com.lorretor.lorsazo_android.databinding.FragmentRafTileOrderTrackerV2Binding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The order tracker's refer-a-friend tile, on its own in an activity. */
@RunWith(AppHostTestRunner::class)
class RafTileOrderTrackerFragmentTest {

    @Test
    fun `a tap on the tile expands it and a tap on the dimmed backdrop shrinks it again`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RafTileOrderTrackerFragment()
        // commitNow attaches the fragment synchronously, so requireView and its binding are ready
        // on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = DataBindingUtil.getBinding<FragmentRafTileOrderTrackerV2Binding>(fragment.requireView())!!
        // Runs the work the fragment posted while starting, before the first click.
        shadowOf(Looper.getMainLooper()).idle()

        binding.frtotRafTile.performClick()
        assertEquals(View.VISIBLE, binding.frtotDimmingView.visibility)

        binding.frtotDimmingView.performClick()
        assertEquals(View.GONE, binding.frtotDimmingView.visibility)
    }
}
