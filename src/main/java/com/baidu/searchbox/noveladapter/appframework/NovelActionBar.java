/*
 * Adapts the host action bar to the reader bridge by extending BdActionBar and implementing
 * BridgeComponent. Many methods only pass calls to the parent, while others act on the parent's
 * zone views directly. Setters that take a resource id for the right image zones, the right menu
 * image and the title color also store that id in a field, and the matching getters return only
 * what those fields hold. Listener setters wrap the bridge's listener types in adapter objects
 * built with this bar and the given listener.
 */
package com.baidu.searchbox.noveladapter.appframework;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.baidu.searchbox.ui.BdActionBar;

import reader.core.bridge.adapter.actionbar.MenuItemClickListener;
import reader.core.bridge.adapter.actionbar.MenuItemsUpdateListener;

/**
 * Many overrides below only call super and add no behavior of their own; they keep the parent
 * methods reachable through this type.
 */
public class NovelActionBar extends BdActionBar implements reader.core.bridge.BridgeComponent{

	
	public NovelActionBar(Context context) {
		super(context);
	}

	public NovelActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NovelActionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void addView(View view){
		super.addView(view);
	}
	
	/**
	 * Not an override: this overloads setLayoutParams with a narrower parameter type, so a call
	 * with a RelativeLayout.LayoutParams binds here at compile time and then passes on to the
	 * general method.
	 */
	public void setLayoutParams(RelativeLayout.LayoutParams params){
		super.setLayoutParams(params);
	}

	@Override
	public void startAnimation(Animation animation){
		super.startAnimation(animation);
	}
	
	@Override
	public void setVisibility(int visibility){
		super.setVisibility(visibility);
	}

	@Override
	public ViewGroup.LayoutParams getLayoutParams(){
		return super.getLayoutParams();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void removeView(View view){
		super.removeView(view);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setImgZoneBackgroundResource(int resId){
		super.setImgZoneBackgroundResource(resId);
	}

	@Override
	public void setLeftFirstViewVisibility(boolean visible){
		super.setLeftFirstViewVisibility(visible);
	}

	@Override
	public void setSubTitle(String subTitle){
		super.setSubTitle(subTitle);
	}

	@Override
	public void setTitle(String title){
		super.setTitle(title);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setTxtZoneBackgroundResource(int resId){
		super.setTxtZoneBackgroundResource(resId);
	}
	
	@Override
	public boolean isLeftFirstZoneImageVisible(){
		// Reads the parent's image view directly; INVISIBLE and GONE both count as not visible.
		return leftFirstZoneImageView.getVisibility() == View.VISIBLE;
	}
	
	@Override
	public boolean isRightImgZone1Visible(){
		// Checks the whole zone view rather than its image, so the result follows
		// setRightImgZone1Visibility.
		return rightZone1View.getVisibility() == View.VISIBLE;
	}
	
	@Override
	public boolean isRightImgZone2Visible(){
		// setRightZone2ImageVisibility changes only the image inside this zone, so it does not
		// change this result.
		return rightZone2View.getVisibility() == View.VISIBLE;
	}
	
	@Override
	public boolean isRightMenuVisible(){
		// Always false, whatever state rightMenuImageView is in.
		return false;
	}
	
	@Override
	public void setBackgroundColor(int color){
		super.setBackgroundColor(color);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void setBackground(Drawable background){
		super.setBackground(background);
	}
	
	@Override
	public void setLeftZoneImageSrc(int resId){
		super.setLeftZoneImageSrc(resId);
	}
	
	@Override
	public void setRightZone2ImageVisibility(int visibility){
		// Acts only on the image inside zone 2; the zone view and isRightImgZone2Visible are left
		// as they were.
		rightZone2ImageView.setVisibility(visibility);
	}

	
	@Override
	public int getRightImgZone1ImageSrcId() {
		// Returns the id stored by setRightImgZone1ImageSrc or setRightImgZone1Src; a drawable set
		// by other means is not reflected here.
		return rightZone1ImageSrcId;
	}

	
	@Override
	public int getRightImgZone2ImageSrcId() {
		return rightZone2ImageSrcId;
	}

	
	@Override
	public int getRightMenuImageViewSrcId() {
		return rightMenuImageSrcId;
	}

	
	@Override
	public int getTitleColorId() {
		// This is the color resource id passed to setTitleColor, not the resolved color value.
		return titleColorId;
	}


	
	@Override
	public void setLeftFirstViewVisibility(int visibility) {
		if (leftTitleView != null)
			leftTitleView.setVisibility(visibility);
	}

	
	@Override
	public void setLeftTitle(String title) {
		// No null check here, unlike setLeftFirstViewVisibility(int), so leftTitleView must exist.
		leftTitleView.setText(title);
	}

	
	@Override
	public void setLeftTitleInvalidate(boolean isLeftTitleInvalidate) {
		// Only stores the flag in the field; nothing in this class reads it.
		this.leftTitleInvalidate = isLeftTitleInvalidate;
	}

	
	@Override
	public void setLeftZoneOnClickListener(
			View.OnClickListener onClickListener) {
		// Only the left title view receives the listener.
		leftTitleView.setOnClickListener(onClickListener);
	}

	public void setOnDoubleClickListener(OnDoubleClickListener listener) {
		// The adapter is stored in the doubleClickListener field; a later call replaces it.
		doubleClickListener = new reader.core.bridge.adapter.actionbar.DoubleClickListenerAdapter(this, listener);
	}

	public void setOnMenuItemClickListener(MenuItemClickListener listener) {
		// Wraps the bridge listener together with this bar and passes the adapter to the
		// setOnMenuItemClickListener overload that matches the adapter's type.
		setOnMenuItemClickListener(new reader.core.bridge.adapter.actionbar.MenuItemClickListenerAdapter(this, listener));
	}

	public void setOnMenuItemsUpdateListener(MenuItemsUpdateListener listener) {
		setOnMenuItemsUpdateListener(new reader.core.bridge.adapter.actionbar.MenuItemsUpdateListenerAdapter(this, listener));
	}

	
	@Override
	public void setRightImgZone1ContentDes(String description) {
		rightZone1View.setContentDescription(description);
	}

	
	@Override
	public void setRightImgZone1ImageSrc(int resId) {
		// The id is stored before the lookup, so a missing resource makes getDrawable throw
		// Resources.NotFoundException after the field already holds the new id.
		rightZone1ImageSrcId = resId;
		// Routes through the Drawable overload of this setter.
		setRightImgZone1ImageSrc(getResources().getDrawable(resId));
	}

	
	@Override
	public void setRightImgZone1OnClickListener(OnClickListener listener) {
		rightZone1View.setOnClickListener(listener);
	}

	
	@Override
	public void setRightImgZone1Src(int resId) {
		// Unlike setRightImgZone1ImageSrc, this sets the drawable straight on the image view
		// instead of going through the Drawable overload.
		rightZone1ImageSrcId = resId;
		rightZone1ImageView.setImageDrawable(getResources().getDrawable(resId));
	}

	
	@Override
	public void setRightImgZone1Visibility(int visibility) {
		rightZone1View.setVisibility(visibility);
	}

	
	@Override
	public void setRightImgZone2ContentDes(String description) {
		rightZone2View.setContentDescription(description);
	}

	
	@Override
	public void setRightImgZone2OnClickListener(OnClickListener listener) {
		rightZone2View.setOnClickListener(listener);
	}

	
	@Override
    public void setRightImgZone2Src(int resId) {
		rightZone2ImageSrcId = resId;
		rightZone2ImageView.setImageDrawable(getResources().getDrawable(resId));
	}

	
	@Override
	public void setRightImgZone2Visibility(int visibility) {
		rightZone2View.setVisibility(visibility);
	}

	
	@Override
	public void setRightMenuImageSrc(int resId) {
		rightMenuImageSrcId = resId;
		rightMenuImageView.setImageDrawable(getResources().getDrawable(resId));
	}

	
	@Override
	public void setRightTxtZone1Clickable(boolean clickable) {
		// The zone view gets click handling, and on the next line the text view's enabled state
		// follows it, so a color state list on the text can show the difference.
		rightTxtZone1View.setClickable(clickable);
		rightTxtZone1TextView.setEnabled(clickable);
	}

	
	@Override
	public void setRightTxtZone1OnClickListener(OnClickListener listener) {
		rightTxtZone1View.setOnClickListener(listener);
	}

	
	@Override
	public void setRightTxtZone1Text(CharSequence text) {
		rightTxtZone1TextView.setText(text);
	}

	
	@Override
	public void setRightTxtZone1Text(int resId) {
		rightTxtZone1TextView.setText(resId);
	}

	
	@Override
	public void setRightTxtZone1TextColor(int color) {
		rightTxtZone1TextView.setTextColor(color);
	}

	
	@Override
	public void setRightTxtZone1Visibility(int visibility) {
		// Showing the zone also shows its marker; any other value leaves the marker's visibility
		// as it was.
		if (visibility == View.VISIBLE)
			rightTxtZone1Marker.setVisibility(View.VISIBLE);
		rightTxtZone1View.setVisibility(visibility);
	}

	
	@Override
	public void setSubTitle(int resId) {
		// Resolves the string and goes through setSubTitle(String), so both overloads end in the
		// parent's setter.
		setSubTitle(getResources().getString(resId));
	}

	/**
	 * Maps this class's TitleTemplate onto the parent's ActionBarTemplate; null leaves the current
	 * template unchanged, because barTemplate stays null and super is not called.
	 */
	public void setTemplate(TitleTemplate template) {
		ActionBarTemplate barTemplate = null;
		if (template == NovelActionBar.TitleTemplate.BALCK_TITLE_TEMPLATE) {
			barTemplate = ActionBarTemplate.BALCK_TITLE_TEMPLATE;
		} else if (template == NovelActionBar.TitleTemplate.WHITE_TITLE_TEMPLATE) {
			barTemplate = ActionBarTemplate.WHITE_TITLE_TEMPLATE;
		}
		if(barTemplate != null){
			super.setTemplate(barTemplate);
		}
	}

	
	@Override
	public void setTitle(int resId) {
		// Resolves the string and goes through setTitle(String), so both overloads end in the
		// parent's setter.
		setTitle(getResources().getString(resId));
	}

	
	@Override
	public void setTitleColor(int colorId) {
		// The resource id is stored for getTitleColorId and then resolved to a color; passing a
		// color value instead of a resource id would make the lookup fail.
		this.titleColorId = colorId;
		titleTextView.setTextColor(getResources().getColor(colorId));
	}

	
	@Override
	public void refreshViews() {
		
	}
	
	
	
	
	/**
	 * setTemplate maps each constant with its own branch, so a new constant needs a branch there
	 * or it is ignored.
	 */
	public static enum TitleTemplate {
		  WHITE_TITLE_TEMPLATE, BALCK_TITLE_TEMPLATE;  
	}
	
	/**
	 * Declares no methods; it only serves as the parameter type of setOnDoubleClickListener.
	 */
	public interface OnDoubleClickListener {
	}


}
