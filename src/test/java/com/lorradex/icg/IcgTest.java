/*
 * Exercises Checks, whose methods throw IllegalArgumentException carrying the given message, and
 * KeyedTaskRegistry, which stores tasks by group and key and runs a group's tasks. The registry's
 * matches is overridden here to answer false. Its groups map is read directly to see what remains
 * after runs and removals, including when two threads race to create the same groups.
 */
package com.lorradex.icg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CyclicBarrier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IcgTest {

    // L1: each check passes good input and throws IllegalArgumentException with the message.
    @Test
    public void checksThrowTheirMessage() {
        // Good input must return normally; a throw here fails the test before the failing list is
        // built.
        Checks.checkNotNull("x", "a");
        Checks.checkNotEmpty("x", "b");
        Checks.checkArgument(true, "c");
        List<Runnable> failing = Arrays.asList(() -> Checks.checkNotNull(null, "null"),
                () -> Checks.checkNotEmpty(null, "no text"), () -> Checks.checkNotEmpty("", "empty"),
                () -> Checks.checkArgument(false, "false"), () -> Checks.fail("fail"));
        List<String> messages = new ArrayList<>();
        for (Runnable check : failing) {
            try {
                check.run();
                // Reached only when the check did not throw; fail() throws AssertionError, which
                // the catch below does not take, so the test stops.
                fail();
            } catch (IllegalArgumentException e) {
                messages.add(e.getMessage());
            }
        }
        assertEquals(Arrays.asList("null", "no text", "empty", "false", "fail"), messages);
    }

    // L2: runGroup runs each task of the group once; unregister, removeGroup, a replaced key and
    // non-positive ids leave no task behind.
    @Test
    public void registryRunsEachGroupOnce() {
        List<String> ran = new ArrayList<>();
        KeyedTaskRegistry registry = new KeyedTaskRegistry() {
            @Override
            public boolean matches(int key) {
                return false;
            }
        };
        // A second register under group 1, key 1 replaces the first task, so "old" never runs.
        registry.register(1, 1, () -> ran.add("old"));
        registry.register(1, 1, () -> ran.add("a"));
        // Key 2 is removed and group 2 dropped before anything runs; group 0 and key -1 are
        // non-positive and must not be stored.
        registry.register(1, 2, () -> ran.add("gone"));
        registry.unregister(1, 2);
        registry.register(2, 1, () -> ran.add("removed"));
        registry.removeGroup(2);
        registry.register(0, 1, () -> ran.add("group 0"));
        registry.register(3, -1, () -> ran.add("key -1"));
        // Repeating runGroup(1) and running the removed group 2 add nothing, because a group's
        // tasks are gone once run.
        registry.runGroup(1);
        registry.runGroup(1);
        registry.runGroup(2);
        assertEquals(Arrays.asList("a"), ran);
        // An empty map afterwards shows that group 1 is dropped after it runs and that ids 0 and
        // -1 left nothing behind.
        assertTrue(registry.groups.isEmpty());
    }

    // L2: two threads that register at once under the same new group both keep their task.
    @Test
    public void concurrentRegistrationsInANewGroupAreAllKept() throws Exception {
        KeyedTaskRegistry registry = new KeyedTaskRegistry() {
            @Override
            public boolean matches(int key) {
                return false;
            }
        };
        // The barrier releases both threads together so that their first register for each new
        // group races.
        CyclicBarrier start = new CyclicBarrier(2);
        List<Thread> threads = new ArrayList<>();
        for (int key = 1; key <= 2; key++) {
            int k = key;
            threads.add(new Thread(() -> {
                try {
                    start.await();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                // Thread k registers key k in groups 1 to 20000, so every group is first created
                // by two threads close together, where a lost creation would drop one task.
                for (int group = 1; group <= 20000; group++) registry.register(group, k, () -> { });
            }));
        }
        for (Thread t : threads) t.start();
        for (Thread t : threads) t.join();
        // Each group must hold both keys; a size of 1 means one thread's new group replaced the
        // other's.
        for (int group = 1; group <= 20000; group++) assertEquals("group " + group, 2, registry.groups.get(group).size());
    }
}
