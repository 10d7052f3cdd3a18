/*
 * Hosts a blank layout that fragments can be placed into for testing; onCreate only sets the
 * content view.
 */
package ca.lorsazo.customer.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.lorretor.lorsazo_android.R

class FragmentContainerForTestingActivity : AppCompatActivity() {
    /**
     * Starts as null, and nothing in this class assigns it.
     */
    var navigationController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container_for_testing)
    }
}
