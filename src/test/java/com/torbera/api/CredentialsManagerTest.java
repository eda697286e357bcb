/*
 * Checks that CredentialsManager stores the username and password so that neither appears as plain
 * text in its preferences, while its getters still return them. It also follows what
 * updatePassword, signOut and clearAuthCredentials each keep, and shows that a manager for another
 * account type reads nothing back.
 */
package com.torbera.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CredentialsManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The second argument is the account type; the test below shows that values are only readable
     * under the same type.
     */
    private final CredentialsManager credentials = new CredentialsManager(context, "com.torbera.wannadive");

    @Test
    public void credentialsRoundTripEncrypted() {
        credentials.setAuthCredentials("diver", "secret");

        // Mode 0 is private mode. The raw stored map must not contain either plain value.
        String stored = context.getSharedPreferences("auth.xml", 0).getAll().toString();
        assertFalse(stored, stored.contains("diver") || stored.contains("secret"));
        assertEquals("diver", credentials.getAuthUsername());
        assertEquals("secret", credentials.getAuthPassword());

        credentials.updatePassword("changed");
        assertEquals("changed", credentials.getAuthPassword());
        assertEquals("diver", credentials.getAuthUsername());

        // signOut clears only the password, leaving the username for the next sign-in, while
        // clearAuthCredentials clears both.
        credentials.signOut();
        assertEquals("", credentials.getAuthPassword());
        assertEquals("diver", credentials.getAuthUsername());

        credentials.clearAuthCredentials();
        assertEquals("", credentials.getAuthUsername());
    }

    @Test
    public void anotherAccountTypeCannotRead() {
        credentials.setAuthCredentials("diver", "secret");

        CredentialsManager other = new CredentialsManager(context, "com.example.other");
        // Values unreadable under this type come back as empty strings rather than null.
        assertEquals("", other.getAuthUsername());
        assertEquals("", other.getAuthPassword());
    }
}
