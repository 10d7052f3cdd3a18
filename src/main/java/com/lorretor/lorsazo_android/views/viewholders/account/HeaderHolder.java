package com.lorretor.lorsazo_android.views.viewholders.account;

import android.view.View;
import android.widget.TextView;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.model.UserProfile;
import com.zendesk.util.FileUtils;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

/**
 * Account header row showing the profile's name, email, phone number and credit balance.
 */
public class HeaderHolder implements SkipFlexHolder {

    private final UserProfile userProfile;

    public HeaderHolder(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public void bindView(SkipFlexViewHolder holder) {
        // The cast expects the holder built for getLayout(); any other holder type throws
        // ClassCastException.
        bindView((ViewHolder) holder);
    }
    @Override
    public int getLayout() {
        return R.layout.view_your_account_header;
    }
    public void bindView(ViewHolder viewHolder) {
        viewHolder.fullName.setText(userProfile.name);
        viewHolder.email.setText(userProfile.email);
        viewHolder.phoneNumber.setText(userProfile.phoneNumber);
        // creditBalanceCents is a cent amount and is shown formatted as dollars.
        viewHolder.credits.setText(FileUtils.centsToStringDollars(userProfile.creditBalanceCents));
    }
    @Override
    public boolean areContentsTheSame(Object o) {
        // Delegates to UserProfile.equals, so whatever fields it compares decide when the header
        // is rebound.
        return o instanceof HeaderHolder && userProfile.equals(((HeaderHolder) o).userProfile);
    }
    @Override
    public long getItemId() {
        // A fixed id, so a list can hold only one header row.
        return 0L;
    }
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
