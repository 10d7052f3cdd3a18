/*
 * Contract between a view and its model: lifecycle input in, active flag out.
 */
package common.view

import com.badoo.reaktive.subject.behavior.BehaviorSubject

interface ViewModel {
    var viewIsActive: BehaviorSubject<Boolean>
    fun viewLifecycleChanged(action: ViewModelLifecycleAction)
}
