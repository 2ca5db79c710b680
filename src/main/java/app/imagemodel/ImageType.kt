package app.imagemodel

import java.util.LinkedList
import java.util.Queue

sealed class ImageType: Leveled, Comparable<Leveled> {

    override fun compareTo(other: Leveled): Int {
        return level compareTo other.level
    }

    companion object {
        // Callers also name the levels through ImageType (ImageType.LowLevel).
        val HighLevel: app.imagemodel.HighLevel get() = app.imagemodel.HighLevel
        val MediumLevel: app.imagemodel.MediumLevel get() = app.imagemodel.MediumLevel
        val LowLevel: app.imagemodel.LowLevel get() = app.imagemodel.LowLevel
        // Callers also name the levels by use (ImageType.CARD): 150 dp thumbnail, 300 dp card, 600 dp park image.
        val THUMBNAIL: ImageType get() = app.imagemodel.LowLevel
        val CARD: ImageType get() = app.imagemodel.MediumLevel
        val PARK: ImageType get() = app.imagemodel.HighLevel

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

// The levels as HighLevel.java, MediumLevel.java and LowLevel.java give them (Java can't extend this sealed class).
object HighLevel : ImageType() { override val level: Int = 3 }
object MediumLevel : ImageType() { override val level: Int = 2 }
object LowLevel : ImageType() { override val level: Int = 1 }
