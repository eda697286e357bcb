/*
 * Holds the interface through which objects that Android creates, such as fragments, ask the
 * application to fill their injected fields.
 */
package com.torbera.util;

/**
 * Gives objects that the application does not create access to its object graph.
 */
public final class Injector {
    private Injector() {
    }

    /**
     * An application that injects the fields of the objects handed to it.
     */
    public interface InjectableApplication {
        void inject(Object object);
    }
}
