package com.kwad.components.core.innerEc.live.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class LinkSpan extends ClickableSpan
{
  private final View.OnClickListener clickListener;

  public LinkSpan(View.OnClickListener paramOnClickListener)
  {
    this.clickListener = paramOnClickListener;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Clearing the highlight color stops the TextView from tinting the tapped span.
    if ((paramView instanceof TextView))
      ((TextView)paramView).setHighlightColor(0);
    if (this.clickListener != null)
      this.clickListener.onClick(paramView);
  }

  @Override
  public final void updateDrawState(TextPaint paramTextPaint)
  {
    // Super is not called, so neither link color nor underline is applied.
    paramTextPaint.setUnderlineText(false);
  }
}
