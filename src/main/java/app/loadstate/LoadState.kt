package app.loadstate

/**
 * Represents the loading state of data
 */
sealed interface LoadState {

    /**
     * Initial state before loading begins
     */
    class Idle: LoadState

    /**
     * Data is currently being loaded, comes with its progress
     */
    data class Loading(val progress: Int): LoadState

    /**
     * Data has been successfully loaded and is available
     *
     * @param data The loaded data
     * @param lastModified Last-modified value of the loaded data
     */
    data class Available(val data: Any?, val lastModified: String?): LoadState

    /**
     * An error occurred during data loading
     *
     * @param message Error message describing what went wrong
     */
    data class Error(val message: String): LoadState
}
