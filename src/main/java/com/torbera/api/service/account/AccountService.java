/*
 * Empty singleton service that Dagger can build through its injectable constructor.
 */
package com.torbera.api.service.account;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Account calls to the API. The application only holds it.
 */
@Singleton
public class AccountService {
    @Inject
    public AccountService() {
    }
}
