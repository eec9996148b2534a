/*
 * Resolves dependencies by class and optional name from providers that modules install. install
 * walks a module's child modules first, then turns each binding into a provider through its Scope
 * and stores it in a map keyed by class and then by name. get looks a provider up in that map and
 * asks it for a value. When that yields nothing it falls back to the parent graph, and it throws
 * if the whole chain finds nothing.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import kotlin.collections.MapsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** A dependency injection object graph that contains the definitions about how to resolve a dependency. */
public final class ObjectGraph {
    private final ObjectGraph parent;
    /**
     * Outer key is the Java class and inner key the binding name, which may be null for unnamed
     * bindings.
     */
    private final Map<Class<?>, Map<String, Provider<?>>> providers = new HashMap<Class<?>, Map<String, Provider<?>>>();

    public ObjectGraph() {
        this(null);
    }

    public ObjectGraph(ObjectGraph parent) {
        this.parent = parent;
    }

    /** Default-argument constructor: bit 1 of the mask leaves the parent null. */
    public ObjectGraph(ObjectGraph parent, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 gives a graph with no parent whatever was passed; mask 0 keeps the given
        // parent.
        this((mask & 1) != 0 ? null : parent);
    }

    /** Default-argument form of get: bit 2 of the mask resolves without a name. */
    public static Object get$default(ObjectGraph graph, KClass clazz, String name, int mask, Object handler) {
        // A non-null handler throws UnsupportedOperationException.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: get");
        }
        // Example: the providers in this code pass mask 2 with a null name, so the lookup uses the
        // null name key.
        return graph.get(clazz, (mask & 2) != 0 ? null : name);
    }

    /** Installing a module of definitions. */
    public ObjectGraph install(BaseModule module) {
        // Children are installed first, so a binding in this module with the same class and name
        // replaces theirs.
        for (BaseModule child : module.getModules())
            install(child);

        for (Map.Entry<Class<?>, Map<String, Binding<?>>> next : module.getBindings().entrySet()) {
            // Names for one class are merged across modules instead of the whole inner map being
            // replaced.
            Map<String, Provider<?>> value = providers.get(next.getKey());

            if (value == null) {
                value = new HashMap<String, Provider<?>>();
                providers.put(next.getKey(), value);
            }

            Map<String, Provider<?>> additional = new LinkedHashMap<String, Provider<?>>(MapsKt.mapCapacity(next.getValue().size()));
            for (Map.Entry<String, Binding<?>> elem : next.getValue().entrySet()) {
                // Providers capture this graph, so their initializers resolve dependencies from
                // the graph they were installed into.
                additional.put(elem.getKey(), elem.getValue().getType().createProvider(this, elem.getValue().getInitializer()));
            }
            // putAll overwrites any provider with the same name, so the last installed module
            // wins.
            value.putAll(additional);
        }

        return this;
    }

    @Override
    public String toString() {
        return "{parent: " + parent + ", graph: {" + providers + "}}";
    }

    /** Resolves the dependency. */
    public <V> V get(KClass<V> clazz, String name) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        Map<String, Provider<?>> map = providers.get(JvmClassMappingKt.getJavaClass(clazz));
        // A missing class or name gives a null provider instead of an error at this point.
        Provider<?> provider = map != null ? map.get(name) : null;
        Object value = provider != null ? provider.get() : null;
        // A null from a provider counts as missing too, so the parent is tried in that case as
        // well.
        if (value == null && parent != null)
            value = parent.get(clazz, name);
        // Example: a missing unnamed Context gives "class android.content.Context(No name) is not
        // found."
        if (value == null)
            throw new RuntimeException(JvmClassMappingKt.getJavaClass(clazz) + "(" + (name != null ? name : "No name") + ") is not found.");

        // The cast is unchecked; a wrong value type fails later at the caller's assignment.
        return (V) value;
    }
}
