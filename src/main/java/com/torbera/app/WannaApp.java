/*
 * Application subclass that wires app-wide services at startup: crash reporting and logging, the
 * Dagger object graph that injects its own fields, default fonts, and Glide image loading over the
 * injected OkHttp client. When stored credentials exist it asks AccountManager for an auth token
 * in the background and signs in with it. It then registers on the app event bus to handle logout
 * and to produce the current premium status for new subscribers. Injection must finish before any
 * injected field is touched, which fixes the order of steps in onCreate.
 */
package com.torbera.app;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewConfiguration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.crashlytics.android.Crashlytics;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;
import com.torbera.api.CredentialsManager;
import com.torbera.api.service.account.AccountService;
import com.torbera.event.OnPremiumStatusUpdatedEvent;
import com.torbera.event.account.OnLoginStatusUpdatedEvent;
import com.torbera.event.account.OnLogoutEvent;
import com.torbera.module.AppModule;
import com.torbera.util.CrashlyticsReportingTree;
import com.torbera.util.Injector;

import dagger.ObjectGraph;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class WannaApp extends Application implements Injector.InjectableApplication {
	@Inject @Named("AppEventBus") public Bus appEventBus;
	@Inject AccountService accountService;
	@Inject CredentialsManager credentialsManager;
	@Inject OkHttpClient okHttpClient;
	public ObjectGraph objectGraph;
	public boolean premiumActive = false;
	public boolean premiumPending = false;

	@Override
	public void onCreate() {
		super.onCreate();

		// Started before anything else so failures later in onCreate are reported.
		Crashlytics.start(this);

		Timber.plant(new CrashlyticsReportingTree());

		// Clear the permanent menu key flag so the action bar always shows its overflow menu
		try {
			ViewConfiguration viewConfiguration = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(viewConfiguration, false);
			}
		}
		catch (Exception e) {
			// Ignored: the field may not exist on this platform version.
		}

		// Graph built from a single AppModule; inject(this) then fills the @Inject fields, which
		// the font, Glide and credential steps below depend on.
		objectGraph = ObjectGraph.create(Arrays.<Object>asList(
				new AppModule(this)).toArray());
		inject(this);

		CalligraphyConfig.initDefault("fonts/Roboto-Regular.ttf");

		// Load Glide images through the shared OkHttp client.
		Glide.get(this).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));

		final Optional<String> authId = Optional.fromNullable(credentialsManager.getAuthUsername());
		Optional<String> password = Optional.fromNullable(credentialsManager.getAuthPassword());

		// Both username and password must be non-empty; otherwise no token request is made and the
		// app starts signed out.
		if (!Strings.isNullOrEmpty(authId.orNull()) && !Strings.isNullOrEmpty(password.orNull())) {
			Account account = new Account(authId.get(), "com.torbera.wannadive");
			// Empty token type and notifyAuthFailure false mean no user notification on failure;
			// the null handler runs the callback on the main thread.
			AccountManager.get(this).getAuthToken(account, "", null, false, new AccountManagerCallback<Bundle>() {
				@Override
				public void run(AccountManagerFuture<Bundle> future) {
					try {
						Bundle bundle = future.getResult();
						String token = bundle.getString(AccountManager.KEY_AUTHTOKEN);

						// An empty or missing token leaves the user signed out without error.
						if (!Strings.isNullOrEmpty(token)) {
							credentialsManager.signIn(token, authId.get());
						}

					} catch (OperationCanceledException | IOException | AuthenticatorException e) {
						Timber.e(e, "Unable to get auth token.");
					}
				}
			}, null);
		}

		// Registered last, so the logout subscriber and the premium producer only become live once
		// injection and sign-in setup are done.
		appEventBus.register(this);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Passes the system level through so Glide decides how much of its cache to drop.
		Glide.get(this).trimMemory(level);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Glide.get(this).clearMemory();
	}

	@Subscribe
	public void onLogoutEvent(OnLogoutEvent event) {
		// Token invalidation runs only for a logged-in user, since it reads the token from the
		// current user; sign-out and clearing the user then run in every case.
		if (credentialsManager.isLoggedIn()) {
			AccountManager.get(this).invalidateAuthToken(
					"com.torbera.wannadive", credentialsManager.getCurrentUser().get().getAuthToken());
		}

		credentialsManager.signOut();
		credentialsManager.setCurrentUser(null);

		// Posted after credentials are cleared, so subscribers reading the login state see the
		// signed-out state; null carries no user.
		appEventBus.post(new OnLoginStatusUpdatedEvent(null));
	}

	@Override
	public void inject(Object object) {
		objectGraph.inject(object);
	}

	/**
	 * Otto calls this as soon as a subscriber for this event registers, handing it the current
	 * values of the two premium flags.
	 */
	@Produce
	public OnPremiumStatusUpdatedEvent initialPremiumStatus() {
		return new OnPremiumStatusUpdatedEvent(premiumActive, premiumPending);
	}
}
