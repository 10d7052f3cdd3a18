/*
 * Shows the vendor's gstHst registration and alcohol license in the order details, each only when
 * its Optional holds a value. The values are fixed at construction and compared in
 * areContentsTheSame. The adapter's raw bindView casts to this file's ViewHolder, and the typed
 * bindView fills each text or hides its constraint-layout Group.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.annimon.stream.Optional;
import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

@Deprecated
public class VendorRegistrationOTDetailsHolder implements SkipFlexHolder {

    private static final long ID = 501L;
    private static final int LAYOUT = R.layout.view_ot_vendor_registration;

    /**
     * An absent value hides its whole row group instead of showing empty text.
     */
    private final Optional<String> gstHst;
    private final Optional<String> alcoholLicense;

    public VendorRegistrationOTDetailsHolder(Optional<String> gstHst, Optional<String> alcoholLicense) {
        this.gstHst = gstHst;
        this.alcoholLicense = alcoholLicense;
    }

    private static void hideGstGroup(ViewHolder holder) {
        holder.gstGroup.setVisibility(View.GONE);
    }

    private static void hideAlcoholGroup(ViewHolder holder) {
        holder.alcoholGroup.setVisibility(View.GONE);
    }

    /**
     * Two items match when both Optionals are equal, which for annimon Optional means equal
     * wrapped strings or both empty.
     */
    @Override
    public boolean areContentsTheSame(Object o) {
        if (!(o instanceof VendorRegistrationOTDetailsHolder)) {
            return false;
        }
        VendorRegistrationOTDetailsHolder other = (VendorRegistrationOTDetailsHolder) o;
        return this.gstHst.equals(other.gstHst)
                && this.alcoholLicense.equals(other.alcoholLicense);
    }

    /**
     * The cast assumes the holder was created for LAYOUT by this class's ViewHolder; any other
     * type throws ClassCastException.
     */
    @Override
    public void bindView(SkipFlexViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    @Override
    public int getLayout() {
        return LAYOUT;
    }

    @Override
    public long getItemId() {
        return ID;
    }

    /**
     * ifPresentOrElse sets the text when a value exists and otherwise hides the group; the present
     * path leaves the group's visibility as it already is.
     */
    public void bindView(ViewHolder holder) {
        gstHst.ifPresentOrElse(holder.gstRegistration::setText, () -> hideGstGroup(holder));
        alcoholLicense.ifPresentOrElse(holder.alcoholLicense::setText, () -> hideAlcoholGroup(holder));
    }

    /**
     * The Group views set visibility for the label and value they reference together, which is why
     * hiding acts on the groups rather than on the text views.
     */
    public static abstract class ViewHolder extends SkipFlexViewHolder {
        final TextView gstRegistration;
        final Group gstGroup;
        final TextView alcoholLicense;
        final Group alcoholGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            gstRegistration = itemView.findViewById(R.id.vot_vendor_registration);
            gstGroup = itemView.findViewById(R.id.gstGroup);
            alcoholLicense = itemView.findViewById(R.id.vot_alcohol_license);
            alcoholGroup = itemView.findViewById(R.id.alcoholGroup);
        }
    }
}
