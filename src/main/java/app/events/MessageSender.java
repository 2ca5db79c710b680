/*
 * Contract that sends a GlobalMessage and reports completion through a Completable.
 */
package app.events;

import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage;

import io.reactivex.rxjava3.core.Completable;

public interface MessageSender {
   Completable sendMessage(GlobalMessage message);
}
