package parksync

/** The park sync's paged-list callback: the same callback, its result a list of anything. */
typealias PagedListCallback = interactors.PagedListCallback<List<Any?>>
