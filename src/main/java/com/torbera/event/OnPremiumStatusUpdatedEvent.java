/*
 * Immutable event carrying two premium flags, active and pending, both set at construction.
 */
package com.torbera.event;

public class OnPremiumStatusUpdatedEvent {
    public final boolean active;
    public final boolean pending;

    public OnPremiumStatusUpdatedEvent(boolean active, boolean pending) {
        this.active = active;
        this.pending = pending;
    }
}
