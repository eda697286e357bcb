/*
 * Checked exception that wraps the cause of a failed encryption or decryption, so callers must
 * catch or declare it.
 */
package com.torbera.util.crypto;

/**
 * Thrown when a value cannot be encrypted or decrypted, e.g. with a wrong key or damaged text.
 */
public class CryptoException extends Exception {
    public CryptoException(Throwable cause) {
        super(cause);
    }
}
