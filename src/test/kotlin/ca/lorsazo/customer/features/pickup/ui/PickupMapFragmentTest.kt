/*
 * Checks that PickupMapFragment passes a resume on to its map view after the host activity is
 * paused and resumed while the view stays in place. A MapView subclass counts onResume calls
 * instead of running the map.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import ca.lorsazo.customer.application.AppHostTestRunner
import com.google.android.gms.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The pickup map, on its own in an activity. */
@RunWith(AppHostTestRunner::class)
class PickupMapFragmentTest {

    private class CountingMapView(context: Context) : MapView(context) {
        var resumes = 0
        /**
         * Overriding without calling super only counts the call and skips the map's own resume.
         */
        override fun onResume() { resumes++ }
    }

    @Test
    fun `the map resumes when the screen comes back from a pause that kept its view`() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = PickupMapFragment()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The counting view is assigned after the fragment has started, so only the resume from
        // the pause-and-resume cycle is counted.
        val map = CountingMapView(screen.get()).also { it.onCreate(null); fragment.mapView = it }

        screen.pause().resume()

        // Exactly one resume is expected: zero means the map stays paused, and two means a
        // duplicate call.
        assertEquals(1, map.resumes)
    }
}
