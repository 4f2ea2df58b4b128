package com.kwad.components.core.innerEc.live.widget;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle
{
  private int shadowColor;
  private float dx = 0.0F;
  private float dy = 3.0F;
  private float mRadius = 3.0F;
  private boolean shadowEnabled;

  public ShadowSpan(float paramFloat1, float paramFloat2, float paramFloat3, int paramInt)
  {
    this.shadowColor = paramInt;
  }

  public final void enableShadow(boolean paramBoolean)
  {
    this.shadowEnabled = paramBoolean;
  }

  @Override
  public final void updateDrawState(TextPaint paramTextPaint)
  {
    // The paint stays untouched until enableShadow(true) has been called.
    if (!this.shadowEnabled)
      return;
    // Draws with the field values: radius 3, offset (0, 3).
    paramTextPaint.setShadowLayer(this.mRadius, this.dx, this.dy, this.shadowColor);
  }
}
