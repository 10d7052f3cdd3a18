/*
 * Parcelable holder for a social sign-in result: provider, access token, social id, name and
 * email, written to and read from a Parcel in matching order.
 */
package com.lorretor.lorsazo_android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialAccount implements Parcelable {

    public static final Creator<SocialAccount> CREATOR = new Creator<SocialAccount>() {
        @Override
        public SocialAccount createFromParcel(Parcel source) {
            return new SocialAccount(source);
        }

        @Override
        public SocialAccount[] newArray(int size) {
            return new SocialAccount[size];
        }
    };
    /**
     * Only email, provider and socialId have getters; accessToken and fullName are only set and
     * parcelled.
     */
    private SocialProviders provider;
    private String accessToken;
    private String socialId;
    private String fullName;
    private String email;

    public SocialAccount(SocialProviders provider, String accessToken, String socialId, String fullName, String email) {
        this.provider = provider;
        this.accessToken = accessToken;
        this.socialId = socialId;
        this.fullName = fullName;
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The provider is written as its ordinal, with -1 standing for null; GOOGLE is 0 and
        // FACEBOOK is 1.
        dest.writeInt(this.provider == null ? -1 : this.provider.ordinal());
        dest.writeString(this.accessToken);
        dest.writeString(this.socialId);
        dest.writeString(this.fullName);
        dest.writeString(this.email);
    }

    public SocialAccount(Parcel in) {
        int tmpProvider = in.readInt();
        // Maps the ordinal back through values(), so the enum order must match between writer and
        // reader; any other value outside the range throws ArrayIndexOutOfBoundsException.
        this.provider = tmpProvider == -1 ? null : SocialProviders.values()[tmpProvider];
        this.accessToken = in.readString();
        this.socialId = in.readString();
        this.fullName = in.readString();
        this.email = in.readString();
    }

    public String getEmail() {
        return email;
    }

    public SocialProviders getProvider() {
        return provider;
    }

    /**
     * Constant order is part of the parcel format because writeToParcel stores ordinals.
     */
    public enum SocialProviders {
        GOOGLE, FACEBOOK;
    }

    public String getSocialId() {
        return socialId;
    }
}
