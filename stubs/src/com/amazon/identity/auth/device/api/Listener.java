/*
 * Stand-in for the Login with Amazon SDK: the result of an asynchronous call.
 */
package com.amazon.identity.auth.device.api;

public interface Listener<T, U> {
  void onSuccess(T result);

  void onError(U error);
}
