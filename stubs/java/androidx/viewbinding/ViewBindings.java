// Stand-in for androidx.viewbinding.ViewBindings (not served by the registry here): finds a view below a root.
package androidx.viewbinding;

import android.view.View;

public class ViewBindings {
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // This can return rootView itself, unlike androidx, which searches only the root's
        // children and gives null for a root that is not a ViewGroup.
        return (T) rootView.findViewById(id);
    }
}
