/*
 * Routes a notification tap either to a fresh launch from the splash screen or to simply closing
 * this activity. It subscribes to the navigateTo stream first and then feeds the launching intent
 * and isTaskRoot into activityCreated. Each navigation value is handled by the matching branch.
 * The subscription is held in disposables and cleared in onDestroy.
 */
package ca.lorsazo.customer.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import ca.lorsazo.customer.base.activity.OldBaseActivity
import ca.lorsazo.customer.features.permissions.notifications.ui.NotificationReceiverNavigation
import ca.lorsazo.customer.features.permissions.notifications.ui.NotificationReceiverViewModel
import ca.lorsazo.customer.features.splash.ui.SplashActivity
import ca.lorsazo.customer.kotlin.Do
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationReceiverActivity : OldBaseActivity() {

    private val vm: NotificationReceiverViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The subscription is set up before activityCreated is fed below, so a navigation emitted
        // in reply to that input reaches this handler.
        disposables += vm.navigateTo.subscribe { navigation ->
            Do exhaustive when (navigation) {
                // Restart the app from the splash screen in a fresh task
                NotificationReceiverNavigation.StartSplash -> {
                    val intent = Intent(this, SplashActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    TaskStackBuilder.create(this).addNextIntent(intent).startActivities()
                    // Passing zero for both animations suppresses the transition into the splash
                    // task.
                    overridePendingTransition(0, 0)
                    finish()
                }
                NotificationReceiverNavigation.ResumeCurrent -> finish()
            }
        }

        // The launching intent is paired with whether this activity is the root of its task.
        vm.activityCreated.accept(intent to isTaskRoot)
    }

    override fun onDestroy() {
        // Clearing disposes of the navigation subscription, so it cannot start activities or call
        // finish after destruction.
        disposables.clear()
        super.onDestroy()
    }
}
