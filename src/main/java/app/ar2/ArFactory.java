package app.ar2;

import app.arscene2.SceneUrlRewriter;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class ArFactory implements c_2 {
    private final f_2<Context> contextProvider;
    private final f_2<SceneUrlRewriter> repositoryProvider;

    public ArFactory(f_2<Context> contextProvider, f_2<SceneUrlRewriter> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Raw providers are accepted, so a provider of the wrong type fails only when get passes its
     * value on.
     */
    public static ArFactory create(f_2 contextProvider, f_2 repositoryProvider) {
        return new ArFactory(contextProvider, repositoryProvider);
    }

    public static ArSceneRepository newInstance(Context context, SceneUrlRewriter sceneUrlRewriter) {
        return new ArSceneRepository(context, sceneUrlRewriter);
    }

    @Override
    public ArSceneRepository get() {
        // Resolves the context and rewriter on each call, producing a new ArSceneRepository every
        // time.
        return newInstance(this.contextProvider.get(), this.repositoryProvider.get());
    }
}
