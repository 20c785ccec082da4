/*
 * Stand-in for the Login with Amazon SDK (a sign-in service, not served by any registry here): the
 * error a sign-in call reports.
 */
package com.amazon.identity.auth.device;

public class AuthError extends Exception {
  public AuthError(String message) {
    super(message);
  }
}
