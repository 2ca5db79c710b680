/*
 * Callback interface that is handed an ArScene.Label through onLabelSelected.
 */
package app.arscene3;

import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScene;

public interface ArLabelListener {
    public void onLabelSelected(ArScene.Label label);
}
