/*
 * Adapts the host light browser view to the reader bridge. init either reuses a cached web view or
 * builds a new one, wires the clients and a JavaScript interface, adds the web view and a
 * full-size state view over it, and registers this view under browserId; onDestroy unregisters it
 * and clears the web view. init must run before most other methods, because reload, loadUrl,
 * postUrl2, setCallbackHandler and getDispatcherWarpper use lightBrowserWebView without a null
 * check, and several others use stateView. Load results are posted to mainHandler and reported to
 * stateCallback when one is set.
 */
package com.baidu.searchbox.noveladapter.browser;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.searchbox.lightbrowser.view.LightBrowserView;
import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;
import com.baidu.searchbox.ng.errorview.view.BdMultiStateView;

import reader.core.bridge.adapter.browser.CallbackHandlerAdapter;

public class NovelLightBrowserView extends LightBrowserView implements reader.core.bridge.BridgeComponent {
	
	public NovelLightBrowserView(Context context) {
        super(context);
    }

    public NovelLightBrowserView(Context context, int style) {
        super(context, style);
    }

    public NovelLightBrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NovelLightBrowserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

	/**
	 * Empty body: the source is ignored.
	 */
	@Override
	public void setSource(String source) {
	}

	@Override
	public void setStateViewVisible(boolean visible) {
		super.setStateViewVisible(visible);
	}

	@Override
	public void onNightModeChanged(boolean isNightMode) {
		super.onNightModeChanged(isNightMode);
	}

	@Override
	public void setLoadingView(View view) {
		super.setLoadingView(view);
	}

	@Override
	public void setErrorView(View view) {
		super.setErrorView(view);
	}

	@Override
	public String getTitle() {
		return super.getTitle();
	}

	/**
	 * Returns the stateView field, which is null until init runs.
	 */
	public View getStateViewContainer() {
		return stateView;
	}

	/**
	 * stateCallback is told first and the loading state is shown after; stateViewVisible is not
	 * checked here, unlike in showErrorView.
	 */
	@Override
	public void showLoadingView(){
		if (this.stateCallback != null) {
		       stateCallback.onLoading();
		 }
		stateView.showState(BdMultiStateView.ViewState.LOADING);
	}
	
	@Override
	public void onDestroy(){
		// Removes the registration that init made under the same browserId.
		reader.core.bridge.manager.browser.LightBrowserViewManager.unregister(this.browserId);
		if(lightBrowserWebView!=null){
			lightBrowserWebView.clearWebView();
		}
	}

	@Override
	public void onPause() {
		if(lightBrowserWebView!=null){
			lightBrowserWebView.pauseWebView();
		}
		// Runs even when there is no web view, so stateView must already exist.
		showLoadingView();
	}

	@Override
	public void onResume() {
		if(lightBrowserWebView!=null){
			lightBrowserWebView.resumeWebView();
			// A loaded page is shown again from under the loading view that onPause put up.
			if (lightBrowserWebView.mPageLoaded.get()) {
				stateView.hideState(BdMultiStateView.ViewState.LOADING);
			}
		}
	}

	@Override
	public void reload() {
		// lightBrowserWebView is not null-checked; when the inner view is destroyed the call does
		// nothing and loadStarted keeps its old value.
		if (!lightBrowserWebView.getSailorWebView().isDestroyed()) {
        lightBrowserWebView.reload();
        this.loadStarted = true;
        }
	}

	@Override
	public void showErrorView() {
		// stateView is made visible only when stateViewVisible is set; the loading state is then
		// hidden before the error state is shown.
		if (this.stateViewVisible)
			stateView.setVisibility(View.VISIBLE);
		stateView.hideState(BdMultiStateView.ViewState.LOADING);
		stateView.showState(BdMultiStateView.ViewState.ERROR);
	}

	@Override
	public void init(Context context, int style) {
		// WebKit setup runs before any web view is created or reused.
		reader.core.bridge.web.kernel.init.WebKitInitManager.getInstance( getContext()).init();
        // A web view cached under cacheKey is reused when one exists; otherwise a new one is
        // built, and cacheKey, createTime and loadTime are passed only when cacheKey is non-null.
        lightBrowserWebView = getCachedWebView( this.cacheKey);
        if (lightBrowserWebView == null)
        {
            if (this.cacheKey != null) {
                lightBrowserWebView = new LightBrowserWebView(getContext(), this.cacheKey, this.createTime, this.loadTime);
            } else {
                lightBrowserWebView = new LightBrowserWebView(getContext());
            }
        }
        // Clients are set on both reused and new web views, so a cached view gets the listeners of
        // this instance.
        lightBrowserWebView.setChromeClientListener(new LightBrowserView.LightBrowserWebChromeClient());
        lightBrowserWebView.setClientListener(new LightBrowserView.LightBrowserWebViewClient());
        lightBrowserWebView.getSailorWebView().addJavascriptInterface(new LightBrowserView.JsCallback(null).withJsInterfaceHandler(lightBrowserWebView.getJsInterfaceHandler()), "bd_searchbox_interface");
        // -1 is MATCH_PARENT for both width and height.
        addView(lightBrowserWebView.getSailorWebView(), new FrameLayout.LayoutParams(-1, -1));
        stateView = new BdMultiStateView(getContext(), style, null);
        // Added after the web view, so the state view is drawn above the page.
        addView(stateView, new FrameLayout.LayoutParams(-1, -1));
        stateView.setErrorViewClickListener(errorViewClickListener);
         onInitFinished();
         // Registration comes last, after onInitFinished.
         reader.core.bridge.manager.browser.LightBrowserViewManager.register(this.browserId, this);
	}

	@Override
	public void loadUrl(String url) {
		// Both early returns leave loadStarted unchanged; for example, loadUrl("") on a live view
		// returns without setting it.
		if (lightBrowserWebView.getSailorWebView().isDestroyed()){
			return;
		}
		if (TextUtils.isEmpty(url)){
			return;
		}
		this.loadStarted= true;
		lightBrowserWebView.getSailorWebView().loadUrl(url);
	}

	@Override
	public void onLoadFailure(int code) {
		// The message carries what = code, arg1 = -6 and arg2 = 0; for example, onLoadFailure()
		// sends what = 2.
		Message message = Message.obtain(mainHandler, code, -6, 0);
	    mainHandler.sendMessage(message);
	    if (stateCallback != null) {
	      stateCallback.onLoadFailure();
	    }
	}

	public reader.core.bridge.adapter.dispatcher.wrapper.DispatcherWrapper getDispatcherWarpper() {
		// A new wrapper is made on each call; the result is null when the web view has no main
		// dispatcher.
		if(lightBrowserWebView.getMainDispatcher()!=null){
				return new reader.core.bridge.adapter.dispatcher.wrapper.DispatcherWrapper(lightBrowserWebView.getMainDispatcher());
		}else{
			return null;
		}
	}

	public NovelLightBrowserWebViewWarpper getLightBrowserWebViewWarpper() {
		// Null before init; otherwise each call wraps the same web view in a new wrapper object.
		if (lightBrowserWebView == null) {
			return null;
		}
		return new NovelLightBrowserWebViewWarpper(lightBrowserWebView);
	}

	// reports a failure with the default code 2
	@Override
	public void onLoadFailure() {
		onLoadFailure(2 );
 	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Without a web view the key is reported as not handled.
		if(lightBrowserWebView!=null){
			return lightBrowserWebView.onKeyDown(keyCode,event);
		}
		return false;
	}

	public void setCallbackHandler(reader.core.bridge.adapter.dispatcher.CallbackHandler handler) {
		// Null clears the dispatcher listener; any other handler is wrapped together with this
		// view.
		if (handler == null) {
			 lightBrowserWebView.setDispatcherListener(null);
		} else {
			CallbackHandlerAdapter handlerAdapter = new CallbackHandlerAdapter(this, handler);
			lightBrowserWebView.setDispatcherListener(handlerAdapter);
		}
	}

	@Override
	public void setErrorView(int layout) {
		// Takes a layout resource id and sets it as the error state's view, unlike
		// setErrorView(View), which goes to the parent.
		stateView.setViewForState(layout, BdMultiStateView.ViewState.ERROR);
	}

	public void setExternalWebChromeClient(reader.core.bridge.adapter.browser.client.ExternalWebChromeClient client) {
		// Only stored in the field; this class does not read it.
		externalWebChromeClient = client;
	}

	public void setExternalWebViewClient(reader.core.bridge.adapter.browser.client.ExternalWebViewClient client) {
		// Only stored in the field; this class does not read it.
		externalWebViewClient = client;
	}

	@Override
	public void setUpSelect(String source) {
		// The source is applied only when both the web view and its inner view exist.
		if(lightBrowserWebView!=null){
			if(lightBrowserWebView.getSailorWebView() != null){
				lightBrowserWebView.setClickSource(source);
			}
		}
	}

	@Override
	public void freeMemory() {
		// Logs only in debug builds of the browser view.
		if (LightBrowserView.DEBUG)
	    {
	      Log.d("LightBrowserView", "freeMemory");
	    }
		if(lightBrowserWebView!=null){
	      lightBrowserWebView.getSailorWebView().freeMemory();
	    }

	}

	@Override
	public void onLoadSuccess() {
		 // Sends what = 1 with no arguments, then notifies stateCallback.
		 mainHandler.sendEmptyMessage( 1);
	    if (stateCallback != null) {
	      stateCallback.onLoadSuccess();
	    }
	}

	// results for request code 2006 are not forwarded to the web view
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 2006)
		      return;
		    // Results are also dropped when there is no web view or its inner view is destroyed.
		    if (lightBrowserWebView != null) {
		      if (!lightBrowserWebView.getSailorWebView().isDestroyed())
		      {
		        lightBrowserWebView.handlePermissionResult(requestCode, permissions, grantResults);
		      }
		    }

	}

	/**
	 * Same checks as loadUrl, but this sends a POST with postData as the body.
	 */
	public void postUrl2(String url, byte[] postData) {
		if (lightBrowserWebView.getSailorWebView().isDestroyed()){
			return;
		}
		if (TextUtils.isEmpty(url)){
			return;
		}
		this.loadStarted= true;
		lightBrowserWebView.getSailorWebView().postUrl(url, postData);
	}
}
