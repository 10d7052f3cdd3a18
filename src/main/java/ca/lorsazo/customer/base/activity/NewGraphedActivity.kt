package ca.lorsazo.customer.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import ca.lorsazo.customer.di.KoinFragmentFactory

/**
 * Shows the navigation graph whose id comes in the "nav_graph_id" extra, starting from its start
 * destination (e.g. the maintenance screen).
 */
class NewGraphedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = KoinFragmentFactory()
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(intent.getIntExtra(NAV_GRAPH_ID, 0))
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    companion object {
        const val NAV_GRAPH_ID = "nav_graph_id"
    }
}
