// Replaces the Keycloak identity server: POST /auth/realms/{realm}/protocol/openid-connect/token (form post),
// grants password, refresh_token and authorization_code; issues unsigned JWTs. GET .../openid-connect/auth is the
// federated sign-in page: it sends the user named by login_hint back to redirect_uri with a code.
package stubs.backend;

import com.google.gson.JsonObject;

final class AuthHandler implements BackendServer.Handler {
    private final Store store;

    AuthHandler(Store store) {
        this.store = store;
    }

    @Override
    public BackendServer.Reply handle(BackendServer.Req r) {
        if (r.is("GET", "realms", "*", "protocol", "openid-connect", "auth")) return signInPage(r);
        // No client_id or client secret is read or checked, unlike Keycloak, which rejects a token
        // request from an unknown client with invalid_client.
        if (!r.is("POST", "realms", "*", "protocol", "openid-connect", "token")) return null;
        String grant = String.valueOf(r.params.get("grant_type"));
        Store.User user;
        switch (grant) {
            case "password": {
                String name = r.params.get("username");
                user = name == null ? null : store.users.values().stream()
                        .filter(u -> u.email.equalsIgnoreCase(name) || u.id.equals(name)).findFirst().orElse(null);
                if (user == null || !user.password.equals(r.params.get("password")))
                    return error(401, "invalid_grant", "Invalid user credentials");
                break;
            }
            case "refresh_token": {
                Store.Session s = store.refreshTokens.remove(String.valueOf(r.params.get("refresh_token")));
                if (s == null || store.now().isAfter(s.expires)) return error(400, "invalid_grant", "Invalid refresh token");
                user = store.users.get(s.sub);
                break;
            }
            case "authorization_code": {
                String sub = store.authCodes.remove(String.valueOf(r.params.get("code")));
                if (sub == null) return error(400, "invalid_grant", "Code not valid");
                // The redirect_uri is not compared with the one used at sign-in, although OAuth
                // 2.0 requires that match.
                user = store.users.get(sub);
                break;
            }
            default:
                return error(400, "unsupported_grant_type", "Unsupported grant_type");
        }
        if (!user.status.equals("ACTIVE")) return error(400, "invalid_grant", "Account disabled");
        JsonObject o = new JsonObject();
        // These tokens are unsigned (alg none), while Keycloak signs the tokens it issues.
        String access = store.jwt(user, "Bearer", store.accessLifetime);
        String refresh = store.jwt(user, "Refresh", store.refreshLifetime);
        store.accessTokens.put(access, session(user, store.accessLifetime));
        store.refreshTokens.put(refresh, session(user, store.refreshLifetime));
        o.addProperty("access_token", access);
        o.addProperty("id_token", store.jwt(user, "ID", store.accessLifetime));
        o.addProperty("refresh_token", refresh);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", store.accessLifetime);
        o.addProperty("refresh_expires_in", store.refreshLifetime);
        o.addProperty("scope", r.params.getOrDefault("scope", "openid"));
        return new BackendServer.Reply(200, o);
    }

    /**
     * The federated sign-in page: the user who signs in there is given as login_hint (the page's
     * form, filled in); a known one is sent back to redirect_uri with an authorization code.
     */
    private BackendServer.Reply signInPage(BackendServer.Req r) {
        String name = r.params.get("login_hint");
        Store.User user = name == null ? null : store.users.values().stream()
                .filter(u -> u.email.equalsIgnoreCase(name)).findFirst().orElse(null);
        if (user == null) return error(401, "access_denied", "Unknown user");
        // No password is asked for, and state is not sent back, although OAuth 2.0 requires it to
        // be echoed.
        BackendServer.Reply redirect = new BackendServer.Reply(302, null);
        redirect.location = r.params.get("redirect_uri") + "?code=" + store.issueAuthorizationCode(user.email);
        return redirect;
    }

    private Store.Session session(Store.User user, long lifetime) {
        Store.Session s = new Store.Session();
        s.sub = user.id;
        s.expires = store.now().plusSeconds(lifetime);
        return s;
    }

    private static BackendServer.Reply error(int code, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new BackendServer.Reply(code, o);
    }
}
