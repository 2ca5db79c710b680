/*
 * Declares publishing a GlobalMessage as a Completable and reading one back as a Maybe, which may
 * be empty.
 */
package app.message;

import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public interface GlobalMessageSource {
    Completable publishMessage(GlobalMessage value);
    Maybe<GlobalMessage> getMessage();
}
