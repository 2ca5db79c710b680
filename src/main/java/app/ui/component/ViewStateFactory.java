/*
 * Stateless Dagger factory for TextHtmlWrapper: the holder class creates one shared factory on the
 * first getInstance call, and get returns a new wrapper every time.
 */
package app.ui.component;

import dagger.internal.Factory;

public final class ViewStateFactory implements Factory {
    public static ViewStateFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static TextHtmlWrapper createNew() {
        return new TextHtmlWrapper();
    }

    @Override
    public TextHtmlWrapper get() {
        return createNew();
    }

    private abstract static class InstanceHolder {
        static final ViewStateFactory INSTANCE = new ViewStateFactory();
    }
}
