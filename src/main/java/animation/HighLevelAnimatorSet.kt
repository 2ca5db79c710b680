/*
 * Wraps an AnimatorSet with an optional owner so it can be cancelled through the Cancelable
 * interface and compared by value; equality and hashing use both the owner and the set, so two
 * wrappers of one set with different owners are unequal.
 */
package animation

import android.animation.AnimatorSet
import com.mapbox.common.Cancelable
import com.mapbox.maps.threading.AnimationThreadController

public class HighLevelAnimatorSet(
    public val owner: String?,
    public val animatorSet: AnimatorSet
) : Cancelable {
    override fun cancel() {
        // Cancellation is handed to AnimationThreadController to run on the animator thread
        // instead of calling animatorSet.cancel() directly from whichever thread invokes cancel().
        AnimationThreadController.postOnAnimatorThread {
            animatorSet.cancel()
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighLevelAnimatorSet) return false
    
        if (this.owner != other.owner) return false
        if (this.animatorSet != other.animatorSet) return false
    
        return true
    }

    public override fun hashCode(): Int {
        var result = owner?.hashCode() ?: 0
        result = result * 31 + animatorSet.hashCode()
        return result
    }

    public override fun toString(): String = "HighLevelAnimatorSet(owner=$owner, animatorSet=$animatorSet)"
}
