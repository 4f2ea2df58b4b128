/*
 * Makes a range of text clickable without an underline, and hands each click to an optional
 * listener.
 */
package com.kwad.components.core.innerEc.live.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class LinkSpan extends ClickableSpan
{
  private final View.OnClickListener clickListener;

  public LinkSpan(View.OnClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public final void onClick(View view)
  {
    // A highlight color of 0 is transparent, so the tapped text shows no highlight.
    if ((view instanceof TextView))
      ((TextView)view).setHighlightColor(0);
    if (this.clickListener != null)
      this.clickListener.onClick(view);
  }

  @Override
  public final void updateDrawState(TextPaint paint)
  {
    // The superclass is not called, so the link color is not applied either.
    paint.setUnderlineText(false);
  }
}
