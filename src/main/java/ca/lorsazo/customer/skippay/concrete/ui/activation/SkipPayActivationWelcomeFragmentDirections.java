/*
 * Supplies the NavDirections for the two actions out of this destination: one toward an activated
 * screen and one toward an error screen. Neither action carries arguments, so each direction wraps
 * only an action id.
 */
package ca.lorsazo.customer.skippay.concrete.ui.activation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.skippay.concrete.R;

public class SkipPayActivationWelcomeFragmentDirections {
  private SkipPayActivationWelcomeFragmentDirections() {
  }

  public static NavDirections actionMainFragmentToSkipPayActivatedFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_skipPayActivatedFragment);
  }

  public static NavDirections actionMainFragmentToSkipPayActivationErrorFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_skipPayActivationErrorFragment);
  }
}
