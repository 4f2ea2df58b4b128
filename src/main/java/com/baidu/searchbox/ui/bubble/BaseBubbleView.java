/*
 * BaseBubbleView inflates the bubble layout into itself and keeps references to its bubble frame,
 * text and image views. Each setter forwards to one of those children behind a null check. Arrow
 * changes also request a new layout, because BubbleFrameLayout rebuilds its shape in onLayout.
 */
package com.baidu.searchbox.ui.bubble;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.base.image.SmartImageView;
import com.example.novelaarmerge.R;

import novel.core.common.view.bubble.widget.BubbleView;

/**
 * 气泡视图
 */
public class BaseBubbleView extends LinearLayout implements BubbleView {
    public BubbleFrameLayout bubbleLayout;
    public TextView contentText;
    public ImageView imageView;

    public BaseBubbleView(Context context) {
        super(context, null, 0);
        initViews();
    }

    public BaseBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews();
    }

    public BaseBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    //初始化
    public final void initViews() {
        // Attaching to this view means the inflated views become children of this LinearLayout;
        // the lookups below depend on that.
        LayoutInflater.from(getContext()).inflate(R.layout.base_buddle_view, this, true);
        bubbleLayout = findViewById(R.id.share_buddle_layout);
        contentText = findViewById(R.id.share_buddle_content);
        // The view found under share_buddle_bg must be a SmartImageView, or this cast throws
        // during construction.
        imageView = (SmartImageView) findViewById(R.id.share_buddle_bg);
    }

    /**
     * 设置气泡视图的箭头位置
     * @param arrowPosition 箭头位置
     */
    public void setBubbleArrowPosition(float arrowPosition) {
        if (bubbleLayout != null) {
            bubbleLayout.setArrowPosition(arrowPosition);
            // The bubble shape is built in BubbleFrameLayout.onLayout, so without this request the
            // old arrow position would keep being drawn until some other layout pass.
            bubbleLayout.requestLayout();
        }
    }

    /**
     * 设置内容
     * @param content
     */
    public void setContent(String content) {
        if (contentText != null) {
            // Null or empty content is ignored, so the previous text stays on screen instead of
            // being cleared.
            if (!TextUtils.isEmpty(content)) {
                contentText.setText(content);
            }
        }
    }

    /**
     * 设置图标
     *
     * @param url 图标字符串
     */
    public void setImageView(String url) {
        if (imageView != null) {
            // Strings that URLUtil rejects, including null, leave the current image unchanged.
            if (URLUtil.isValidUrl(url)) {
                imageView.setImageURI(Uri.parse(url));
            }
        }
    }

    public void setTextColor(int color) {
        if (contentText != null) {
            contentText.setTextColor(color);
        }
    }

    public void setTextSize(int size) {
        if (contentText != null) {
            // The size is passed to TextView.setTextSize(float), which interprets it in scaled
            // pixels (sp).
            contentText.setTextSize(size);
        }
    }

}
