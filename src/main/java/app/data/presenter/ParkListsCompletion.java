/*
 * Same shape as ParkListsCallback: one onSuccess method taking an untyped result.
 */
package app.data.presenter;

public interface ParkListsCompletion {
    void onSuccess(Object pOBject);
}
