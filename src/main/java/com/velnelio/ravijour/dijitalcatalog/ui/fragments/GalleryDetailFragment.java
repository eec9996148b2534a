/*
 * Shows one Gallery as a full-screen layer: toolbar title, a header image sized to its aspect
 * ratio, and a vertical list fed by GalleryAdapter. The gallery is stored through a
 * BundleProperties delegate set by the one-argument constructor, and every view is reached through
 * a FragmentViewCache delegate. The delegates look up their KProperty by position in
 * $$delegatedProperties. The layer closes in three ways. A toolbar navigation tap pops the back
 * stack at once. Dragging upward once the list is at its end moves moveView and fades shadowView
 * through SwipeTouchListener, and releasing mid-drag animates back to rest. An upward fling at the
 * list's end slides the layer away and pops when the animation ends. Fragment open and close
 * transitions use fade animations.
 */
package com.velnelio.ravijour.dijitalcatalog.ui.fragments;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velnelio.ravijour.dijitalcatalog.AppConstants;
import com.velnelio.ravijour.dijitalcatalog.R;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.FileInfo;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.Gallery;
import com.velnelio.ravijour.dijitalcatalog.delegates.BundleProperties;
import com.velnelio.ravijour.dijitalcatalog.delegates.FragmentViewCache;
import com.velnelio.ravijour.dijitalcatalog.delegates.ImageLoader;
import com.velnelio.ravijour.dijitalcatalog.ui.adapters.GalleryAdapter;
import com.velnelio.ravijour.dijitalcatalog.ui.widgets.CustomImageView;
import com.velnelio.ravijour.dijitalcatalog.injection.Injector;
import com.velnelio.ravijour.dijitalcatalog.injection.AnalyticsTracker;

public final class GalleryDetailFragment extends Fragment {

    private static final KProperty[] $$delegatedProperties;

    private final Lazy tracker;
    private final ReadWriteProperty galleryDelegate = BundleProperties.galleryProperty(this);

    private final ReadOnlyProperty header;
    private final ReadOnlyProperty moveView = FragmentViewCache.bindView(this, R.id.move_view);
    private final ReadOnlyProperty recyclerView = FragmentViewCache.bindView(this, R.id.recycler_view);
    private final ReadOnlyProperty shadowView = FragmentViewCache.bindView(this, R.id.shadow_view);
    private final ReadOnlyProperty toolbar = FragmentViewCache.bindView(this, R.id.toolbar);


    /**
     * Turns vertical drags on the list into movement of moveView, leaving ordinary scrolling to
     * the RecyclerView whenever it can still scroll down.
     */
    private final class SwipeTouchListener implements View.OnTouchListener {
        /**
         * Raw screen Y of the latest MOVE event; together with previousY, both being 0 means no
         * drag is under way.
         */
        private float currentY;
        /**
         * Built when the listener is constructed, using the hosting activity as context, so the
         * listener has to be created while the fragment is attached, as onActivityCreated does.
         */
        private final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(GalleryDetailFragment.this.getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Intrinsics.checkParameterIsNotNull(e2, "e2");
                // canScrollVertically(1) being false means the list cannot scroll further toward
                // its end, and a negative velocityY is an upward fling. Only when both hold does
                // it log, hide the layer and consume the event.
                boolean flungUp = !GalleryDetailFragment.this.getRecyclerView().canScrollVertically(1) && velocityY < 0.0f;
                if (flungUp) {
                    GalleryDetailFragment.this.getTracker().sendEvent(AppConstants.TouchActions.swipe, AppConstants.EventLabels.galleryItemClose);
                    GalleryDetailFragment.this.setMoveViewHidden(true);
                }
                return flungUp;
            }
        });
        /**
         * Raw Y of the MOVE event before currentY, used to compute the per-event change.
         */
        private float previousY;

        public SwipeTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Intrinsics.checkParameterIsNotNull(view, "v");
            Intrinsics.checkParameterIsNotNull(motionEvent, "event");
            // Read before any handling, so later comparisons use the translation as it was when
            // this event arrived.
            float translationY = GalleryDetailFragment.this.getMoveView().getTranslationY();
            // The fling detector sees every event first; a recognised upward fling consumes it
            // outright.
            if (this.gestureDetector.onTouchEvent(motionEvent)) {
                return true;
            }
            boolean consumed = true;
            float offset = 0.0f;
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // offset is still 0 here, so this tests whether both positions are reset. The
                // first MOVE of a gesture only records its Y and lets the list handle it.
                if (this.previousY == offset && this.currentY == offset) {
                    this.currentY = motionEvent.getRawY();
                    return false;
                }
                this.previousY = this.currentY;
                this.currentY = motionEvent.getRawY();
                // Applies the finger's change to the current translation. With previousY 800,
                // currentY 780 and translation 0, offset is 780 + 0 - 800 = -20. A positive result
                // is clamped to 0, so the view never sits below its rest position.
                offset = this.currentY + translationY - this.previousY;
                if (offset > 0.0f) {
                    offset = 0.0f;
                }
                // If the list can still scroll down, or the clamped offset equals the current
                // translation (for example dragging down with the view already at 0), the move
                // goes to the list instead.
                if (GalleryDetailFragment.this.getRecyclerView().canScrollVertically(1) || translationY == offset) {
                    consumed = false;
                }
                if (!consumed) {
                    return consumed;
                }
                GalleryDetailFragment.this.getMoveView().setTranslationY(offset);
                // Shadow alpha is 1 + translation/height. For height 1000 and translation -20 it
                // becomes 0.98, reaching 0 when the view is moved up by its full height.
                GalleryDetailFragment.this.getShadowView().setAlpha(1.0f + (1.0f * (GalleryDetailFragment.this.getMoveView().getTranslationY() / ((float) GalleryDetailFragment.this.getMoveView().getHeight()))));
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // A partly dragged view animates back to 0 on release or when the gesture is
                // cancelled. The fling path handles hiding.
                if (translationY < 0.0f) {
                    GalleryDetailFragment.this.setMoveViewHidden(false);
                }
                // Both positions reset so the next gesture starts with the record-only first MOVE
                // again.
                this.previousY = 0.0f;
                this.currentY = 0.0f;
                // Forwards a release as a click, then returns false so the list still receives the
                // event.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.performClick();
                }
                consumed = false;
            } else {
                // DOWN and other actions are never consumed, so the list still receives the start
                // of every gesture.
                consumed = false;
            }
            return consumed;
        }
    }

    static {
        // Positions matter: 0 gallery, 1 recyclerView, 2 moveView, 3 shadowView, 4 toolbar, 5
        // header, 6 tracker. Each getter passes its fixed index, so adding or reordering delegates
        // means updating both places together.
        $$delegatedProperties = new KProperty[]{
                (KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(GalleryDetailFragment.class), "gallery", "getGallery()Lcom/velnelio/ravijour/dijitalcatalog/data/network/dtos/Gallery;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GalleryDetailFragment.class), "recyclerView", "getRecyclerView()Landroid/support/v7/widget/RecyclerView;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GalleryDetailFragment.class), "moveView", "getMoveView()Landroid/view/View;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GalleryDetailFragment.class), "shadowView", "getShadowView()Landroid/view/View;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GalleryDetailFragment.class), "toolbar", "getToolbar()Landroid/support/v7/widget/Toolbar;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GalleryDetailFragment.class), "header", "getHeader()Lcom/velnelio/ravijour/dijitalcatalog/ui/widgets/CustomImageView;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GalleryDetailFragment.class), "tracker", "getTracker()Lcom/velnelio/ravijour/dijitalcatalog/util/MyTracker;"))};
    }

    /**
     * The no-argument constructor lets the framework re-instantiate the fragment; it sets only the
     * tracker and header delegates, leaving the gallery to the delegate.
     */
    public GalleryDetailFragment() {
        this.tracker = Injector.inject$default(this, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, 2, null);
        this.header = FragmentViewCache.bindView(this, R.id.header);
    }

    /**
     * Chains to this() first so the tracker and header delegates exist, then rejects a null
     * gallery and stores it through the delegate.
     */
    @SuppressLint("ValidFragment")
    public GalleryDetailFragment(Gallery gallery) {
        this();
        Intrinsics.checkParameterIsNotNull(gallery, "gallery");
        this.setGallery(gallery);
    }

    /**
     * Static bridges to private members, for use by the inner classes and listeners.
     */
    public static final View getMoveView(final GalleryDetailFragment galleryDetailFragment) {
        return galleryDetailFragment.getMoveView();
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.tracker.getValue();
    }

    public static final AnalyticsTracker getTracker(final GalleryDetailFragment galleryDetailFragment) {
        return galleryDetailFragment.getTracker();
    }

    /**
     * Reads through the delegate with its KProperty at index 0; the setter below writes through
     * the same slot.
     */
    private final Gallery getGallery() {
        return (Gallery) this.galleryDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final View getMoveView() {
        return (View) this.moveView.getValue(this, $$delegatedProperties[2]);
    }

    private final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerView.getValue(this, $$delegatedProperties[1]);
    }

    public static final RecyclerView getRecyclerView(final GalleryDetailFragment galleryDetailFragment) {
        return galleryDetailFragment.getRecyclerView();
    }

    private final View getShadowView() {
        return (View) this.shadowView.getValue(this, $$delegatedProperties[3]);
    }

    public static final View getShadowView(final GalleryDetailFragment galleryDetailFragment) {
        return galleryDetailFragment.getShadowView();
    }

    private final Toolbar getToolbar() {
        return (Toolbar) this.toolbar.getValue(this, $$delegatedProperties[4]);
    }

    private final void setGallery(Gallery gallery) {
        this.galleryDelegate.setValue(this, $$delegatedProperties[0], gallery);
    }

    public static final void setMoveViewHidden(final GalleryDetailFragment galleryDetailFragment, final boolean hidden) {
        galleryDetailFragment.setMoveViewHidden(hidden);
    }

    /**
     * Animates shadow alpha and moveView translation together from their current values. Hiding
     * goes to alpha 0 and translation -height (fully above its rest place); showing goes back to
     * alpha 1 and translation 0.
     */
    private final void setMoveViewHidden(final boolean hidden) {
        final ObjectAnimator shadowAnimator = ObjectAnimator.ofFloat(getShadowView(), "alpha", new float[]{getShadowView().getAlpha(), hidden ? 0.0f : 1.0f});
        final ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(getMoveView(), "translationY", new float[]{getMoveView().getTranslationY(), hidden ? (float) (-getMoveView().getHeight()) : 0.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{shadowAnimator, moveAnimator});
        // Only hiding pops the back stack, so a release that returns to rest leaves the fragment
        // in place.
        if (hidden) {
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                    Intrinsics.checkParameterIsNotNull(animator, "animation");
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    Intrinsics.checkParameterIsNotNull(animator, "animation");
                    // Android also calls onAnimationEnd after a cancel, so a cancelled slide-out
                    // still pops the fragment.
                    GalleryDetailFragment.this.getFragmentManager().popBackStackImmediate();
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    Intrinsics.checkParameterIsNotNull(animator, "animation");
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    Intrinsics.checkParameterIsNotNull(animator, "animation");
                }
            });
        }
        // Duration comes from the platform's medium animation time, so both animators run for the
        // same length.
        animatorSet.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime)).start();
    }

    @Override
    @SuppressLint("PrivateResource")
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The fragment open and close transitions fade; others fall back to the default
        // animation.
        switch (transit) {
            case FragmentTransaction.TRANSIT_FRAGMENT_OPEN:
                return AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_in);
            case FragmentTransaction.TRANSIT_FRAGMENT_CLOSE:
                return AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_out);
            default:
                return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflated without attaching to the container; the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_item, container, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Logs the screen view once per activity creation, before any view setup.
        getTracker().sendScreenView(AppConstants.ScreenNames.galleryItemScreen);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GalleryDetailFragment.getTracker(GalleryDetailFragment.this).sendEvent(AppConstants.TouchActions.tap, AppConstants.EventLabels.galleryItemClose);
                // Pops the top back-stack entry right away, without the slide-out animation the
                // fling path uses.
                GalleryDetailFragment.this.getFragmentManager().popBackStackImmediate();
            }
        });
        getToolbar().setTitle(getGallery().getName());
        // A gallery without a header leaves the header view untouched. With one, the view is sized
        // from the header's width and height before the image URL is loaded into it.
        FileInfo header = getGallery().getHeader();
        if (header != null) {
            getHeader().measureWithRatio(header.getWidth(), header.getHeight());
            ImageLoader.loadImage(getHeader(), header.getUrl());
        }
        // The layout manager is set before the adapter, and the touch listener comes last, once
        // the views and the activity context it needs are available.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        getRecyclerView().setAdapter(new GalleryAdapter(getGallery(), getTracker()));
        getRecyclerView().setOnTouchListener(new SwipeTouchListener());
    }

    private final CustomImageView getHeader() {
        return (CustomImageView) this.header.getValue(this, $$delegatedProperties[5]);
    }

}
