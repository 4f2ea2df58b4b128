/*
 * Builds styled text by appending pieces to a shared SpannableStringBuilder, styling only the
 * newly added range of each piece. The builder is passed in and returned as is, so callers read
 * the result with getSpannable. Each StyledText carries color, shadow, size, weight, typeface and
 * click settings, and a zero or null value means that style is skipped.
 */
package com.kwad.components.core.innerEc.live.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class SpanTextBuilder
{
  private final SpannableStringBuilder builder;
  private boolean enabled = true;
  private Context mContext;

  public SpanTextBuilder(Context context, SpannableStringBuilder builder)
  {
    this.builder = builder;
    this.mContext = context;
  }

  /**
   * Empty or null text leaves the builder unchanged.
   */
  private SpanTextBuilder appendText(CharSequence text)
  {
    if (TextUtils.isEmpty(text))
      return this;
    this.builder.append(text);
    return this;
  }

  private SpanTextBuilder setSpan(Object span, int start, int end)
  {
    // With exclusive bounds, text later inserted at either edge of the range does not take on this
    // span.
    this.builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return this;
  }

  /**
   * A null piece or one with empty text adds nothing and still returns this builder for chaining.
   */
  public final SpanTextBuilder append(StyledText piece)
  {
    if ((piece == null) || (TextUtils.isEmpty(piece.text)))
      return this;
    appendText(piece.text);
    // The range is taken after appending. For example, "ab" plus "cde" gives end=5 and start=2,
    // which covers exactly "cde".
    int end = length();
    int start = end - piece.length();
    // A color of 0 means no color span, and bold and typeface are applied only inside that span,
    // so they have no effect without a color.
    if (piece.color != 0)
      setSpan(new ForegroundColorSpan(piece.color)
      {
        @Override
        public final void updateDrawState(TextPaint paint)
        {
          super.updateDrawState(paint);
          if (piece.bold)
            paint.setFakeBoldText(true);
          if (piece.typeface != null)
            paint.setTypeface(piece.typeface);
        }
      }
      , start, end);
    // The shadow span is enabled here because it draws nothing by default.
    if (piece.shadowColor != 0)
    {
      ShadowSpan shadowSpan = new ShadowSpan(3.0F, 0.0F, 3.0F, piece.shadowColor);
      shadowSpan.enableShadow(true);
      setSpan(shadowSpan, start, end);
    }
    // The size is given in pixels, and 0 or less keeps the surrounding size.
    if (piece.textSize > 0)
      setSpan(new AbsoluteSizeSpan(piece.textSize), start, end);
    if (piece.clickListener != null)
      setSpan(new LinkSpan(piece.clickListener), start, end);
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

  /**
   * Holds one piece of text and its style settings for append, and uses its context to resolve
   * color resources.
   */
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

    public StyledText(CharSequence text, Context context)
    {
      this.text = text;
      this.mContext = context;
    }

    private StyledText setColor(int color)
    {
      this.color = color;
      return this;
    }

    private StyledText setShadowColor(int shadowColor)
    {
      this.shadowColor = shadowColor;
      return this;
    }

    /**
     * The resource is resolved right away, so a resource that resolves to 0 adds no color span.
     */
    public final StyledText setColorRes(int colorRes)
    {
      setColor(ContextCompat.getColor(this.mContext, colorRes));
      return this;
    }

    /**
     * A resource id of 0 is skipped, which leaves the shadow off.
     */
    public final StyledText setShadowColorRes(int colorRes)
    {
      if (colorRes != 0)
        setShadowColor(ContextCompat.getColor(this.mContext, colorRes));
      return this;
    }

    /**
     * Text must be set, since a null text would throw here.
     */
    public final int length()
    {
      return this.text.length();
    }
  }
}
