/*
 * A BaseModule that registers nothing itself; DependencyModule adds it beside the catalog and
 * network modules.
 */
package com.velnelio.ravijour.dijitalcatalog;

import com.velnelio.ravijour.dijitalcatalog.injection.BaseModule;

public final class DataModule extends BaseModule {

    public DataModule() {
    }

}
