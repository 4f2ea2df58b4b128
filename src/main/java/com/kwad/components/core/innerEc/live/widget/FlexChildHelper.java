package com.kwad.components.core.innerEc.live.widget;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.ReflectionUtils;

/**
 * Adds a child with flex grow and shrink of 1 through reflection. The node class is loaded from
 * the parent's own class loader.
 */
public final class FlexChildHelper
{
  public static void addFlexChild(ViewGroup paramViewGroup, View paramView)
  {
    ClassLoader localClassLoader = paramViewGroup.getClass().getClassLoader();
    try
    {
      Object localObject = ReflectionUtils.newInstance(ReflectionUtils.loadClass("com.kwad.yoga.YogaNodeJNIFinalizer", localClassLoader));
      ReflectionUtils.callMethodOrThrow(localObject, "setFlexGrow", new Object[] { Float.valueOf(1.0F) });
      ReflectionUtils.callMethodOrThrow(localObject, "setFlexShrink", new Object[] { Float.valueOf(1.0F) });
      ReflectionUtils.callMethodOrThrow(paramViewGroup, "addView", new Object[] { paramView, localObject });
      return;
    }
    catch (Exception localException)
    {
      // Failures are only logged, and the child may then not be added.
      Logger.printStackTraceOnly(localException);
    }
  }
}
