/*
 * Keeps the signed-in user in memory and stores the username and password encrypted in a private
 * preferences file. A salt is created on the first write and saved beside the values. Every read
 * and write derives the key from the account type, a fixed passphrase and that salt, so the key
 * depends on all three. Reads return an empty string when nothing is stored or decryption fails,
 * and crypto errors are only logged.
 */
package com.torbera.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.torbera.api.model.account.User;
import com.torbera.util.crypto.CryptoException;
import com.torbera.util.crypto.CryptographyHelper;

import javax.crypto.SecretKey;

import timber.log.Timber;

/**
 * Utility class helping to manage user credentials.
 *
 */
public class CredentialsManager {
    private static final String CRYPTO_PASS = "CRYPTO_PASS_PLACEHOLDER";

    Context context;
    String  accountType;

    public CredentialsManager(Context context) {
        // Uses a fixed default account type, which becomes part of the key derivation.
        this(context, "com.example.divelog");
    }

    public CredentialsManager(Context context, String accountType) {
        this.context = context;
        this.accountType = accountType;
    }

    //----------------------------------------------------------------------------------------------
    // Authentication
    //----------------------------------------------------------------------------------------------
    Optional<User> currentUser = Optional.absent();

    public boolean isLoggedIn() {
        return currentUser.isPresent();
    }

    public Optional<User> getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User user) {
        // Passing null makes the user absent, and isLoggedIn then returns false.
        this.currentUser = Optional.fromNullable(user);
    }

    /**
     * Makes the user holding the given auth token the current user.
     */
    public void signIn(String token, String username) {
        setCurrentUser(new User(username, token));
    }

    /**
     * Clears all stored authentication credentials.
     */
    public void clearAuthCredentials() {
        SharedPreferences prefs = getSharedPreferences();
        // Removes every entry in the file, including the salt, so the next write generates a new
        // salt.
        prefs.edit().clear().commit();
    }

    /**
     * Signs any currently authenticated user out.
     */
    public void signOut() {
        SharedPreferences prefs = getSharedPreferences();
        // Only the password entry is touched; the username and salt remain, so getAuthUsername
        // still returns the stored name.
        prefs.edit()
                .putString("password", "")
                .remove("password")
                .commit();
    }

    /**
     * Stores new authentication credentials.
     */
    public void setAuthCredentials(String username, String password) {
        SecretKey key;
        SharedPreferences prefs = getSharedPreferences();
        String salt;
        try {
            salt = prefs.getString("salt", null);
            // The salt is generated on the first write and reused afterwards. setAuthCredentials
            // and updatePassword therefore encrypt with the same key, and the getters can decrypt
            // both.
            if (Strings.isNullOrEmpty(salt)) {
                salt = CryptographyHelper.generateSalt();
                // The salt is committed before anything is encrypted, so stored values match the
                // saved salt.
                prefs.edit().putString("salt", salt).commit();
            }
            key = CryptographyHelper.deriveKey(accountType + CRYPTO_PASS, salt);
            prefs.edit()
                    .putString("username", CryptographyHelper.encrypt(key, username))
                    .putString("password", CryptographyHelper.encrypt(key, password))
                    .commit();
        } catch (CryptoException e) {
            // On failure the error is only logged and no credentials are written, though a new
            // salt may already have been saved.
            Timber.e(e, "Error while encrypting credentials");
        }
    }

    /**
     * Updates the current password.
     */
    public void updatePassword(String password) {
        SecretKey key;
        String salt;
        SharedPreferences prefs = getSharedPreferences();
        try {
            salt = prefs.getString("salt", null);
            if (Strings.isNullOrEmpty(salt)) {
                salt = CryptographyHelper.generateSalt();
                prefs.edit().putString("salt", salt).commit();
            }
            key = CryptographyHelper.deriveKey(accountType + CRYPTO_PASS, salt);
            // Only the password entry is replaced; the username stays as encrypted earlier.
            prefs.edit().putString("password", CryptographyHelper.encrypt(key, password)).commit();
        } catch (CryptoException e) {
            Timber.e(e, "Error while encrypting credentials");
        }
    }

    /**
     * Retrieves current username if any.
     */
    public String getAuthUsername() {
        String username = "";
        SecretKey key;
        String salt, value;
        SharedPreferences prefs = getSharedPreferences();

        try {
            salt = prefs.getString("salt", null);
            // Without a salt no key can be derived, so the empty default is returned.
            if (Strings.isNullOrEmpty(salt)) {
                return username;
            }

            value = prefs.getString("username", null);
            // An empty stored value is treated the same as a missing one.
            if (Strings.isNullOrEmpty(value)) {
                return username;
            }

            key = CryptographyHelper.deriveKey(accountType + CRYPTO_PASS, salt);
            username = CryptographyHelper.decrypt(key, value);
        } catch (CryptoException e) {
            // On a decryption error the empty default is returned.
            Timber.e(e, "Error while decrypting credentials");
        }
        return username;
    }

    /**
     * Retrieves current password if any.
     */
    public String getAuthPassword() {
        String password = "";
        SecretKey key;
        String salt, value;
        SharedPreferences prefs = getSharedPreferences();

        try {
            salt = prefs.getString("salt", null);
            if (Strings.isNullOrEmpty(salt)) {
                return password;
            }

            value = prefs.getString("password", null);
            if (Strings.isNullOrEmpty(value)) {
                return password;
            }

            key = CryptographyHelper.deriveKey(accountType + CRYPTO_PASS, salt);
            password = CryptographyHelper.decrypt(key, value);
        } catch (CryptoException e) {
            Timber.e(e, "Error while decrypting credentials");
        }
        return password;
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences("auth.xml", Context.MODE_PRIVATE);
    }

}
