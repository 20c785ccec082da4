/*
 * Stand-in for the Login with Amazon SDK: a permission asked for, by name with its data.
 */
package com.amazon.identity.auth.device.api.authorization;

public interface Scope {
  String getName();
}
