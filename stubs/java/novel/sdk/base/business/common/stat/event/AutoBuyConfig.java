// Stand-in for the novel SDK's auto-buy switch of the server's configuration (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.business.common.stat.event;

import android.content.Context;

import com.example.novelaarmerge.R;

/** Here the switch is the app's setting R.bool.novel_auto_buy_enabled. */
public class AutoBuyConfig {
    public static AutoBuyConfig getInstance() {
        return new AutoBuyConfig();
    }

    public boolean isEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.novel_auto_buy_enabled);
    }

    public boolean isDisabled(Context context) {
        return !isEnabled(context);
    }
}
