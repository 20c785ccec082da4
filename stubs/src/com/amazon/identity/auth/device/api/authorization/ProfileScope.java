/*
 * Stand-in for the Login with Amazon SDK: the profile scopes.
 */
package com.amazon.identity.auth.device.api.authorization;

public class ProfileScope {
  public static Scope profile() {
    return ScopeFactory.scopeNamed("profile");
  }

  public static Scope postalCode() {
    return ScopeFactory.scopeNamed("postal_code");
  }
}
