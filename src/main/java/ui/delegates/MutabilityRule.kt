package ui.delegates

import app.typed.Typed

/**
 * Maps the items submitted to a [DelegatingAdapter] before they are diffed and shown.
 */
fun interface MutabilityRule {
  operator fun invoke(items: List<Typed>): List<Typed>
}
