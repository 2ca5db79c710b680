package app.imagemodel

import java.util.LinkedList
import java.util.Queue

sealed class ImageType: Leveled, Comparable<Leveled> {

    override fun compareTo(other: Leveled): Int {
        return level compareTo other.level
    }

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
