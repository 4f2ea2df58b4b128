// Stand-in for the host's network image view (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.novel.base.image;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** An ImageView that also loads http(s) images (with Glide). */
public class SmartImageView extends ImageView {
    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageURI(Uri uri) {
        String scheme = uri != null ? uri.getScheme() : null;
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Glide.with(getContext().getApplicationContext()).load(uri).into(this);
        } else {
            super.setImageURI(uri);
        }
    }
}
