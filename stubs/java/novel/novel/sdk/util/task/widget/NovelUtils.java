// Stand-in for the novel SDK's helpers (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.util.task.widget;

import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;

import novel.novel.sdk.framework.widget.ActionBarWrapper;

public class NovelUtils {
    /** The template's colours, then the given background; nothing without a bar. */
    public static void setActionBarTemplate(ActionBarWrapper wrapper, int background, NovelActionBar.TitleTemplate template) {
        if (wrapper != null && wrapper.actionBar != null) {
            wrapper.actionBar.setTemplate(template);
            wrapper.actionBar.setBackgroundResource(background);
        }
    }

    /** Runs the task on its own thread, named and with the given priority (1..10). */
    public static void runTask(Runnable task, String name, int priority) {
        Thread thread = new Thread(task, name);
        thread.setPriority(priority);
        thread.start();
    }
}
