/*
 * Declares registration of a class with an executor and a callback.
 */
package app.loader.registry;

import java.util.concurrent.Executor;

public interface ClassRegistrar {
    void register(
            Class cls,
            Executor executor,
            Callback callback
    );
}
