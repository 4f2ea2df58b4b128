/*
 * Holds a LightBrowserWebView, either created from a Context or handed in, and forwards a few
 * operations to it, skipping each call when webView is null. Listener setters wrap bridge
 * listeners together with this wrapper in adapter objects, or pass null on to clear the listener.
 * getWebViewWrapper and getDispatcherWrapper build a new wrapper on each call, or return null when
 * the inner object is missing.
 */
package com.baidu.searchbox.noveladapter.browser;

import android.content.Context;
import android.view.KeyEvent;

import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;

import reader.core.bridge.BridgeComponent;
import reader.core.bridge.adapter.browser.H5ShowListener;
import reader.core.bridge.adapter.browser.H5ShowListenerWrap;
import reader.core.bridge.adapter.browser.PopupListener;
import reader.core.bridge.adapter.browser.PopupListenerWrap;

public class NovelLightBrowserWebViewWarpper implements BridgeComponent {
	     
	/**
	 * Public and writable from outside; the null checks in the methods below cover it being set to
	 * null after construction.
	 */
	public LightBrowserWebView webView;
	
    public NovelLightBrowserWebViewWarpper(Context context)
    {
      this.webView = new LightBrowserWebView(context);
    }
    
    public NovelLightBrowserWebViewWarpper(LightBrowserWebView webView)
    {
      this.webView = webView;
    }

    public reader.core.bridge.adapter.browser.client.kernel.KernelWebViewWrapper getWebViewWrapper()
    {
      // Both the web view and its inner view must exist, or the result is null.
      if ((this.webView != null) && (this.webView.getSailorWebView() != null)) {
        return new reader.core.bridge.adapter.browser.client.kernel.KernelWebViewWrapper(this.webView.getSailorWebView());
      }
      return null;
    } 
    
    public void release()
    {
      // Clears the web view but keeps the reference, so later calls still reach the cleared view.
      if (this.webView != null)
    	webView.clearWebView();
    }
   
    public void setPopupListener(PopupListener popupListener)
    {
      if (this.webView != null) {
    	  if(popupListener == null){
    		  this.webView.setOnPopupListener(null);
    	  }else {
    		 	PopupListenerWrap popupListenerWrap = new PopupListenerWrap(this,popupListener);
    		 	this.webView.setOnPopupListener(popupListenerWrap);
    	  }
      }
    }

    public void setH5ShowListener(H5ShowListener h5ShowListener)
    {
      if (this.webView != null){
          if(h5ShowListener == null){
    		  this.webView.setOnH5ShowListener(null);
    	  }else {
    		 	H5ShowListenerWrap h5ShowListenerWrap = new H5ShowListenerWrap(this,h5ShowListener);
    		 	this.webView.setOnH5ShowListener(h5ShowListenerWrap);
    	  }
      }
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
      boolean handled = false;
      // Stays false when there is no web view to handle the key.
      if (this.webView != null)
          handled = this.webView.onKeyDown(keyCode, event);
      return handled;
    }

    public void loadUrl(String url)
    {
      if (this.webView != null) {
    	  this.webView.loadUrl(url);
      } 
    }

    public void onResume()
    {
      if (this.webView != null)
    	  this.webView.resumeWebView();
    }
    
    public reader.core.bridge.adapter.dispatcher.wrapper.DispatcherWrapper getDispatcherWrapper()
    {
    	if(this.webView!= null && webView.getMainDispatcher() != null){
    		 return new reader.core.bridge.adapter.dispatcher.wrapper.DispatcherWrapper(this.webView.getMainDispatcher());
    	}
    	return null;
    }

	public LightBrowserWebView getWebView() {
		return webView;
	}
}
