/*
 * Resolves the app's ObjectGraph from Android components and hands out lazy lookups into it.
 * findObjectGraph uses a Context's own graph when it provides one and otherwise falls back to its
 * application context. Activities, services and fragments reach that method through their
 * application, their application context or their host activity. Each lookup goes through a static
 * LazyProperty for that kind of component. inject wraps a graph lookup by class and optional name
 * in a Lazy, so nothing is resolved until the value is first read.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

public final class Injector {
    /**
     * There is one static instance per component kind, and LazyProperty ignores which component
     * asks after its first call, so the graph found on the first lookup is returned for every
     * later activity, fragment or service.
     */
    private static final LazyProperty activityGraph$receiver;
    private static final LazyProperty fragmentGraph$receiver;
    /**
     * Descriptors handed to LazyProperty.getValue, indexed 0 Application, 1 Activity, 2 Fragment,
     * 3 View, 4 Service; LazyProperty only checks that the descriptor is not null.
     */
    private static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinPackage(Injector.class, "app-compileProductReleaseKotlin"), "objectGraph", "getObjectGraph(Landroid/app/Application;)Lcom/velnelio/ravijour/dijitalcatalog/util/ObjectGraph;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinPackage(Injector.class, "app-compileProductReleaseKotlin"), "objectGraph", "getObjectGraph(Landroid/app/Activity;)Lcom/velnelio/ravijour/dijitalcatalog/util/ObjectGraph;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinPackage(Injector.class, "app-compileProductReleaseKotlin"), "objectGraph", "getObjectGraph(Landroid/support/v4/app/Fragment;)Lcom/velnelio/ravijour/dijitalcatalog/util/ObjectGraph;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinPackage(Injector.class, "app-compileProductReleaseKotlin"), "objectGraph", "getObjectGraph(Landroid/view/View;)Lcom/velnelio/ravijour/dijitalcatalog/util/ObjectGraph;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinPackage(Injector.class, "app-compileProductReleaseKotlin"), "objectGraph", "getObjectGraph(Landroid/app/Service;)Lcom/velnelio/ravijour/dijitalcatalog/util/ObjectGraph;"))};
    private static final LazyProperty applicationGraph$receiver = new LazyProperty<Application, ObjectGraph>(it -> {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return findObjectGraph(it);
    });
    private static final LazyProperty serviceGraph$receiver = new LazyProperty<Service, ObjectGraph>(it -> {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Starts from the application context, so a service that itself implements
        // ObjectGraphProvider is not asked for its graph.
        return findObjectGraph(it.getApplicationContext());
    });
    private static final LazyProperty viewGraph$receiver = new LazyProperty<View, ObjectGraph>(it -> {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return findObjectGraph(it.getContext());
    });

    static {
        activityGraph$receiver = new LazyProperty<Activity, ObjectGraph>(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return findObjectGraph(it.getApplication());
        });
        fragmentGraph$receiver = new LazyProperty<Fragment, ObjectGraph>(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // A fragment not attached to an activity gives null here, and the parameter check in
            // findObjectGraph throws for it.
            return findObjectGraph(it.getActivity());
        });
    }

    public static final <V> Lazy<V> inject(Activity receiver, KClass<V> clazz, String name) {
        // The receiver is checked at once, even though its graph is resolved later.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        // The graph and the binding are looked up only on the first read of the Lazy, so calling
        // inject does not touch the graph; Kotlin's default lazy runs this lookup at most once.
        return LazyKt.lazy(() -> getObjectGraph(receiver).get(clazz, name));
    }

    public static Lazy inject$default(Activity receiver, KClass clazz, String name, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: inject");
        }
        // Entry for calls that omit name: bit 2 of mask marks it as omitted, so null is passed on;
        // a non-null marker is rejected.
        return inject(receiver, clazz, (mask & 2) != 0 ? null : name);
    }

    public static final <V> Lazy<V> inject(Service receiver, KClass<V> clazz, String name) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        return LazyKt.lazy(() -> getObjectGraph(receiver).get(clazz, name));
    }

    public static Lazy inject$default(Service receiver, KClass clazz, String name, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: inject");
        }
        return inject(receiver, clazz, (mask & 2) != 0 ? null : name);
    }

    public static final <V> Lazy<V> inject(Fragment receiver, KClass<V> clazz, String name) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        return LazyKt.lazy(() -> getObjectGraph(receiver).get(clazz, name));
    }

    public static Lazy inject$default(Fragment receiver, KClass clazz, String name, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: inject");
        }
        return inject(receiver, clazz, (mask & 2) != 0 ? null : name);
    }

    public static final ObjectGraph getObjectGraph(Activity receiver) {
        // Goes through the cached lookup rather than findObjectGraph, so after the first call no
        // Context checks are repeated.
        return lookupActivityGraph(receiver);
    }

    public static final ObjectGraph getObjectGraph(Service receiver) {
        return lookupServiceGraph(receiver);
    }

    /**
     * Example: an Activity that does not implement ObjectGraphProvider resolves through its
     * application context; if that context does not implement it either, a RuntimeException naming
     * the receiver is thrown.
     */
    public static final ObjectGraph findObjectGraph(Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        ObjectGraph objectGraph;
        if (receiver instanceof ObjectGraphProvider) {
            objectGraph = ((ObjectGraphProvider) receiver).getObjectGraph();
        } else {
            Context applicationContext = receiver.getApplicationContext();
            if (!(applicationContext instanceof ObjectGraphProvider)) {
                throw new RuntimeException(ObjectGraph.class.getSimpleName() + " is not found in " + receiver + ".");
            }
            objectGraph = ((ObjectGraphProvider) applicationContext).getObjectGraph();
        }
        return objectGraph;
    }

    public static final ObjectGraph getObjectGraph(Fragment receiver) {
        return lookupFragmentGraph(receiver);
    }

    private static final ObjectGraph lookupActivityGraph(Activity activity) {
        return (ObjectGraph) activityGraph$receiver.getValue(activity, $$delegatedProperties[1]);
    }

    private static final ObjectGraph lookupServiceGraph(Service service) {
        return (ObjectGraph) serviceGraph$receiver.getValue(service, $$delegatedProperties[4]);
    }

    private static final ObjectGraph lookupFragmentGraph(Fragment fragment) {
        return (ObjectGraph) fragmentGraph$receiver.getValue(fragment, $$delegatedProperties[2]);
    }
}
