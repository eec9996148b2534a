/*
 * Wraps an Rx observable so the layout shows a progress view while loading, restores its first
 * child when the load completes, and shows an error view with a message if it fails. The operator
 * lifted in bindLoadState swaps these views as the load starts and ends, and a click on the error
 * view subscribes again. The returned CompositeSubscription holds every load and the click
 * listener, so unsubscribing it stops all of them.
 */
package com.velnelio.ravijour.dijitalcatalog.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.velnelio.ravijour.dijitalcatalog.R
import com.velnelio.ravijour.dijitalcatalog.delegates.ErrorMessages
import com.velnelio.ravijour.dijitalcatalog.injection.Logger
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * FrameLayout to help show load view and error view for async call (observable).
 */
class LoadHelperFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Helper to bind data load with views.
     *
     * @param observable The async call observable.
     * @param onNext Called with each item the observable emits.
     */
    fun <T> bindLoadState(observable: Observable<T>, onNext: (T) -> Unit): Subscription {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, so the same two views can be added and removed on every
        // retry.
        val progressView = inflater.inflate(R.layout.view_load_helper_progress, this, false)
        val errorView = inflater.inflate(R.layout.view_load_helper_error, this, false)
        // Main-thread delivery keeps the view changes in onCompleted and onError on the UI thread.
        val loadObservable = observable.observeOn(AndroidSchedulers.mainThread()).lift(object : Observable.Operator<T, T> {

            override fun call(subscriber: Subscriber<in T>): Subscriber<in T> =
                    object : Subscriber<T>(subscriber) {

                        override fun onStart() {
                            // Child 0 is taken to be the content; the progress and error views are
                            // added after it, so index 0 stays the content.
                            getChildAt(0).visibility = View.INVISIBLE
                            addView(progressView)
                            // On the first load the error view has no parent, so it is only
                            // removed when retrying.
                            if (errorView.parent != null) {
                                removeView(errorView)
                            }
                            subscriber.onStart()
                        }

                        override fun onCompleted() {
                            getChildAt(0).visibility = View.VISIBLE
                            removeView(progressView)
                            subscriber.onCompleted()
                        }

                        override fun onNext(data: T) {
                            subscriber.onNext(data)
                        }

                        // The content stays invisible here, so only the error view shows.
                        override fun onError(throwable: Throwable) {
                            removeView(progressView)
                            addView(errorView)
                            (errorView.findViewById(R.id.error_message) as TextView).text = ErrorMessages.errorMessage(throwable, context)
                            subscriber.onError(throwable)
                        }
                    }
        })

        val subscriptions = CompositeSubscription()
        // Each retry adds a new subscription to the same composite.
        fun subscribe() {
            subscriptions.add(loadObservable.subscribe(
                    onNext,
                    { e -> Logger.logE(this@LoadHelperFrameLayout, { "Load error." }, e) }))
        }

        subscribe()

        // Tapping the error view retries the load.
        subscriptions.add(
                RxView.clicks(errorView)
                        .map { Unit }
                        .subscribe({ subscribe() }))

        return subscriptions
    }

}
