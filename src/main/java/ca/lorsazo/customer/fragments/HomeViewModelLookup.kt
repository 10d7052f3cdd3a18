/*
 * Deferred lookup that resolves HomeViewModel through Koin for the given lifecycle owner, using
 * the optional qualifier and parameter supplier when invoked.
 */
package ca.lorsazo.customer.fragments

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import ca.lorsazo.customer.view.HomeViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class HomeViewModelLookup(
  private val owner: LifecycleOwner,
  private val qualifier: Qualifier?,
  private val function: (() -> DefinitionParameters)?
) : Function0<ViewModel> {
  override fun invoke(): ViewModel {
    // The result is typed as the base ViewModel, so callers cast it back to HomeViewModel.
    return owner.getViewModel(
        HomeViewModel::class,
        qualifier,
        function)
  }
}
