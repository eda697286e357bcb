/*
 * Runs the WannaApp application under Robolectric. It checks that startup wires the event bus, the
 * credentials manager, Glide's OkHttp loader and the error logging. It also checks that sign-in at
 * start needs both stored credentials and a valid auth token for the account, that a logout event
 * on the bus signs out, and that memory callbacks empty Glide's bitmap pool. The two subscribers
 * collect bus events into one list.
 */
package com.torbera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.squareup.otto.Subscribe;
import com.torbera.api.CredentialsManager;
import com.torbera.event.OnPremiumStatusUpdatedEvent;
import com.torbera.event.account.OnLoginStatusUpdatedEvent;
import com.torbera.event.account.OnLogoutEvent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class WannaAppTest {
    /**
     * Uses the same account type as the credentials manager, so the token set on it is the one the
     * app looks for.
     */
    private final Account account = new Account("diver", "com.torbera.wannadive");
    private WannaApp app;
    private AccountManager accountManager;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = (WannaApp) RuntimeEnvironment.getApplication();
        accountManager = AccountManager.get(app);
    }

    /**
     * The account, token and credentials must all be in place before onCreate. Idling the main
     * looper then lets work posted during startup finish.
     */
    private void signInAtStart() {
        shadowOf(accountManager).addAccount(account);
        // The token is stored under an empty token type, and later checks read it back with that
        // same type.
        accountManager.setAuthToken(account, "", "token-1");
        new CredentialsManager(app).setAuthCredentials("diver", "secret");
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Subscribe public void onLoginStatusUpdated(OnLoginStatusUpdatedEvent event) {
        events.add(event);
    }

    @Subscribe public void onPremiumStatusUpdated(OnPremiumStatusUpdatedEvent event) {
        events.add(event);
    }

    @Test
    public void startBuildsTheGraphAndPlantsTheErrorTree() {
        assertNotNull(app.appEventBus);
        assertNotNull(app.credentialsManager);
        assertTrue(Glide.buildModelLoader(GlideUrl.class, InputStream.class, app) instanceof OkHttpUrlLoader);

        // Timber output is captured by swapping System.err, which the finally block restores even
        // if logging throws.
        PrintStream err = System.err;
        ByteArrayOutputStream reported = new ByteArrayOutputStream();
        System.setErr(new PrintStream(reported, true));
        try {
            Timber.e(new IllegalStateException("boom"), "failed %d", 7);
        } finally {
            System.setErr(err);
        }
        // Both the formatted message and the exception's message must reach the captured output.
        assertTrue(reported.toString(), reported.toString().contains("failed 7"));
        assertTrue(reported.toString(), reported.toString().contains("boom"));
    }

    @Test
    public void storedCredentialsAndTokenSignIn() {
        signInAtStart();

        assertTrue(app.credentialsManager.isLoggedIn());
        assertEquals("diver", app.credentialsManager.getCurrentUser().get().getUsername());
        assertEquals("token-1", app.credentialsManager.getCurrentUser().get().getAuthToken());
    }

    @Test
    public void noStoredCredentialsOrNoTokenStaySignedOut() {
        // First case: a token exists but no credentials are stored.
        shadowOf(accountManager).addAccount(account);
        accountManager.setAuthToken(account, "", "token-1");
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.credentialsManager.isLoggedIn());

        // Second case: credentials are stored but the token has been invalidated.
        accountManager.invalidateAuthToken("com.torbera.wannadive", "token-1");
        new CredentialsManager(app).setAuthCredentials("diver", "secret");
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.credentialsManager.isLoggedIn());
    }

    @Test
    public void logoutInvalidatesTokenAndKeepsUsername() {
        signInAtStart();
        app.appEventBus.register(this);
        // Registering can itself deliver a premium status event, so the list is cleared to count
        // only events caused by the logout.
        events.clear();

        app.appEventBus.post(new OnLogoutEvent());

        // Logout removes the token and the password but keeps the username. It posts exactly one
        // login status event, with a null user.
        assertNull(accountManager.peekAuthToken(account, ""));
        assertEquals("", app.credentialsManager.getAuthPassword());
        assertEquals("diver", app.credentialsManager.getAuthUsername());
        assertFalse(app.credentialsManager.isLoggedIn());
        assertEquals(1, events.size());
        assertNull(((OnLoginStatusUpdatedEvent) events.get(0)).user);
    }

    @Test
    public void newSubscriberReceivesPremiumStatus() {
        app.appEventBus.register(this);

        // Registration alone delivered a status event; with no purchase made, it is neither active
        // nor pending.
        OnPremiumStatusUpdatedEvent status = (OnPremiumStatusUpdatedEvent) events.get(0);
        assertFalse(status.active);
        assertFalse(status.pending);
    }

    @Test
    public void trimAndLowMemoryEmptyTheBitmapPool() {
        BitmapPool pool = Glide.get(app).getBitmapPool();

        // put returns true when the pool accepts the bitmap, so the emptying below is tested
        // against a pool that really held one.
        assertTrue(pool.put(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        // After the trim, no 8×8 bitmap of that config is left to hand back.
        assertNull(pool.getDirty(8, 8, Bitmap.Config.ARGB_8888));

        assertTrue(pool.put(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // onLowMemory must empty the pool just as a complete trim does.
        app.onLowMemory();
        assertNull(pool.getDirty(8, 8, Bitmap.Config.ARGB_8888));
    }
}
