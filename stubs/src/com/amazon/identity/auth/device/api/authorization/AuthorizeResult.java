/*
 * Stand-in for the Login with Amazon SDK: what a sign-in gives back.
 */
package com.amazon.identity.auth.device.api.authorization;

public class AuthorizeResult {
  private final String authorizationCode;
  private final String redirectURI;
  private final String clientId;
  private final String accessToken;

  public AuthorizeResult(String authorizationCode, String redirectURI, String clientId, String accessToken) {
    this.authorizationCode = authorizationCode;
    this.redirectURI = redirectURI;
    this.clientId = clientId;
    this.accessToken = accessToken;
  }

  public String getAuthorizationCode() {
    return authorizationCode;
  }

  public String getRedirectURI() {
    return redirectURI;
  }

  public String getClientId() {
    return clientId;
  }

  public String getAccessToken() {
    return accessToken;
  }
}
