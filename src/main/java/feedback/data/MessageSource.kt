/*
 * Contract for a stream of email messages, each holding a subject and a body.
 */
package feedback.data

import io.reactivex.rxjava3.core.Observable

interface MessageSource {
  fun get(): Observable<EmailMessage>

  class EmailMessage(val subject: String, val body: String)
}
