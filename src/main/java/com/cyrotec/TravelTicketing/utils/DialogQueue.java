package com.cyrotec.TravelTicketing.utils;

import java.util.LinkedList;

/**
 * App-wide first-in first-out queue of dialogs (DialogFragment or AlertDialog) waiting to be
 * shown one after another.
 */
public class DialogQueue {

    private static DialogQueue instance;

    private final LinkedList<Object> dialogs = new LinkedList<>();

    public static synchronized DialogQueue getInstance() {
        if (instance == null) {
            instance = new DialogQueue();
        }
        return instance;
    }

    public synchronized void add(Object dialog) {
        dialogs.add(dialog);
    }

    /**
     * Takes the oldest dialog, or null when none is waiting.
     */
    public synchronized Object poll() {
        return dialogs.poll();
    }
}
