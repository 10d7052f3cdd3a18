/*
 * When run, copies the bottom container's current translationY from the Home binding into the
 * fragment's navigationViewTranslationY, reading it at that moment.
 */
package ca.lorsazo.customer.fragments

import com.lorretor.lorsazo_android.databinding.FragmentHomeBinding

internal class HideBottomViewRunnable(
  private val binding: FragmentHomeBinding,
  private val outer: HomeFragment
) : Runnable {
  override fun run() {
    outer.navigationViewTranslationY = binding.bottomContainer.translationY
  }
}
