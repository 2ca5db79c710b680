/*
 * Single-method callback that receives an untyped success result, which the receiver must cast.
 */
package app.data.presenter;

public interface ParkListsCallback {

    void onSuccess(Object pOBject);

}
