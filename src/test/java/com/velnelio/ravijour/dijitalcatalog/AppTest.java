package com.velnelio.ravijour.dijitalcatalog;

import com.velnelio.ravijour.dijitalcatalog.injection.Injector;
import com.velnelio.ravijour.dijitalcatalog.injection.LazyProperty;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each test is a new start of the app. Robolectric makes a new Application for every test but
 * keeps the app's statics, and Injector keeps the graph of the first Application it saw; a new
 * process would start without it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startAsANewProcess() throws Exception {
        Class<?> marker = Class.forName(LazyProperty.class.getName() + "$UninitializedMarker");
        Field markerInstance = marker.getDeclaredField("INSTANCE");
        markerInstance.setAccessible(true);
        Field value = LazyProperty.class.getDeclaredField("value");
        value.setAccessible(true);
        for (Field field : Injector.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == LazyProperty.class) {
                field.setAccessible(true);
                value.set(field.get(null), markerInstance.get(null));
            }
        }
    }
}
