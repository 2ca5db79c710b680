package app.home2

import io.reactivex.rxjava3.functions.Function3

object HintsCombiner : Function3<Boolean, Boolean, Boolean, Triple<Boolean, Boolean, Boolean>> {

    override fun apply(t1: Boolean, t2: Boolean, t3: Boolean): Triple<Boolean, Boolean, Boolean> {
        return create(
            t1,
            t2,
            t3
        )
    }

    fun create(
        tryHint: Boolean,
        pinHint: Boolean,
        cloudHint: Boolean
    ): Triple<Boolean, Boolean, Boolean> {
        // VisitsSourceMapper destructures this Triple by position, so reordering the elements here
        // would swap the hints there.
        return Triple(
            tryHint,
            pinHint,
            cloudHint
        )
    }
}
