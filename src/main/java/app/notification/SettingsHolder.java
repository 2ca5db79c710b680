/*
 * A singleton holds one m_2.d_2 value in a static field, set through setSettings, and exposes a
 * fixed MAX_ENTRIES constant of 8.
 */
package app.notification;

import U1.m_2;

public final class SettingsHolder {

    public static final SettingsHolder INSTANCE = new SettingsHolder();
    private static m_2.d_2 settings;

    public static final int MAX_ENTRIES = 8;

    private SettingsHolder() {
    }

    public final void setSettings(m_2.d_2 settings2) {
        settings = settings2;
    }

}
