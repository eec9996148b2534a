/*
 * A bus event that carries one non-null DeepLinkPage, fixed at construction and read through
 * getAuthority.
 */
package com.velnelio.ravijour.dijitalcatalog.events;

import kotlin.jvm.internal.Intrinsics;

import com.velnelio.ravijour.dijitalcatalog.AppConstants;
import com.velnelio.ravijour.dijitalcatalog.injection.BusEvent;

public final class AuthorityHolder extends BusEvent
{
    private final AppConstants.DeepLink.DeepLinkPage authority;

    public final AppConstants.DeepLink.DeepLinkPage getAuthority()
    {
        return authority;
    }

    public AuthorityHolder( AppConstants.DeepLink.DeepLinkPage authority )
    {
        super();
        // A null authority throws at construction, so getAuthority never returns null.
        Intrinsics.checkParameterIsNotNull( authority, "authority" );
        this.authority = authority;
    }
}
