/*
 * Supplies ArSceneRepository objects to Dagger: get resolves an Android Context and a
 * SceneUrlRewriter from the two providers, in that order, and newInstance passes them to the
 * repository constructor, so each get call builds a new repository.
 */
package app.ar2;

import app.arscene2.SceneUrlRewriter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ArFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<SceneUrlRewriter> repositoryProvider;

    public ArFactory(Provider<Context> contextProvider, Provider<SceneUrlRewriter> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Argument order matters: the first provider must yield Context objects, the second
     * SceneUrlRewriter objects.
     */
    public static ArFactory create(Provider contextProvider, Provider repositoryProvider) {
        return new ArFactory(contextProvider, repositoryProvider);
    }

    public static ArSceneRepository newInstance(Context context, SceneUrlRewriter sceneUrlRewriter) {
        return new ArSceneRepository(context, sceneUrlRewriter);
    }

    @Override
    public ArSceneRepository get() {
        return newInstance(this.contextProvider.get(), this.repositoryProvider.get());
    }
}
