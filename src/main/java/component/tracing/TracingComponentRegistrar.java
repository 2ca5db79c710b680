/*
 * Rewraps every component of a Firebase ComponentRegistrar so that creating a named component runs
 * inside a trace section labelled with its name. Unnamed components pass through unchanged, and
 * the returned list keeps the registrar's order.
 */
package component.tracing;

import app.events5.ComponentBuilder;
import app.events5.ComponentWrapper;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar
    implements ComponentWrapper {
    @Override
    public List wrapComponents(ComponentRegistrar registrar) {
        ArrayList<ComponentBuilder> transformed = new ArrayList<>();
        for (ComponentBuilder component : (List<ComponentBuilder>) registrar.getComponents()) {
            ComponentBuilder instantiator;
            String name = component.getName();
            if (name != null) {
                // Named components get their creation wrapped in a trace section.
                instantiator = component.withInstantiator(container -> {
                    try {
                        TraceSection.begin(name);
                        // The finally block ends the section even when the original instantiator
                        // throws, so begin and end stay paired.
                        return component.getInstantiator().create(container);
                    } finally {
                        TraceSection.end();
                    }
                });
            } else {
                instantiator = component;
            }
            transformed.add(instantiator);
        }
        return transformed;
    }
}
