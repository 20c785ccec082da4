/*
 * Stand-in for the Login with Amazon SDK: a sign-in request and its builder.
 */
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.api.workflow.RequestContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuthorizeRequest {
  public enum GrantType {
    ACCESS_TOKEN, AUTHORIZATION_CODE
  }

  final RequestContext context;
  final List<Scope> scopes;
  final GrantType grantType;
  final String codeChallenge;

  private AuthorizeRequest(Builder builder) {
    context = builder.context;
    scopes = builder.scopes;
    grantType = builder.grantType;
    codeChallenge = builder.codeChallenge;
  }

  public static class Builder {
    private final RequestContext context;
    private final List<Scope> scopes = new ArrayList<>();
    private GrantType grantType = GrantType.ACCESS_TOKEN;
    private String codeChallenge;

    public Builder(RequestContext context) {
      this.context = context;
    }

    public Builder addScopes(Scope... scopes) {
      this.scopes.addAll(Arrays.asList(scopes));
      return this;
    }

    public Builder forGrantType(GrantType grantType) {
      this.grantType = grantType;
      return this;
    }

    /**
     * The method argument is dropped in this stub; the Login with Amazon SDK passes it on as the
     * code challenge method.
     */
    public Builder withProofKeyParameters(String codeChallenge, String method) {
      this.codeChallenge = codeChallenge;
      return this;
    }

    public AuthorizeRequest build() {
      return new AuthorizeRequest(this);
    }
  }
}
