/*
 * Dagger factory for a VolunteerOpportunityFilter that needs no dependencies. get() and create()
 * each return a new filter, while instance() shares a single factory.
 */
package app.di.module;

import dagger.internal.Factory;

public final class LocalDataFactory implements Factory {
  @Override
  public VolunteerOpportunityFilter get() {
    return new VolunteerOpportunityFilter();
  }

  public static LocalDataFactory instance() {
    return Holder.INSTANCE;
  }

  public static VolunteerOpportunityFilter create() {
    return new VolunteerOpportunityFilter();
  }

  /**
   * The JVM creates INSTANCE only when instance() first touches this class, and class
   * initialisation ensures it happens once.
   */
  private static final class Holder {
    private static final LocalDataFactory INSTANCE = new LocalDataFactory();
  }
}
