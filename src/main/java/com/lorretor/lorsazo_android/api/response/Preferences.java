/*
 * Mutable holder of four public strings, plus a nested Put holding newToken.
 */
package com.lorretor.lorsazo_android.api.response;

public class Preferences {

  public String id;

  public String name;

  public String email;

  public String phoneNumber;

  public static class Put {
    public String newToken;
  }
}
