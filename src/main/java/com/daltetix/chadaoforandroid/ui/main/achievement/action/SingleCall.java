/*
 * A single shared holder: a caller sets an action and queues checks, then calls doCall. It calls
 * doCall again once a failing check's doValid has finished its work.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement.action;

import java.util.LinkedList;
import java.util.Queue;

/**
 * One pending action and the checks it waits for: doCall runs the first failing check's doValid,
 * or the action once every check holds (called again after the check's screen has done its work).
 */
public class SingleCall {

    private static final SingleCall INSTANCE = new SingleCall();

    private Action action;
    private final Queue<Valid> valids = new LinkedList<>();

    public static SingleCall getInstance() {
        return INSTANCE;
    }

    public SingleCall addAction(Action action) {
        // Replaces any earlier action but leaves queued checks in place.
        this.action = action;
        return this;
    }

    public SingleCall addValid(Valid valid) {
        valids.add(valid);
        return this;
    }

    public void doCall() {
        // Nothing queued: a bind made from the account entry has no action to resume.
        if (action == null) return;
        while (!valids.isEmpty()) {
            Valid valid = valids.peek();
            if (!valid.check()) {
                valid.doValid();
                return;
            }
            // Passed checks leave the queue, so a later doCall starts at the one that failed.
            valids.poll();
        }
        Action call = action;
        // Cleared before the call, so a doCall made from inside the action finds nothing to run.
        action = null;
        call.call();
    }

    public void clear() {
        action = null;
        valids.clear();
    }
}
