/*
 * Shows one linked-account row for Google or Facebook: title, logo, and a button labelled connect
 * or disconnect depending on whether the user profile already holds an id for that provider.
 * Tapping anywhere on the row reports the row's adapter position and the connect flag through
 * OnSocialButtonClickListener. Any other provider leaves the row's views as they were.
 */
package com.lorretor.lorsazo_android.views.viewholders.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.model.SocialAccount;
import ca.lorsazo.customer.features.profile.model.UserProfile;
import com.lorretor.lorsazo_android.utilities.DebouncedOnClickListener;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class SubSocialItemHeaderHolder implements SkipFlexHolder<SubSocialItemHeaderHolder.ViewHolder> {
    private final long id;
    final OnSocialButtonClickListener onSocialButtonClickListener;
    private final SocialAccount.SocialProviders socialProvider;
    /**
     * Must be non-null for Google and Facebook rows, since bindView reads its ids; it is also the
     * only field areContentsTheSame compares.
     */
    private final UserProfile userProfile;


  static final int layout = R.layout.view_your_account_sub_social_item;

    public SubSocialItemHeaderHolder(long id, SocialAccount.SocialProviders socialProvider,
                                     UserProfile userProfile, final OnSocialButtonClickListener onSocialButtonClickListener) {
    this.id = id;
        this.socialProvider = socialProvider;
        this.userProfile = userProfile;
            this.onSocialButtonClickListener = onSocialButtonClickListener;
    }

    @Override
    public long getItemId() {
    return id;
  }

    @Override
    public void bindView(SubSocialItemHeaderHolder.ViewHolder viewHolder) {


        if (socialProvider == SocialAccount.SocialProviders.GOOGLE) {
            viewHolder.title.setText(R.string.fya_social_google);
            viewHolder.icon.setImageResource(R.drawable.ic_logo_google);

            // A null or empty Google id gives connect true and the connect label; any non-empty id
            // gives connect false and the disconnect label.
            boolean connect = userProfile.getGoogleplusId() == null || userProfile.getGoogleplusId().isEmpty();
            viewHolder.deleteButton.setText(!connect ? R.string.fya_disconnect : R.string.fya_connect);
            viewHolder.itemView.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The position is read when the tap happens, so it follows rows that moved
                    // after binding, while connect keeps the value fixed at bind.
                    onSocialButtonClickListener.onClick(viewHolder.getAdapterPosition(), connect);
                }
            });
        } else if (socialProvider == SocialAccount.SocialProviders.FACEBOOK) {
            viewHolder.title.setText(R.string.fya_social_facebook);
            viewHolder.icon.setImageResource(R.drawable.ic_logo_facebook);

            boolean connect = userProfile.getFacebookId() == null || userProfile.getFacebookId().isEmpty();
            viewHolder.deleteButton.setText(!connect ? R.string.fya_disconnect : R.string.fya_connect);
            viewHolder.itemView.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    onSocialButtonClickListener.onClick(viewHolder.getAdapterPosition(), connect);
                }
            });
        }
    }

  @Override
  public boolean areContentsTheSame(final Object item) {
    // Provider and item id are not compared, so two rows with equal profiles count as the same
    // content.
    return (item instanceof SubSocialItemHeaderHolder)
        && userProfile.equals(((SubSocialItemHeaderHolder) item).userProfile);
  }


    @Override
  public int getLayout() {
    return layout;
  }

  public static abstract class ViewHolder extends SkipFlexViewHolder<ViewHolder> {
      final TextView title;
      final ImageView icon;
      final Button deleteButton;

    public ViewHolder(View view) {
      super(view);

        title = view.findViewById(R.id.vyassi_title);
        icon = view.findViewById(R.id.vyassi_icon);
        deleteButton = view.findViewById(R.id.vyassi_delete_button);
    }
  }

    public interface OnSocialButtonClickListener {
        /**
         * connect is true when the profile had no id for the row's provider at bind time.
         */
        void onClick(int pos, final boolean connect);
    }
}
