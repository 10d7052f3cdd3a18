/*
 * A bare activity that hosts fragments for tests and provides the nav controller slot that the
 * navigation extensions use.
 */
package ca.lorsazo.customer.base.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import ca.lorsazo.customer.core_android.extensions.NavControllerHolder
import com.lorretor.lorsazo_android.R

class FragmentContainerForTestingActivity : AppCompatActivity(), NavControllerHolder {
    /**
     * Starts as null and stays null until something assigns a controller.
     */
    override var navigationController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container_for_testing)
    }
}
