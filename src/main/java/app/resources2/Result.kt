package app.resources2

sealed class Result {
    class Loading : Result()
    data class Error(val message: String) : Result()
    data class Success(val data: Any?) : Result()

    companion object {
        /**
         * Only Success data goes through transform; Loading and Error carry over unchanged.
         */
        fun Result.map(transform: (Any?) -> Any?): Result =
            when (this) {
                is Loading -> Loading()
                is Error -> Error(message)
                is Success -> Success(transform(data))
            }
    }

    /**
     * Returns null both when not Success and when Success holds null data.
     */
    fun getOrNull(): Any? = when (this) {
        is Loading -> null
        is Error -> null
        is Success -> this.data
    }
}
