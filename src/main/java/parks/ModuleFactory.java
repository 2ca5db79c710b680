package parks;

import Za.c_2;
import Za.f_2;
import app.data.dao.ThingsToDoDao;

public final class ModuleFactory implements c_2 {
    private final f_2 provider;

    public ModuleFactory(f_2 provider) {
        this.provider = provider;
    }

    public static ModuleFactory create(f_2 provider) {
        return new ModuleFactory(provider);
    }

    /**
     * Static, so callers can build the repository without a factory instance.
     */
    public static ThingsToDoLocalRepository newInstance(ThingsToDoDao thingsToDoDao) {
        return new ThingsToDoLocalRepository(thingsToDoDao);
    }

    @Override
    public ThingsToDoLocalRepository get() {
        // Every call builds a new repository; a provider yielding a non-ThingsToDoDao throws
        // ClassCastException.
        return newInstance((ThingsToDoDao) this.provider.get());
    }
}
