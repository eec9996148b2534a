/*
 * Collects dependency bindings for an object graph. Subclasses call provideSingleton or bind to
 * register an initializer for a class, optionally under a name, and call addModule to attach other
 * modules. Bindings sit in a two-level map from Java class to name to Binding, and the scope
 * stored in each Binding tells singletons from normal ones. Both collections are handed out as
 * they are through getModules and getBindings.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class BaseModule {
    /**
     * The outer key is the Java class taken from the KClass and the inner key is the name; null is
     * a valid inner key for an unnamed binding, since HashMap accepts it.
     */
    private final Map<Class<?>, Map<String, Binding<?>>> bindings = new HashMap();
    private final List<BaseModule> modules = new LinkedList();

    /**
     * Creates the inner map the first time a class is used; registering the same class and name
     * again replaces the earlier binding.
     */
    private final <V> void addBinding(KClass<V> clazz, String name, Binding binding) {
        Class javaClass = JvmClassMappingKt.getJavaClass((KClass) clazz);
        Map map = (Map) this.bindings.get(javaClass);
        if (map == null) {
            map = new HashMap();
            this.bindings.put(javaClass, map);
        }
        map.put(name, binding);
    }

    /**
     * Entry for calls that omit name: bit 4 in mask marks it as omitted, so null is passed on; a
     * non-null marker is rejected.
     */
    protected static void provideSingleton$default(BaseModule receiver, KClass clazz, Function1<ObjectGraph, ?> initializer, String name, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: provideSingleton");
        }
        receiver.provideSingleton(clazz, initializer, (mask & 4) != 0 ? null : name);
    }

    protected static void bind$default(BaseModule receiver, KClass clazz, Function1<ObjectGraph, ?> initializer, String name, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
        }
        receiver.bind(clazz, initializer, (mask & 4) != 0 ? null : name);
    }

    /**
     * Returns the live list rather than a copy, with modules in the order addModule was called.
     */
    public final List<BaseModule> getModules() {
        return this.modules;
    }

    public final Map<Class<?>, Map<String, Binding<?>>> getBindings() {
        return this.bindings;
    }

    protected final <V> void provideSingleton(KClass<V> clazz, Function1<? super ObjectGraph, ? extends V> initializer, String name) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        addBinding(clazz, name, new Binding(Scope.SINGLETON, initializer));
    }

    /**
     * Unlike provideSingleton, the initializer runs again on every lookup.
     */
    protected final <V> void bind(KClass<V> clazz, Function1<? super ObjectGraph, ? extends V> initializer, String name) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        addBinding(clazz, name, new Binding(Scope.NORMAL, initializer));
    }

    protected final void addModule(BaseModule module) {
        Intrinsics.checkParameterIsNotNull(module, "module");
        this.modules.add(module);
    }
}
