package webcam

/**
 * What the Learn tab's webcams page shows: the filtered webcam list, or the park search.
 */
enum class ScreenMode {
    List,
    Search
}
