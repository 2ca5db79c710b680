package app.rx

import io.reactivex.rxjava3.core.Single

/**
 * Supplies the park codes of the user's favorite parks (FavoriteParkCodesProvider).
 */
interface SingleProvider {
    operator fun invoke(): Single<List<String>>
}
