/*
 * Empty marker event; subscribers react to its type alone.
 */
package com.torbera.event.account;

public class OnLogoutEvent {
}
