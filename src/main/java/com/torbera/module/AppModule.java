/*
 * Dagger module that builds the application's shared objects, one of each per graph: a named
 * app-wide event bus, a credentials manager tied to the application, and the OkHttp client. Only
 * WannaApp and SpotCollectionLoaderFragment may be injected from it.
 */
package com.torbera.module;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.torbera.api.CredentialsManager;
import com.torbera.app.WannaApp;
import com.torbera.fragment.atlas.SpotCollectionLoaderFragment;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The application's object graph: one event bus, one credentials store and one HTTP client.
 */
@Module(injects = {WannaApp.class, SpotCollectionLoaderFragment.class})
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    // The name sets this bus apart from other Bus bindings, so callers must ask for it with the
    // same @Named value.
    @Provides @Singleton @Named("AppEventBus")
    Bus provideAppEventBus() {
        return new Bus();
    }

    @Provides @Singleton
    CredentialsManager provideCredentialsManager() {
        // It is given the application, not an activity, so this singleton holds no reference to a
        // screen.
        return new CredentialsManager(application);
    }

    @Provides @Singleton
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }
}
