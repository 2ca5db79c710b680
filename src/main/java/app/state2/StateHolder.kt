/*
 * Holds one mutable value that update replaces with block's result.
 */
package app.state2

class StateHolder<T: Any?>(var value: T) {

    inline fun update(block: T.() -> T) {
        value = value.block()
    }
}
