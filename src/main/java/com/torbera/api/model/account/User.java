/*
 * Immutable pair of the signed-in user's name and auth token, kept exactly as given, nulls
 * included.
 */
package com.torbera.api.model.account;

/**
 * The signed-in user.
 */
public class User {
    private final String username;
    private final String authToken;

    public User(String username, String authToken) {
        this.username = username;
        this.authToken = authToken;
    }

    public String getUsername() {
        return username;
    }

    public String getAuthToken() {
        return authToken;
    }
}
