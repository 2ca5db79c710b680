/*
 * Contract for an RxJava stream that emits WidgetModel values for the widget.
 */
package gov.fendabex.mobileapp.widget.data.repository

import gov.fendabex.mobileapp.widget.data.widget.WidgetModel
import io.reactivex.rxjava3.core.Observable

interface ParkWidgetRepository {
  fun get(): Observable<WidgetModel>
}
