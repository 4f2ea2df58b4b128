/*
 * Draws a text shadow over a span range, but only after the shadow has been switched on.
 */
package com.kwad.components.core.innerEc.live.widget;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle
{
  private int shadowColor;
  private float dx = 0.0F;
  private float dy = 3.0F;
  private float mRadius = 3.0F;
  /**
   * False at construction, so a new span changes nothing until enabled.
   */
  private boolean shadowEnabled;

  /**
   * Only the color is kept, so the shadow always uses the field values: radius 3, no sideways
   * offset and 3 down.
   */
  public ShadowSpan(float radius, float dx, float dy, int shadowColor)
  {
    this.shadowColor = shadowColor;
  }

  public final void enableShadow(boolean enabled)
  {
    this.shadowEnabled = enabled;
  }

  @Override
  public final void updateDrawState(TextPaint paint)
  {
    // The paint stays untouched until enableShadow(true) has been called.
    if (!this.shadowEnabled)
      return;
    paint.setShadowLayer(this.mRadius, this.dx, this.dy, this.shadowColor);
  }
}
