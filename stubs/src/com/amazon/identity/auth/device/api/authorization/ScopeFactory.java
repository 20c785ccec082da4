/*
 * Stand-in for the Login with Amazon SDK: makes named scopes.
 */
package com.amazon.identity.auth.device.api.authorization;

import org.json.JSONObject;

public class ScopeFactory {
  public static Scope scopeNamed(String name) {
    return () -> name;
  }

  public static Scope scopeNamed(String name, JSONObject data) {
    return () -> name + data;
  }
}
