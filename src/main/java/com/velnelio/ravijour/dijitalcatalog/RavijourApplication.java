/*
 * An Android Application that builds the object graph at startup and hands it out through
 * ObjectGraphProvider. onCreate installs a DependencyModule that uses this application as its
 * Context, then sets the log level from AppConfig before logging the end of startup.
 */
package com.velnelio.ravijour.dijitalcatalog;

import android.app.Application;

import com.velnelio.ravijour.dijitalcatalog.injection.LogSettings;
import com.velnelio.ravijour.dijitalcatalog.injection.Logger;
import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;
import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraphProvider;

public final class RavijourApplication extends Application implements ObjectGraphProvider {
    public ObjectGraph objectGraph;

    @Override
    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    public void setObjectGraph(ObjectGraph objectGraph) {
        this.objectGraph = objectGraph;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Mask 1 in Kotlin's constructor bridge leaves the first parameter at its default.
        // getObjectGraph returns null until this line has run, unless setObjectGraph was called
        // earlier.
        setObjectGraph(new ObjectGraph(null, 1, null).install(new DependencyModule(this)));
        LogSettings.INSTANCE.setLevel(AppConfig.instance.getConfig());
        Logger.logD$default(this, () -> "onCreate() end", null, 2, null);
    }
}
