// Stand-in for the novel SDK's preference fragment (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.utils.widget.preference;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ListView;

import com.baidu.searchbox.story.widget.setting.Preference;
import com.baidu.searchbox.story.widget.setting.PreferenceManager;
import com.baidu.searchbox.story.widget.setting.PreferenceScreen;

/** A list of the preferences inflated from XML, hosted by the novel base activity. */
public class BasePreferenceFragment {
    public boolean mCalled;
    public boolean mHavePrefs;
    public boolean mInitDone;
    public PreferenceManager mPreferenceManager;
    private Activity activity;
    private ListView listView;

    public void attach(Activity activity) {
        this.activity = activity;
        mPreferenceManager = new PreferenceManager(activity);
        mPreferenceManager.setFragment(this);
        listView = new ListView(activity);
        listView.setOnItemClickListener((parent, view, position, id) ->
                ((Preference) parent.getItemAtPosition(position)).performClick());
    }

    /** Runs a lifecycle call, which must reach this class's own (or set mCalled itself). */
    public void perform(Runnable call) {
        mCalled = false;
        call.run();
        if (!mCalled) {
            throw new IllegalStateException(getClass().getName() + " did not call through to super");
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;
        if (mHavePrefs) {
            bindPreferences();
        }
        mInitDone = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
        mPreferenceManager.dispatchActivityDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        PreferenceScreen screen = getPreferenceScreen();
        if (screen != null) {
            Bundle container = new Bundle();
            screen.saveHierarchyState(container);
            outState.putBundle("nebula:preferences", container);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public Resources getResources() {
        return activity.getResources();
    }

    public ListView getListView() {
        return listView;
    }

    public void addPreferencesFromResource(int xml) {
        mPreferenceManager.inflate(xml);
        mHavePrefs = true;
        if (mInitDone) {
            bindPreferences();
        }
    }

    public PreferenceScreen getPreferenceScreen() {
        return mPreferenceManager.getPreferenceScreen();
    }

    public Preference findPreference(String key) {
        PreferenceScreen screen = getPreferenceScreen();
        return screen != null ? screen.findPreference(key) : null;
    }

    public void bindPreferences() {
        getPreferenceScreen().bind(listView);
    }

    public boolean onPreferenceTreeClick(PreferenceScreen screen, Preference preference) {
        return false;
    }
}
