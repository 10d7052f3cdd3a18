// Stand-in for the Sendbird Chat SDK's UserUpdateParams (the SDK is served by no registry here).
package com.sendbird.android.params;

/** Fields left null are not changed. */
public class UserUpdateParams {
    private String nickname;
    private String profileImageUrl;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
