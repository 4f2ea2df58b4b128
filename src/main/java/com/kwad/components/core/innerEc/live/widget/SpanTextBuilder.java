package com.kwad.components.core.innerEc.live.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Appends StyledText pieces to a shared SpannableStringBuilder. Each piece's spans cover only that
 * piece's own range.
 */
public final class SpanTextBuilder
{
  private final SpannableStringBuilder builder;
  private boolean enabled = true;
  private Context mContext;

  public SpanTextBuilder(Context paramContext, SpannableStringBuilder paramSpannableStringBuilder)
  {
    this.builder = paramSpannableStringBuilder;
    this.mContext = paramContext;
  }

  private SpanTextBuilder appendText(CharSequence paramCharSequence)
  {
    if (TextUtils.isEmpty(paramCharSequence))
      return this;
    this.builder.append(paramCharSequence);
    return this;
  }

  private SpanTextBuilder setSpan(Object paramObject, int paramInt1, int paramInt2)
  {
    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge does not take on
    // the span.
    this.builder.setSpan(paramObject, paramInt1, paramInt2, 33);
    return this;
  }

  public final SpanTextBuilder append(StyledText paramStyledText)
  {
    // Null or empty pieces return early and leave the buffer unchanged.
    if ((paramStyledText == null) || (TextUtils.isEmpty(paramStyledText.text)))
      return this;
    appendText(paramStyledText.text);
    // The range is taken after appending. For example, "ab" plus "cde" gives i=5 and j=2, which
    // covers exactly "cde".
    int i = length();
    int j = i - paramStyledText.length();
    // Bold and typeface are applied inside the color span, so they take effect only when color is
    // nonzero. A color of 0 counts as unset.
    if (paramStyledText.color != 0)
      setSpan(new ForegroundColorSpan(paramStyledText.color)
      {
        @Override
        public final void updateDrawState(TextPaint paramTextPaint)
        {
          super.updateDrawState(paramTextPaint);
          if (paramStyledText.bold)
            paramTextPaint.setFakeBoldText(true);
          if (paramStyledText.typeface != null)
            paramTextPaint.setTypeface(paramStyledText.typeface);
        }
      }
      , j, i);
    if (paramStyledText.shadowColor != 0)
    {
      ShadowSpan localShadowSpan = new ShadowSpan(3.0F, 0.0F, 3.0F, paramStyledText.shadowColor);
      localShadowSpan.enableShadow(true);
      setSpan(localShadowSpan, j, i);
    }
    // A zero or negative size leaves the surrounding text size unchanged.
    if (paramStyledText.textSize > 0)
      setSpan(new AbsoluteSizeSpan(paramStyledText.textSize), j, i);
    if (paramStyledText.clickListener != null)
      setSpan(new LinkSpan(paramStyledText.clickListener), j, i);
    return this;
  }

  public final SpannableStringBuilder getSpannable()
  {
    return this.builder;
  }

  private int length()
  {
    return this.builder.length();
  }

  public static final class StyledText
  {
    private boolean bold;
    private View.OnClickListener clickListener;
    private int color;
    private Context mContext;
    private int shadowColor;
    private int textSize;
    private CharSequence text;
    private Typeface typeface;

    public StyledText(CharSequence paramCharSequence, Context paramContext)
    {
      this.text = paramCharSequence;
      this.mContext = paramContext;
    }

    private StyledText setColor(int paramInt)
    {
      this.color = paramInt;
      return this;
    }

    private StyledText setShadowColor(int paramInt)
    {
      this.shadowColor = paramInt;
      return this;
    }

    public final StyledText setColorRes(int paramInt)
    {
      setColor(ContextCompat.getColor(this.mContext, paramInt));
      return this;
    }

    public final StyledText setShadowColorRes(int paramInt)
    {
      // Resource id 0 leaves shadowColor at 0, so append adds no shadow span.
      if (paramInt != 0)
        setShadowColor(ContextCompat.getColor(this.mContext, paramInt));
      return this;
    }

    public final int length()
    {
      // Throws if text is null.
      return this.text.length();
    }
  }
}
