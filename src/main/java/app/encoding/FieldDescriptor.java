/*
 * Names a field for encoding and attaches annotations to it, keyed by annotation type and read
 * back through getAnnotation. Instances come from of, which gives none, or from builder, whose
 * build copies the collected map into an unmodifiable one, so later add calls on the builder leave
 * a built descriptor unchanged. Equality and hash combine the name with the annotation map.
 */
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {

    private final String name;

    private final Map properties;

    public static final class FieldDescriptorBuilder {

        private final String name;
        /**
         * Stays null until the first add, so a builder with no annotations builds with the shared
         * empty map.
         */
        private Map properties = null;

        FieldDescriptorBuilder(String name) {
            this.name = name;
        }

        public FieldDescriptor build() {
            return new FieldDescriptor(
                    name, 
                    properties == null ? Collections.EMPTY_MAP : 
                        Collections.unmodifiableMap(new HashMap(properties))
            );
        }

        /**
         * Adding a second annotation of the same type replaces the first one; the method returns
         * this so calls can be chained.
         */
        @SuppressWarnings("unchecked")
        public FieldDescriptorBuilder add(Annotation annotation) {
            if (properties == null) {
                properties = new HashMap();
            }

            // Annotations are keyed by their annotation type
            properties.put(annotation.annotationType(), annotation);

            return this;
        }
    }
    
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }
    
    public static FieldDescriptorBuilder builder(String name) {
        return new FieldDescriptorBuilder(name);
    } 

    private FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public Annotation getAnnotation(Class annotationType) {
        // Returns null when no annotation of that type was added, which is always the case for
        // descriptors made by of.
        return (Annotation) properties.get(annotationType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        FieldDescriptor other;
        return o instanceof FieldDescriptor &&
                (other = (FieldDescriptor) o).name.equals(this.name) &&
                other.properties.equals(this.properties);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" +
                properties.values() + "}";
    }
}
