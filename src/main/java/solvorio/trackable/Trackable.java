package solvorio.trackable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Something whose readers can be told when it changes. A reader runs inside
 * {@link #trackWith(Tracker, Runnable)}; every Trackable that calls {@link #track()} meanwhile
 * records it, and {@link #updateTrackers()} later notifies those readers once and forgets them
 * (they record themselves again when they read anew).
 */
public class Trackable {

    /** A reader that wants to know when what it read changes. */
    public interface Tracker {
        void update();
    }

    /**
     * A stack per thread: nested trackWith calls record reads for the innermost reader and restore
     * the outer one afterwards.
     */
    private static final ThreadLocal<ArrayDeque<Tracker>> sLendo = ThreadLocal.withInitial(ArrayDeque::new);

    /**
     * A set: a reader that reads twice is notified once, in first-read order.
     */
    private final Set<Tracker> mTrackers = new LinkedHashSet<>();

    /** Runs the reading body with the tracker as the current reader. */
    public static void trackWith(Tracker tracker, Runnable body) {
        ArrayDeque<Tracker> pilha = sLendo.get();
        pilha.push(tracker);
        try {
            body.run();
        } finally {
            // Popped in finally, so a throwing body does not stay the current reader.
            pilha.pop();
        }
    }

    /** Records the current reader, if any. */
    public void track() {
        Tracker atual = sLendo.get().peek();
        if (atual != null) {
            synchronized (mTrackers) {
                mTrackers.add(atual);
            }
        }
    }

    /** Notifies the recorded readers and releases them. */
    public void updateTrackers() {
        ArrayList<Tracker> trackers;
        synchronized (mTrackers) {
            // Copied and cleared under the lock, then notified outside it. A reader that reads
            // again during update records itself for the next change instead of altering the set
            // being iterated.
            trackers = new ArrayList<>(mTrackers);
            mTrackers.clear();
        }
        for (Tracker tracker : trackers) {
            tracker.update();
        }
    }

    /** Drops the recorded readers without notifying them. */
    public void clearTrackers() {
        synchronized (mTrackers) {
            mTrackers.clear();
        }
    }
}
