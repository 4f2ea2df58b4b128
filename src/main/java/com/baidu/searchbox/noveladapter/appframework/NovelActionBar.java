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
 * Action bar exposed to the reader core through BridgeComponent. Most overrides only call
 * BdActionBar; the rest read or write its zone views and source ids directly.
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
	public void addView(View paramView){
		super.addView(paramView);
	}
	
	public void setLayoutParams(RelativeLayout.LayoutParams paramLayoutParams){
		super.setLayoutParams(paramLayoutParams);
	}

	@Override
	public void startAnimation(Animation paramAnimation){
		super.startAnimation(paramAnimation);
	}
	
	@Override
	public void setVisibility(int paramInt){
		super.setVisibility(paramInt);
	}

	@Override
	public ViewGroup.LayoutParams getLayoutParams(){
		return super.getLayoutParams();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void removeView(View paramView){
		super.removeView(paramView);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setImgZoneBackgroundResource(int paramInt){
		super.setImgZoneBackgroundResource(paramInt);
	}

	@Override
	public void setLeftFirstViewVisibility(boolean paramBoolean){
		super.setLeftFirstViewVisibility(paramBoolean);
	}

	@Override
	public void setSubTitle(String paramString){
		super.setSubTitle(paramString);
	}

	@Override
	public void setTitle(String paramString){
		super.setTitle(paramString);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setTxtZoneBackgroundResource(int paramInt){
		super.setTxtZoneBackgroundResource(paramInt);
	}
	
	@Override
	public boolean isLeftFirstZoneImageVisible(){
		// Only View.VISIBLE counts as visible, so INVISIBLE and GONE both report false. The same
		// holds for the two right zone checks below.
		return leftFirstZoneImageView.getVisibility() == View.VISIBLE;
	}
	
	@Override
	public boolean isRightImgZone1Visible(){
		return rightZone1View.getVisibility() == View.VISIBLE;
	}
	
	@Override
	public boolean isRightImgZone2Visible(){
		return rightZone2View.getVisibility() == View.VISIBLE;
	}
	
	@Override
	public boolean isRightMenuVisible(){
		// Always false, whatever state the right menu view is in.
		return false;
	}
	
	@Override
	public void setBackgroundColor(int paramInt){
		super.setBackgroundColor(paramInt);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void setBackground(Drawable paramDrawable){
		super.setBackground(paramDrawable);
	}
	
	@Override
	public void setLeftZoneImageSrc(int paramInt){
		super.setLeftZoneImageSrc(paramInt);
	}
	
	@Override
	public void setRightZone2ImageVisibility(int paramInt){
		// Acts on the image view inside zone 2, not the zone container that
		// setRightImgZone2Visibility hides.
		rightZone2ImageView.setVisibility(paramInt);
	}

	
	@Override
	public int getRightImgZone1ImageSrcId() {
		// Returns the last id passed to a zone 1 source setter. Before any such call it holds
		// whatever the superclass set.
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
		return titleColorId;
	}


	
	@Override
	public void setLeftFirstViewVisibility(int visible) {
		// Does nothing when the left title view does not exist.
		if (leftTitleView != null)
			leftTitleView.setVisibility(visible);
	}

	
	@Override
	public void setLeftTitle(String s) {
		leftTitleView.setText(s);
	}

	
	@Override
	public void setLeftTitleInvalidate(boolean isLeftTitleInvalidate) {
		this.leftTitleInvalidate = isLeftTitleInvalidate;
	}

	
	@Override
	public void setLeftZoneOnClickListener(
			View.OnClickListener onClickListener) {
		leftTitleView.setOnClickListener(onClickListener);
	}

	public void setOnDoubleClickListener(OnDoubleClickListener paramOnDoubleClickListener) {
		doubleClickListener = new reader.core.bridge.adapter.actionbar.DoubleClickListenerAdapter(this, paramOnDoubleClickListener);
	}

	public void setOnMenuItemClickListener(MenuItemClickListener listener) {
		setOnMenuItemClickListener(new reader.core.bridge.adapter.actionbar.MenuItemClickListenerAdapter(this, listener));
	}

	public void setOnMenuItemsUpdateListener(MenuItemsUpdateListener listener) {
		setOnMenuItemsUpdateListener(new reader.core.bridge.adapter.actionbar.MenuItemsUpdateListenerAdapter(this, listener));
	}

	
	@Override
	public void setRightImgZone1ContentDes(String paramString) {
		rightZone1View.setContentDescription(paramString);
	}

	
	@Override
	public void setRightImgZone1ImageSrc(int paramInt) {
		// The id is stored before the drawable is resolved, so if the resource lookup throws,
		// getRightImgZone1ImageSrcId already reports the new id.
		rightZone1ImageSrcId = paramInt;
		setRightImgZone1ImageSrc(getResources().getDrawable(paramInt));
	}

	
	@Override
	public void setRightImgZone1OnClickListener(OnClickListener paramOnClickListener) {
		rightZone1View.setOnClickListener(paramOnClickListener);
	}

	
	@Override
	public void setRightImgZone1Src(int paramInt) {
		rightZone1ImageSrcId = paramInt;
		rightZone1ImageView.setImageDrawable(getResources().getDrawable(paramInt));
	}

	
	@Override
	public void setRightImgZone1Visibility(int paramInt) {
		rightZone1View.setVisibility(paramInt);
	}

	
	@Override
	public void setRightImgZone2ContentDes(String paramString) {
		rightZone2View.setContentDescription(paramString);
	}

	
	@Override
	public void setRightImgZone2OnClickListener(OnClickListener paramOnClickListener) {
		rightZone2View.setOnClickListener(paramOnClickListener);
	}

	
	@Override
    public void setRightImgZone2Src(int paramInt) {
		rightZone2ImageSrcId = paramInt;
		rightZone2ImageView.setImageDrawable(getResources().getDrawable(paramInt));
	}

	
	@Override
	public void setRightImgZone2Visibility(int paramInt) {
		rightZone2View.setVisibility(paramInt);
	}

	
	@Override
	public void setRightMenuImageSrc(int paramInt) {
		rightMenuImageSrcId = paramInt;
		rightMenuImageView.setImageDrawable(getResources().getDrawable(paramInt));
	}

	
	@Override
	public void setRightTxtZone1Clickable(boolean paramBoolean) {
		// Clickability and enabled state change together, so a non-clickable zone also draws its
		// text as disabled.
		rightTxtZone1View.setClickable(paramBoolean);
		rightTxtZone1TextView.setEnabled(paramBoolean);
	}

	
	@Override
	public void setRightTxtZone1OnClickListener(OnClickListener paramOnClickListener) {
		rightTxtZone1View.setOnClickListener(paramOnClickListener);
	}

	
	@Override
	public void setRightTxtZone1Text(CharSequence paramCharSequence) {
		rightTxtZone1TextView.setText(paramCharSequence);
	}

	
	@Override
	public void setRightTxtZone1Text(int paramInt) {
		rightTxtZone1TextView.setText(paramInt);
	}

	
	@Override
	public void setRightTxtZone1TextColor(int paramInt) {
		rightTxtZone1TextView.setTextColor(paramInt);
	}

	
	@Override
	public void setRightTxtZone1Visibility(int paramInt) {
		// 0 is View.VISIBLE. Showing the zone also shows its marker; any other value leaves the
		// marker's visibility as it was.
		if (paramInt == 0)
			rightTxtZone1Marker.setVisibility(0);
		rightTxtZone1View.setVisibility(paramInt);
	}

	
	@Override
	public void setSubTitle(int paramInt) {
		// The resource id is resolved to a string and routed through the String overload.
		setSubTitle(getResources().getString(paramInt));
	}

	/**
	 * Maps this class's enum onto ActionBarTemplate. A null or unmapped value leaves the current
	 * template unchanged.
	 */
	public void setTemplate(TitleTemplate template) {
		ActionBarTemplate localTemplate = null;
		if (template == NovelActionBar.TitleTemplate.BALCK_TITLE_TEMPLATE) {
			localTemplate = ActionBarTemplate.BALCK_TITLE_TEMPLATE;
		} else if (template == NovelActionBar.TitleTemplate.WHITE_TITLE_TEMPLATE) {
			localTemplate = ActionBarTemplate.WHITE_TITLE_TEMPLATE;
		}
		if(localTemplate != null){
			super.setTemplate(localTemplate);
		}
	}

	
	@Override
	public void setTitle(int paramInt) {
		setTitle(getResources().getString(paramInt));
	}

	
	@Override
	public void setTitleColor(int paramInt) {
		// The field keeps the color resource id, while the view gets the resolved color. So
		// getTitleColorId returns an id, not a color value.
		this.titleColorId = paramInt;
		titleTextView.setTextColor(getResources().getColor(paramInt));
	}

	
	@Override
	public void refreshViews() {
		
	}
	
	
	
	
	/**
	 * Constants match the two ActionBarTemplate values mapped in setTemplate.
	 */
	public static enum TitleTemplate {
		  WHITE_TITLE_TEMPLATE, BALCK_TITLE_TEMPLATE;  
	}
	
	public interface OnDoubleClickListener {
	}


}
