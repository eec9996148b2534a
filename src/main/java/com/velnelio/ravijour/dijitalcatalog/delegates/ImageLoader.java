/*
 * Loads an image from a URL into an ImageView with Glide. Fully transparent drawables serve as the
 * placeholder and the fallback, and the fade_in_glide animation fades the image in.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.PaintDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velnelio.ravijour.dijitalcatalog.R;

public final class ImageLoader {

    public static final void loadImage( ImageView imageView, String url )
    {
        Intrinsics.checkParameterIsNotNull( imageView, "$receiver" );
        Intrinsics.checkParameterIsNotNull( url, "url" );
        // Color 0 is fully transparent, so the view shows nothing until the image arrives.
        PaintDrawable placeholder = new PaintDrawable( 0 );
        PaintDrawable fallback = new PaintDrawable( 0 );
        // Glide.with ties the request to the view's Context.
        Glide.with( imageView.getContext() ).load( url ).placeholder( placeholder ).fallback( fallback ).animate( R.anim.fade_in_glide ).into( imageView );
    }
}
