/*
 * Abstract base for IObjectWrapper implementations that passes the interface's fully qualified
 * name to the d_2 superclass constructor.
 */
package app.wrapper;

import com.google.ar.core.dependencies.d_2;
import com.google.vr.dynamite.client.IObjectWrapper;

public abstract class ObjectWrapperStub extends d_2 implements IObjectWrapper {

    public ObjectWrapperStub() {
        super("com.google.vr.dynamite.client.IObjectWrapper");
    }

}
