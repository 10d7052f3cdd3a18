/*
 * Gives RecyclerView view holders their own coroutine scope that runs on the main thread.
 */
package ca.lorsazo.customer.uikit.adapters.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class CoroutinesViewHolder(open val view: View) : RecyclerView.ViewHolder(view), CoroutineScope {

    /**
     * Each holder gets its own SupervisorJob, so one failing child coroutine does not cancel the
     * others.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
}
