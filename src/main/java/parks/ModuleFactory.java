/*
 * Dagger factory for ThingsToDoLocalRepository: get() resolves a ThingsToDoDao from its Provider
 * and passes it to newInstance, which constructs a new repository on every call.
 */
package parks;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.data.dao.ThingsToDoDao;

public final class ModuleFactory implements Factory {
    private final Provider provider;

    public ModuleFactory(Provider provider) {
        this.provider = provider;
    }

    public static ModuleFactory create(Provider provider) {
        return new ModuleFactory(provider);
    }

    /**
     * Static, so a repository can be built from a DAO without a factory.
     */
    public static ThingsToDoLocalRepository newInstance(ThingsToDoDao thingsToDoDao) {
        return new ThingsToDoLocalRepository(thingsToDoDao);
    }

    @Override
    public ThingsToDoLocalRepository get() {
        return newInstance((ThingsToDoDao) this.provider.get());
    }
}
