package app.imagemodel

/** The quality level of an image type: HighLevel 3, MediumLevel 2, LowLevel 1 (compared by ImageType). */
interface Leveled {
    val level: Int
}
