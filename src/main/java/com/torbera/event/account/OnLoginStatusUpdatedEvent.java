/*
 * Immutable event whose user field is null after sign-out, so subscribers must check for null.
 */
package com.torbera.event.account;

import com.torbera.api.model.account.User;

/**
 * The signed-in user, or null once signed out.
 */
public class OnLoginStatusUpdatedEvent {
    public final User user;

    public OnLoginStatusUpdatedEvent(User user) {
        this.user = user;
    }
}
