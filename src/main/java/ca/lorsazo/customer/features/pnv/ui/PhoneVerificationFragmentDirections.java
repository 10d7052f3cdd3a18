/*
 * Offers one navigation action, from phone verification to its help screen, carrying only an
 * action resource id and no arguments.
 */
package ca.lorsazo.customer.features.pnv.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorretor.lorsazo_android.R;

public class PhoneVerificationFragmentDirections {
  private PhoneVerificationFragmentDirections() {
  }

  @NonNull
  public static NavDirections phoneVerificationToPhoneVerificationHelp() {
    return new ActionOnlyNavDirections(R.id.phone_verification_to_phone_verification_help);
  }
}
