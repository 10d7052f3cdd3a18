/*
 * Shows a user profile's name, email, phone number and credit balance in one header row of a
 * SkipFlex list. The list takes the row's layout from getLayout, then calls bindView with a
 * generic holder, which is cast to the nested ViewHolder and used to fill its four cached text
 * views. areContentsTheSame and the fixed item id let the list decide whether the header changed.
 */
package com.lorretor.lorsazo_android.views.viewholders.account;

import android.view.View;
import android.widget.TextView;

import com.lorretor.lorsazo_android.R;
import ca.lorsazo.customer.features.profile.model.UserProfile;
import com.lorsazo.android.utilities.helpers.MoneyUtilities;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class HeaderHolder implements SkipFlexHolder {

    private final UserProfile userProfile;

    public HeaderHolder(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public void bindView(SkipFlexViewHolder holder) {
        // The cast throws ClassCastException if the holder passed in was not made from a subclass
        // of the nested ViewHolder.
        bindView((ViewHolder) holder);
    }
    @Override
    public int getLayout() {
        return R.layout.view_your_account_header;
    }
    public void bindView(ViewHolder viewHolder) {
        viewHolder.fullName.setText(userProfile.getName());
        viewHolder.email.setText(userProfile.getEmail());
        viewHolder.phoneNumber.setText(userProfile.getPhoneNumber());
        // The balance is stored in cents, and MoneyUtilities turns it into a dollar string.
        viewHolder.credits.setText(MoneyUtilities.centsToStringDollars(userProfile.getCreditBalanceCents()));
    }
    @Override
    public boolean areContentsTheSame(Object o) {
        // Equal only when the other item is a HeaderHolder whose profile passes
        // UserProfile.equals; a null profile in this holder would throw here.
        return o instanceof HeaderHolder && userProfile.equals(((HeaderHolder) o).userProfile);
    }
    @Override
    public long getItemId() {
        // A constant id, so two headers in the same list could not be told apart by id.
        return 0L;
    }
    /**
     * The constructor looks up the four text views once for each created holder, so every bind
     * reuses them.
     */
    public static abstract class ViewHolder extends SkipFlexViewHolder {
        final TextView fullName;
        final TextView email;
        final TextView phoneNumber;
        final TextView credits;
        public ViewHolder(View itemView) {
            super(itemView);
            fullName = itemView.findViewById(R.id.vyah_full_name);
            phoneNumber = itemView.findViewById(R.id.vyah_phone_number);
            email = itemView.findViewById(R.id.vyah_email);
            credits = itemView.findViewById(R.id.vyah_credits);
        }
    }
}
