/*
 * Stand-in for the Login with Amazon SDK: the screen a sign-in runs from and its listener.
 */
package com.amazon.identity.auth.device.api.workflow;

import android.content.Context;

import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;

public class RequestContext {
  private final Context context;
  private AuthorizeListener listener;

  private RequestContext(Context context) {
    this.context = context;
  }

  public static RequestContext create(Context context) {
    return new RequestContext(context);
  }

  public void registerListener(AuthorizeListener listener) {
    this.listener = listener;
  }

  public void onResume() {
  }

  public Context getContext() {
    return context;
  }

  public AuthorizeListener getListener() {
    return listener;
  }
}
