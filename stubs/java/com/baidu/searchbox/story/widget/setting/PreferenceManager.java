// Stand-in for the novel SDK's preference inflater and owner (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.story.widget.setting;

import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import novel.sdk.base.utils.widget.preference.BasePreferenceFragment;

/** Builds the tree from XML whose tags are preference class names (and android intent tags). */
public class PreferenceManager {
    private final Context context;
    private PreferenceScreen screen;
    private BasePreferenceFragment fragment;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public void inflate(int xml) {
        Deque<Preference> open = new ArrayDeque<>();
        int order = 0;
        try (XmlResourceParser parser = context.getResources().getXml(xml)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && "intent".equals(parser.getName())) {
                    open.peek().intent = Intent.parseIntent(context.getResources(), parser, attrs);
                } else if (type == XmlPullParser.START_TAG) {
                    Preference preference = (Preference) Class.forName(parser.getName())
                            .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                    preference.manager = this;
                    preference.order = order++;
                    if (open.isEmpty()) {
                        screen = (PreferenceScreen) preference;
                    } else {
                        ((PreferenceGroup) open.peek()).addPreference(preference);
                    }
                    open.push(preference);
                } else if (type == XmlPullParser.END_TAG) {
                    open.pop();
                }
            }
        } catch (ReflectiveOperationException | XmlPullParserException | IOException e) {
            throw new IllegalStateException("cannot inflate preferences", e);
        }
    }

    public PreferenceScreen getPreferenceScreen() {
        return screen;
    }

    public BasePreferenceFragment getFragment() {
        return fragment;
    }

    public void setFragment(BasePreferenceFragment fragment) {
        this.fragment = fragment;
    }

    /** Closes what the items still show (their dialogs). */
    public void dispatchActivityDestroy() {
        if (screen != null) {
            List<Preference> all = new ArrayList<>();
            screen.collect(all);
            for (Preference preference : all) {
                preference.release();
            }
        }
    }
}
