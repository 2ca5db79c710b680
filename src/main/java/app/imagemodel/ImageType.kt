package app.imagemodel

import java.util.LinkedList
import java.util.Queue

sealed class ImageType: Leveled, Comparable<Leveled> {

    override fun compareTo(other: Leveled): Int {
        return level compareTo other.level
    }

    /** Levels as HighLevel.java, MediumLevel.java and LowLevel.java give them; Java can't extend this sealed class. */
    object HighLevel : ImageType() { override val level: Int = 3 }
    object MediumLevel : ImageType() { override val level: Int = 2 }
    object LowLevel : ImageType() { override val level: Int = 1 }

    companion object {
        /**
         * Each call returns a new queue, so polling it never affects other callers. HighLevel is
         * polled first and LowLevel last.
         */
        fun createTypeQueue(): Queue<ImageType> = LinkedList<ImageType>().apply {
            add(HighLevel)
            add(MediumLevel)
            add(LowLevel)
        }
    }
}
