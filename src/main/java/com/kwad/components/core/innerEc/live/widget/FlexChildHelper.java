/*
 * Adds a child view to a parent by reflection, pairing it with a layout node loaded by name and
 * set to flex grow and shrink of 1, so the child shares free space evenly with its siblings.
 */
package com.kwad.components.core.innerEc.live.widget;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.ReflectionUtils;

public final class FlexChildHelper
{
  public static void addFlexChild(ViewGroup parent, View child)
  {
    // The parent's own class loader is used, so the node class is found wherever the parent class
    // came from.
    ClassLoader classLoader = parent.getClass().getClassLoader();
    try
    {
      Object node = ReflectionUtils.newInstance(ReflectionUtils.loadClass("com.kwad.yoga.YogaNodeJNIFinalizer", classLoader));
      ReflectionUtils.callMethodOrThrow(node, "setFlexGrow", new Object[] { Float.valueOf(1.0F) });
      ReflectionUtils.callMethodOrThrow(node, "setFlexShrink", new Object[] { Float.valueOf(1.0F) });
      ReflectionUtils.callMethodOrThrow(parent, "addView", new Object[] { child, node });
      return;
    }
    catch (Exception e)
    {
      // Any failure is only logged, and the child is then left out of the parent.
      Logger.printStackTraceOnly(e);
    }
  }
}
