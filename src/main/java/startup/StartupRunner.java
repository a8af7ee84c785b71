/*
 * Runs startup components named in manifest metadata. discoverComponents keeps each metadata key
 * whose value equals the androidx_startup string and whose class implements StartupComponent, then
 * creates each through initializeComponent. That method first creates the component's
 * dependencies, recursively. Each result is cached in components by class, so a component shared
 * by several others is created once. Class-loading, reflection and create failures are wrapped in
 * StartupFailure.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import asn.ark.amazfitwatches.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tracing.TraceGate;

public final class StartupRunner {

    public static final Object lock = new Object();
    public static volatile StartupRunner instance;

    public final Context appContext;
    /**
     * Component class to the object its create returned. Presence of a key means the component is
     * already initialized.
     */
    public final HashMap components;
    /**
     * Classes found in the metadata, initialized in this set's iteration order.
     */
    public final HashSet pendingInitializers;

    public StartupRunner(Context context) {
        appContext = context.getApplicationContext();
        pendingInitializers = new HashSet();
        components = new HashMap();
    }
/**
 * A null bundle does nothing. Example: a key "x.Foo" whose value equals the androidx_startup
 * string is loaded, and if Foo implements StartupComponent it is queued.
 */
public final void discoverComponents(Bundle bundle) {
        String appResourceKey = appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet toDiscover = new HashSet();
                for (String key : bundle.keySet()) {
                    if (appResourceKey.equals(bundle.getString(key, null))) {
                        Class clazz = Class.forName(key);
                        if (StartupComponent.class.isAssignableFrom(clazz)) {
                            pendingInitializers.add(clazz);
                        }
                    }
                }
                Iterator iterator = pendingInitializers.iterator();
                while (iterator.hasNext()) {
                    initializeComponent((Class) iterator.next(), toDiscover);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupFailure(exception);
            }
        }
    }

    // Creates the component after its dependencies; the set holds the components still being created, to detect cycles.
    public final void initializeComponent(Class component, HashSet initializing) {
        // Trace sections are opened only when TraceGate reports tracing enabled.
        boolean tracing = TraceGate.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            // Example cycle: A depends on B and B depends on A. Creating A adds A to the set; B is
            // then added; B's dependency A is not yet in components, so this check finds A in the
            // set. The IllegalStateException reaches the outer catch and becomes a StartupFailure.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }
            if (!components.containsKey(component)) {
                initializing.add(component);
                try {
                    StartupComponent startupComponent = (StartupComponent) component.getDeclaredConstructor().newInstance();
                    List dependencies = startupComponent.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!components.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    // create runs only after every dependency is cached, so it can rely on them
                    // being initialized.
                    Object result = startupComponent.create(appContext);
                    // A component leaves the in-progress set only after create succeeds.
                    initializing.remove(component);
                    components.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupFailure(throwable);
                }
            } else {
                components.get(component);
            }
        } finally {
            Trace.endSection();
        }
    }
}
