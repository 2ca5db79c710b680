/*
 * Field setters for GlobalSettingsDetailActivity: each static method writes one dependency into
 * its own field, so they can be called in any order, and a repeat call replaces the earlier value.
 */
package app.settings.inject;

import app.lookup2.Identifier;
import feedback.data.MessageSource;
import settings.analytics.AboutTracking;
import settings.analytics.AppearanceTracking;

import gov.fendabex.mobileapp.ui.settings.view.activity.GlobalSettingsDetailActivity;

public abstract class GlobalSettingsInjector {

    public static void injectSettingsAnalytics(GlobalSettingsDetailActivity target, Identifier settingsAnalytics) {
        target.settingsAnalytics = settingsAnalytics;
    }

    /**
     * The MessageSource lands in the field named feedbackEmailContent.
     */
    public static void injectMessageSource(GlobalSettingsDetailActivity target, MessageSource messageSource) {
        target.feedbackEmailContent = messageSource;
    }

    public static void injectAboutTracking(GlobalSettingsDetailActivity target, AboutTracking aboutTracking) {
        target.settingsAboutTracking = aboutTracking;
    }

    public static void injectAppearanceTracking(GlobalSettingsDetailActivity target, AppearanceTracking appearanceTracking) {
        target.settingsAppearanceTracking = appearanceTracking;
    }

}
