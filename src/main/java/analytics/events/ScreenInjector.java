/*
 * Declares one injection method per event type, each filling a single event of a distinct type,
 * plus the argument-free injectAll; callers choose the method by the event's type.
 */
package analytics.events;

public interface ScreenInjector {
    void injectCallbacks(OfflineDownloadEvent event);
    void injectPresenter(AudioEvent event);
    void injectFactory(InteractEvent event);
    void injectRouter(ScreenInteractEvent event);
    void injectListFactory(ShareEvent event);
    void injectNavigation(SearchGlobalEvent event);
    void injectAll();
    void injectState(PermissionsEvent event);
    void injectAdapter(SearchInParkEvent event);
    void injectViewModel(NamedEvent event);
    void injectInitializer(AnalyticsEvent event);
}
