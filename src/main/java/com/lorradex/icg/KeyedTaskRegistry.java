/*
 * Keeps runnables in a two-level concurrent map from group id to task key to task, and runs a
 * whole group on demand. Registering or unregistering with an id of zero or below is silently
 * ignored. Subclasses supply matches, which nothing here calls.
 */
package com.lorradex.icg;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.lorradex.os.CompatTargets;

/**
 * 动态关联 Key-Task，一个或多个 Task可以通过一个Key去触发。
 */
@CompatTargets({0, 1, 369, 273})
public abstract class KeyedTaskRegistry {

    public final ConcurrentHashMap<Integer, ConcurrentHashMap<Integer, Runnable>> groups = new ConcurrentHashMap<>();

    public void register(int group, int key, Runnable task) {
        if (group <= 0 || key <= 0) return;
        ConcurrentHashMap<Integer, Runnable> tasks = groups.computeIfAbsent(group, k -> new ConcurrentHashMap<>());
        tasks.put(key, task);
    }

    public void unregister(int group, int key) {
        if (group <= 0 || key <= 0) return;
        ConcurrentHashMap<Integer, Runnable> tasks;
        if ((tasks = groups.get(group)) != null) {
            tasks.remove(key);
        }
    }

    public void removeGroup(int group) {
        groups.remove(group);
    }

    public abstract boolean matches(int key);

    public void runGroup(int key) {
        // The argument is used as a group id. Removing the group before running it means a task
        // registered to that group meanwhile goes into a new map and waits for the next call.
        ConcurrentHashMap<Integer, Runnable> tasks = this.groups.remove(key);
        if (tasks != null) {
            for (Map.Entry<Integer, Runnable> entry : tasks.entrySet()) {
                if (entry != null) {
                    Runnable task = entry.getValue();
                    if (task != null) {
                        task.run();
                    }
                }
            }
        }
    }

}
