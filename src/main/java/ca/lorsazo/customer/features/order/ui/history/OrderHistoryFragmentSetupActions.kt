/*
 * Inflates the replay layout, binds it to the fragment's view model and shows it as an alert
 * dialog. The speed dropdown's adapter is rebuilt on each vm.speedOptions emission, clicked
 * positions go to vm.selectedSpeedChanged, and the JSON text goes to vm.selectedJsonChanged. The
 * Replay button sends Unit to vm.replayTrackingClicked, and Cancel only dismisses.
 */
package ca.lorsazo.customer.features.order.ui.history

import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.jakewharton.rxbinding3.widget.AdapterViewItemClickEvent
import com.lorretor.lorsazo_android.databinding.ViewImportRecordingBinding
import com.jakewharton.rxbinding3.widget.itemClickEvents
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

// Shows the dialog for replaying a recorded tracking session.
internal class OrderHistoryFragmentSetupActions(val fragment: OrderHistoryFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        val depPopupView = ViewImportRecordingBinding.inflate(fragment.layoutInflater)
        val compositeDisposable = CompositeDisposable()
        // Nesting this container in fragment.disposables also ends the dialog's subscriptions if
        // the fragment's container is disposed before the dialog closes.
        fragment.disposables += compositeDisposable
        val observableOutput: Observable<List<String>> = fragment.vm.speedOptions
        val function1: (List<String>) -> Unit = { list ->
            depPopupView.speedDropdown.setAdapter(ArrayAdapter(fragment.requireContext(), android.R.layout.simple_list_item_1, list))
        }
        // All three subscriptions are held by a dialog-scoped container, so closing the dialog
        // ends them.
        compositeDisposable += observableOutput.subscribe { function1(it) }
        val composdisp = compositeDisposable
        val speedDropdown = depPopupView.speedDropdown
        // The clicked item's position is the selected speed
        val map = speedDropdown.itemClickEvents().map { it.position }
        composdisp += map.subscribe(fragment.vm.selectedSpeedChanged)
        val compDisp = compositeDisposable
        val jsonEditText = depPopupView.jsonEditText
        val map2 = jsonEditText.textChanges().map { it.toString() }
        compDisp += map2.subscribe(fragment.vm.selectedJsonChanged)
        // Seeds the view model with position 0 to match the preset label, because itemClickEvents
        // emits only when the user taps an item.
        depPopupView.speedDropdown.setText("1x", false)
        fragment.vm.selectedSpeedChanged.accept(0)
        val depDialog = AlertDialog.Builder(fragment.requireContext())
        depDialog.setTitle("Replay session")
        depDialog.setView(depPopupView.root)
        depDialog.setPositiveButton("Replay") { _, _ ->
            fragment.vm.replayTrackingClicked.accept(Unit)
        }
        depDialog.setNegativeButton("Cancel", null)
        // CompositeDisposable.remove also disposes the removed container, which is how dismissing
        // the dialog ends its subscriptions.
        depDialog.setOnDismissListener { fragment.disposables.remove(compositeDisposable) }
        depDialog.create().show()
    }
}
