/*
 * Contract for adding named fields of boolean, int, long, double or object type, each call
 * returning a context so that calls can be chained.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoderContext {

    /**
     * A boxed Boolean argument resolves to the Object overload below, not to this boolean one.
     */
    ValueEncoderContext add(FieldDescriptor field, boolean value) throws IOException;

    ValueEncoderContext addInt(FieldDescriptor field, int value) throws IOException;

    ValueEncoderContext addLong(FieldDescriptor field, long value) throws IOException;

    ValueEncoderContext addDouble(FieldDescriptor field, double value) throws IOException;

    ValueEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
