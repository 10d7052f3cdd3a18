/*
 * Mutable holder for two public string fields, id and token, with no logic.
 */
package com.lorretor.lorsazo_android.api.response;

public class Login {

  public String id;

  public String token;

}
