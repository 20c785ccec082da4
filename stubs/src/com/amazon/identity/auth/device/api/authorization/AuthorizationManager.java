/*
 * Stand-in for the Login with Amazon SDK. There is no Amazon sign-in page here: authorize answers
 * the request's listener on the main thread as if the user had signed in, with an authorization
 * code made from the request (its grant type and code challenge), the app's redirect URI and a
 * stand-in client id. getToken has no signed-in user to answer for and reports an error.
 */
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

public class AuthorizationManager {
  public static final String CLIENT_ID = "amzn1.application-oa2-client.stand-in";

  public static void authorize(AuthorizeRequest request) {
    String code = request.grantType + "-" + Integer.toHexString(String.valueOf(request.codeChallenge).hashCode());
    AuthorizeResult result = new AuthorizeResult(code, "amzn://" + request.context.getContext().getPackageName(), CLIENT_ID, null);
    new Handler(Looper.getMainLooper()).post(() -> request.context.getListener().onSuccess(result));
  }

  public static void getToken(Context context, Scope[] scopes, Listener<AuthorizeResult, AuthError> listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AuthError("not signed in")));
  }
}
