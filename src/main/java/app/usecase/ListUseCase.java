/*
 * Use case contract taking a raw List and returning an untyped Single.
 */
package app.usecase;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface ListUseCase {
    Single invoke(List list);
}
