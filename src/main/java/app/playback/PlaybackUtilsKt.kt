/*
 * Small playback helpers: resolving a StringResource to text, building an android.resource URI
 * from a resource id, and bridging an RxJava Single into a Guava ListenableFuture.
 */
package app.playback

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

import gov.fendabex.mobileapp.common.domain.StringResource

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Resource entries are looked up through the context, while Simple entries return their text
 * unchanged.
 */
fun StringResource.resolveString(context: Context): String {
    return when (this) {
        is StringResource.Resource -> context.getString(id)
        is StringResource.Simple -> text
    }
}

/**
 * JvmName gives Java callers a distinct static name for this two-argument form.
 */
@JvmName("resolveStringOf")
fun resolveString(resource: StringResource, context: Context): String = resource.resolveString(context)

/**
 * A null resId yields null; otherwise the URI has the package name as authority and the numeric id
 * as its path.
 */
fun buildResourceUri(context: Context, resId: Int?): Uri? {
    return resId?.let {
        Uri.parse(String.format(
            "%s://%s/%s",
            ContentResolver.SCHEME_ANDROID_RESOURCE,
            context.packageName,
            it
        ))
    }
}

// Bridges an Rx Single to a ListenableFuture; the subscription is tracked by compositeDisposable.
fun <T : Any> Single<T>.toListenableFuture(compositeDisposable: CompositeDisposable): ListenableFuture<T> {

    val future = SettableFuture.create<T>()

    // Success sets the value and an error fails the future. If the composite is disposed first,
    // neither callback runs and the future stays incomplete.
    this.subscribe(
        { future.set(it) },
        { future.setException(it) }
    ).also { compositeDisposable.add(it) }

    return future;
}
