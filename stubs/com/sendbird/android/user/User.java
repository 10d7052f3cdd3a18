// Stand-in for the Sendbird Chat SDK's User (the SDK is served by no registry here).
package com.sendbird.android.user;

public class User {
    private final String userId;
    private String nickname;
    private String profileUrl;

    public User(String userId, String nickname, String profileUrl) {
        this.userId = userId;
        this.nickname = nickname == null ? "" : nickname;
        this.profileUrl = profileUrl == null ? "" : profileUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl == null ? "" : profileUrl;
    }

    @Override
    public String toString() {
        return "User{userId='" + userId + "', nickname='" + nickname + "', profileUrl='" + profileUrl + "'}";
    }
}
