/*
 * Drives the live-commerce text and layout helpers under Robolectric. SpanTextBuilder appends
 * StyledText pieces onto the caller's SpannableStringBuilder. LinkSpan passes clicks to a
 * listener. FlexChildHelper attaches a child through a parent's addView(View,
 * YogaNodeJNIFinalizer), and BaseInnerEcMsg writes fields of an AdTemplate into JSON. The nested
 * FlexLayout supplies that two-argument addView; a plain FrameLayout, which lacks it, receives no
 * child.
 */
package com.kwad.components.core.innerEc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.core.innerEc.live.widget.FlexChildHelper;
import com.kwad.components.core.innerEc.live.widget.LinkSpan;
import com.kwad.components.core.innerEc.live.widget.ShadowSpan;
import com.kwad.components.core.innerEc.live.widget.SpanTextBuilder;
import com.kwad.components.core.innerEc.logger.BaseInnerEcMsg;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.yoga.YogaNodeJNIFinalizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InnerEcTest {
    /**
     * The Robolectric application context, used to resolve colour resources and to build the
     * views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // A Yoga-style parent: addView with a node keeps the node.
    public static class FlexLayout extends FrameLayout {
        /**
         * The last node handed to the two-argument addView, or null before any call.
         */
        YogaNodeJNIFinalizer node;

        public FlexLayout(Context context) {
            super(context);
        }

        public void addView(View child, YogaNodeJNIFinalizer node) {
            // The node is kept so the test can read the flex values the helper set once the call
            // returns.
            this.node = node;
            addView(child);
        }
    }

    // L8: a styled piece gets its colour and shadow spans over its own range only; links, flex
    // children and the ad message do their part.
    @Test
    public void buildsStyledText() throws Exception {
        SpannableStringBuilder text = new SpannableStringBuilder("ab");
        SpanTextBuilder builder = new SpanTextBuilder(context, text);
        // append returns the builder so calls chain; the null piece and the empty piece add no
        // text, as the "abcde" check below shows.
        builder.append(new SpanTextBuilder.StyledText("cde", context).setColorRes(android.R.color.black)
                .setShadowColorRes(android.R.color.white)).append(null).append(new SpanTextBuilder.StyledText("", context));
        assertEquals("abcde", builder.getSpannable().toString());
        // Only "cde" is styled, so exactly two spans are expected over the whole text: the
        // foreground colour first, then the shadow.
        CharacterStyle[] spans = text.getSpans(0, 5, CharacterStyle.class);
        assertEquals(2, spans.length);
        assertEquals(Color.BLACK, ((ForegroundColorSpan) spans[0]).getForegroundColor());
        List<String> shadow = new ArrayList<>();
        // The shadow span is observed through an overridden setShadowLayer; the expected call is
        // radius 3, dx 0, dy 3 with a white colour.
        spans[1].updateDrawState(new TextPaint() {
            @Override
            public void setShadowLayer(float radius, float dx, float dy, int color) {
                shadow.add(radius + " " + dx + " " + dy + " " + (color == Color.WHITE));
            }
        });
        assertEquals(Arrays.asList("3.0 0.0 3.0 true"), shadow);
        // 2-5 is the place of "cde" after the existing "ab", so spans are placed at the piece's
        // own offset, not at 0.
        assertEquals("2-5", text.getSpanStart(spans[1]) + "-" + text.getSpanEnd(spans[1]));

        List<View> clicked = new ArrayList<>();
        TextView view = new TextView(context);
        // With a listener the clicked view is passed on; with null the click does nothing and does
        // not throw, and the TextView's highlight colour ends at 0.
        new LinkSpan(clicked::add).onClick(view);
        new LinkSpan(null).onClick(view);
        assertEquals(0, view.getHighlightColor());
        assertEquals(1, clicked.size());

        FlexLayout parent = new FlexLayout(context);
        // The helper must add the view through FlexLayout's node-taking addView and set grow and
        // shrink to 1 on that node.
        FlexChildHelper.addFlexChild(parent, view);
        assertSame(view, parent.getChildAt(0));
        assertEquals("1.0 1.0", parent.node.flexGrow + " " + parent.node.flexShrink);

        AdTemplate template = new AdTemplate();
        // adStyle comes from the template and materialType from the first AdInfo in adInfoList,
        // and both must appear in the message's JSON.
        template.adStyle = 3;
        AdInfo info = new AdInfo();
        info.materialType = 2;
        template.adInfoList.add(info);
        JSONObject json = new JSONObject(new BaseInnerEcMsg().setAdTemplate(template).toString());
        assertEquals("3 2", json.getInt("adStyle") + " " + json.getInt("materialType"));
    }

    // A piece without a shadow colour gets no shadow span; a link draws no underline; a parent
    // without a node addView keeps no child.
    @Test
    public void skipsWhatIsUnset() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Resource id 0 counts as no shadow colour, so no ShadowSpan is attached.
        new SpanTextBuilder(context, text).append(new SpanTextBuilder.StyledText("x", context).setShadowColorRes(0));
        assertEquals(0, text.getSpans(0, 1, ShadowSpan.class).length);
        TextPaint paint = new TextPaint();
        paint.setUnderlineText(true);
        // updateDrawState turns off an underline that was set beforehand.
        new LinkSpan(null).updateDrawState(paint);
        assertFalse(paint.isUnderlineText());
        FrameLayout plain = new FrameLayout(context);
        // FrameLayout has no node-taking addView, so the helper adds nothing to it.
        FlexChildHelper.addFlexChild(plain, new View(context));
        assertEquals(0, plain.getChildCount());
    }
}
