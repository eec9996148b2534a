package com.velnelio.ravijour.dijitalcatalog.delegates;

import a.c.b.i;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
import com.velnelio.ravijour.dijitalcatalog.R;

public final class ImageLoader {

    public static final void loadImage( ImageView imageView, String url )
    {
        i.b( imageView, "$receiver" );
        i.b( url, "url" );
        // Both drawables use color 0, which is fully transparent, so neither draws anything
        // visible in place of the image.
        PaintDrawable placeholder = new PaintDrawable( 0 );
        PaintDrawable fallback = new PaintDrawable( 0 );
        // The image is loaded with Glide and shown using the fade_in_glide animation resource.
        e_2.b( imageView.getContext() ).a( url ).a( (Drawable) placeholder ).b( (Drawable) fallback ).a( R.anim.fade_in_glide ).a( imageView );
    }
}
