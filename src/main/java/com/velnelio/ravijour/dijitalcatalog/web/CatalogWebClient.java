package com.velnelio.ravijour.dijitalcatalog.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.subjects.PublishSubject;

import com.velnelio.ravijour.dijitalcatalog.R;

import java.io.IOException;

/**
 * WebViewClient that turns each page load into its own one-shot stream: a Unit followed by
 * completion when the page finishes, or an IOException with the localized network message on any
 * load or SSL error. Every subscription starts a new stream, so a retry sees its own outcome.
 * Link navigation is handed to the callback instead of the WebView.
 */
public final class CatalogWebClient extends WebViewClient {

    private PublishSubject<Unit> publishSubject;
    private final Function1<? super String, Unit> callback;

    public CatalogWebClient(Function1<? super String, Unit> callback) {
        super();
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.callback = callback;
        this.publishSubject = PublishSubject.create();
    }

    /**
     * Runs the given function each time something subscribes. PublishSubject replays no items, so
     * a subscriber added after onPageFinished misses the Unit.
     */
    public final Observable<Unit> doOnSubscribe(Function0<Unit> doOnSubscribe) {
        Intrinsics.checkParameterIsNotNull(doOnSubscribe, "doOnSubscribe");
        Observable<Unit> observable = Observable.defer(() -> {
            this.publishSubject = PublishSubject.create();
            return this.publishSubject.doOnSubscribe(new DoOnSubscribeAction(doOnSubscribe));
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "publishSubject.doOnSubscribe(doOnSubscribe)");
        return observable;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Emits and then completes. Once the subject has completed or failed it ignores further
        // calls until the next subscription starts a new load on a new subject.
        this.publishSubject.onNext(Unit.INSTANCE);
        this.publishSubject.onCompleted();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(failingUrl, "failingUrl");
        // The error code and description are dropped; subscribers only get the generic network
        // message.
        this.publishSubject.onError(new IOException(view.getContext().getString(R.string.common_message_error_network)));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(error, "error");
        // Reports the same error as the older overload above, which hears only of the main
        // frame; a failed sub-resource such as an image leaves the load running.
        if (request.isForMainFrame()) {
            this.publishSubject.onError(new IOException(view.getContext().getString(R.string.common_message_error_network)));
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        Intrinsics.checkParameterIsNotNull(error, "error");
        // A certificate problem ends the stream with the same network error as a connection
        // failure.
        this.publishSubject.onError(new IOException(view.getContext().getString(R.string.common_message_error_network)));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Every URL the page tries to open goes to the callback. Returning true stops the WebView
        // from loading it itself.
        this.callback.invoke(url);
        return true;
    }
}
