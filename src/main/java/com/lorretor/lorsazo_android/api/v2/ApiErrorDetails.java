/*
 * Holds an API error's fields; clean unwraps a message that is itself a JSON object.
 */
package com.lorretor.lorsazo_android.api.v2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class ApiErrorDetails {
  public final String error;
  public final String message;
  public final String type;
  public int statusCode;

  public ApiErrorDetails(String error, String message, String type, int statusCode) {
    this.error = error;
    this.message = message;
    this.type = type;
    this.statusCode = statusCode;
  }

  /**
   * Returns a new instance with the inner error and message, keeping type and statusCode, e.g.
   * message {"error":"Bad Request","message":"No address"} yields error Bad Request and message No
   * address. Malformed or non-object JSON, or a null parse, returns this unchanged.
   */
  public ApiErrorDetails clean() {
    try {
      final Message message = new Gson().fromJson(this.message, Message.class);
      if (message != null) {
        return new ApiErrorDetails(
            message.error,
            message.message,
            this.type,
            this.statusCode
        );
      }

      return this;
    } catch (JsonSyntaxException e) {
      return this;
    }
  }

  public static class Message {
    public final String error;
    public final String message;

    public Message(String error, String message) {
      this.error = error;
      this.message = message;
    }
  }
}
