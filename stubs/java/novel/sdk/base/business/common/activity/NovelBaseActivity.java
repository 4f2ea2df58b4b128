// Stand-in for the novel SDK's base activity (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.business.common.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;
import com.example.novelaarmerge.R;

import java.util.ArrayList;
import java.util.List;

import novel.sdk.base.reader.ReaderManager;
import novel.sdk.base.res.skin.util.SkinResources;
import novel.sdk.base.ui.actionbar.ActionBarHolder;
import novel.sdk.base.utils.widget.preference.BasePreferenceFragment;

/** A title bar above the content, and the preference fragments added into it. */
public class NovelBaseActivity extends Activity {
    private final List<BasePreferenceFragment> fragments = new ArrayList<>();
    private final FragmentHost fragmentManager = new FragmentHost();
    private FrameLayout barSlot;
    private ActionBarHolder actionBarHolder;
    private Bundle savedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    public boolean isReaderAvailable() {
        return ReaderManager.getInstance(this) != null;
    }

    /**
     * Unlike Activity.setContentView, which makes the inflated layout the whole content, this stub
     * wraps it in a vertical LinearLayout below an empty, hidden frame for the title bar, and the
     * layout takes all remaining height; initActionBar adds its bar to that frame, so it needs
     * this call to have run first.
     */
    @Override
    public void setContentView(int layout) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        barSlot = new FrameLayout(this);
        barSlot.setVisibility(View.GONE);
        root.addView(barSlot);
        root.addView(getLayoutInflater().inflate(layout, root, false), new LinearLayout.LayoutParams(-1, 0, 1));
        super.setContentView(root);
    }

    public void initActionBar() {
        NovelActionBar bar = new NovelActionBar(this);
        bar.setLeftZoneOnClickListener(v -> onBackPressed());
        actionBarHolder = new ActionBarHolder(bar);
        barSlot.addView(bar);
    }

    public ActionBarHolder getActionBarHolder() {
        return actionBarHolder;
    }

    public void setActionBarVisible(boolean visible) {
        barSlot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void initStatusBar() {
        getWindow().setStatusBarColor(SkinResources.getColor(R.color.GC9));
    }

    public void initNavigationBar() {
        getWindow().setNavigationBarColor(SkinResources.getColor(R.color.GC9));
    }

    public void onNightModeChanged(boolean nightMode) {
        getWindow().getDecorView().setBackgroundColor(SkinResources.getColor(R.color.GC9));
    }

    /** The divider between the rows of the preference lists. */
    public void setDividerColor(int colorRes) {
        for (BasePreferenceFragment fragment : fragments) {
            fragment.getListView().setDivider(new ColorDrawable(SkinResources.getColor(colorRes)));
            fragment.getListView().setDividerHeight(1);
        }
    }

    public FragmentHost getNovelFragmentManager() {
        return fragmentManager;
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BasePreferenceFragment fragment : fragments) {
            fragment.perform(fragment::onResume);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (BasePreferenceFragment fragment : fragments) {
            fragment.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        for (BasePreferenceFragment fragment : fragments) {
            fragment.perform(fragment::onDestroy);
        }
        super.onDestroy();
    }

    public class FragmentHost {
        public Transaction beginTransaction() {
            return new Transaction();
        }
    }

    /** Adds one fragment: it is created, its list goes into the container, then it is told the activity exists. */
    public class Transaction {
        private int containerId;
        private BasePreferenceFragment fragment;

        public Transaction add(int containerId, BasePreferenceFragment fragment, String tag) {
            this.containerId = containerId;
            this.fragment = fragment;
            return this;
        }

        public void commit(boolean allowStateLoss) {
            fragment.attach(NovelBaseActivity.this);
            fragment.perform(() -> fragment.onCreate(savedState));
            ((ViewGroup) findViewById(containerId)).addView(fragment.getListView());
            fragment.perform(() -> fragment.onActivityCreated(savedState));
            fragments.add(fragment);
        }
    }
}
