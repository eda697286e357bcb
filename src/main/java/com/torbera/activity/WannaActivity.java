/*
 * Base for the app's screens. It wraps the base context with Calligraphy for fonts and sets the
 * subclass's layout in onCreate. It also owns two Otto buses that belong to this screen instance
 * alone. Fragments register on either bus through the activity, and postEvent sends on the event
 * bus. Subclasses supply the layout id and say whether the drawer is enabled.
 */
package com.torbera.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.squareup.otto.Bus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base activity: the application's default font, a layout, and two buses for the screen, one for
 * its events and one for its data, which its fragments reach through it.
 */
public abstract class WannaActivity extends FragmentActivity {
    /**
     * Each activity instance makes its own buses, so its posts reach only subscribers registered
     * on this instance. Otto's default Bus expects calls on the main thread.
     */
    private final Bus eventBus = new Bus();
    private final Bus dataBus = new Bus();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context here, before any view is inflated, lets Calligraphy apply fonts to
        // every view of the screen.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that override onCreate must call super first, so the layout exists before
        // they touch views or the title.
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();

    protected abstract boolean isDrawerEnabled();

    /**
     * Shows the screen's title. Subclasses set their own.
     */
    protected void updateTitle() {
    }

    public void registerSubscriber(Object subscriber) {
        eventBus.register(subscriber);
    }

    public void unregisterSubscriber(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public void postEvent(Object event) {
        eventBus.post(event);
    }

    public void registerDataSubscriber(Object subscriber) {
        dataBus.register(subscriber);
    }

    public void unregisterDataSubscriber(Object subscriber) {
        dataBus.unregister(subscriber);
    }
}
