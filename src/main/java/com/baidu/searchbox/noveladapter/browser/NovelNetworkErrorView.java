/*
 * Extends the host NetworkErrorView for the reader bridge. Lifecycle and update calls pass to the
 * parent, and getters expose its inner views so callers can style them directly. Setters for the
 * icon, button, link, subtitle and title act on the parent's views directly. Setting a link
 * listener, a button listener or a subtitle also makes that view visible.
 */
package com.baidu.searchbox.noveladapter.browser;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.ng.errorview.view.NetworkErrorView;

import reader.core.bridge.BridgeComponent;

public class NovelNetworkErrorView extends NetworkErrorView implements BridgeComponent {

	public NovelNetworkErrorView(Context context) {
        super(context);
    }

    public NovelNetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NovelNetworkErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
	
    @Override
	public void updateAlpha(int alpha){
		super.updateAlpha(alpha);
	}
	
	@Override
	public void setNetworkButtonShow(boolean show){
		super.setNetworkButtonShow(show);
	}
	
	@Override
	public void updateUI(){
		super.updateUI();
	}
	
	@Override
	public void onConfigurationChanged(Configuration config){
		super.onConfigurationChanged(config);
	}
	
	@Override
	public void onAttachedToWindow(){
		super.onAttachedToWindow();
	}
	
	@Override
	public void onDetachedFromWindow(){
		super.onDetachedFromWindow();
	}
	
	/**
	 * Empty body: nothing is set up here.
	 */
	@Override
	public void setBottomJumpToTencentWifi(Context context){
	}
	
	/**
	 * Returns the parent's own view, so any change made through it shows on the displayed error
	 * view.
	 */
	public ImageView getIcon(){
		return iconView;
	}
	
	public TextView getTitle(){
		return titleView;
	}

	public TextView getLinkText(){
		return linkTextView;
	}
	
	public TextView getSubTitle(){
		return subTitleView;
	}
	
    public TextView getRefreshTextBtn(){
		return refreshTextButton;
	}

	@Override
	public void setIcon(int resID) {
		 // iconResId keeps the resource id of the drawable now shown.
		 this.iconResId = resID;
	     this.iconView.setImageDrawable(getResources().getDrawable(resID));
	}
	
	@Override
	public void setIcon(Drawable drawable) {
		 // -1 marks an icon that came from a drawable rather than a resource id.
		 this.iconResId = -1;
	     this.iconView.setImageDrawable(drawable);
	}

	@Override
	public void setButtonTextColor(ColorStateList colorStateList) {
		 refreshTextButton.setTextColor(colorStateList);
	}

	@Override
	public void setButtonText(String text) {
		refreshTextButton.setText(text);
	}

	@Override
	public void setButtonText(int text) {
		refreshTextButton.setText(text);
	}

	@Override
	public void setLinkClickListener(View.OnClickListener listener) {
		// The link is made visible before its listener is set.
		linkTextView.setVisibility(View.VISIBLE);
		linkTextView.setOnClickListener(listener);
	}

	@Override
	public void setTextButtonClickListener(View.OnClickListener listener) {
		// The button is made visible before its listener is set.
		refreshTextButton.setVisibility(View.VISIBLE);
		refreshTextButton.setOnClickListener(listener);
	}

	@Override
	public void setSubTitle(int subTitle) {
		// Both subtitle overloads show the view before setting the text.
		subTitleView.setVisibility(View.VISIBLE);
		subTitleView.setText(subTitle);
	}

	@Override
	public void setSubTitle(String subTitle) {
		subTitleView.setVisibility(View.VISIBLE);
		subTitleView.setText(subTitle);
	}

	@Override
	public void setTitle(int title) {
		titleView.setText(title);
	}
	
	@Override
	public void setTitleColor(int color){
		titleView.setTextColor(color);
	}

	@Override
	public void setTitle(String title) {
		titleView.setText(title);
	}
	

	public FrameLayout getBottomLayout() {
		return bottomLayout;
	}
	
	@Override
	public void setReloadClickListener(View.OnClickListener listener){
		// Goes through setTextButtonClickListener, so the reload action sits on the refresh text
		// button and makes it visible.
		setTextButtonClickListener(listener);
	}
	
	@Override
	public void setEmptyViewVisiblity(int visiblity){
		// Only the icon's visibility changes.
		iconView.setVisibility(visiblity);
	}

	@Override
	public void setEmptyButtonVisiblity(int visibility) {
		// Can hide the button again after a listener setter made it visible.
		refreshTextButton.setVisibility(visibility);
	}
}
