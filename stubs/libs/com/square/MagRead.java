// Stand-in for the audio-jack magnetic-stripe reader decoder (com.square.MagRead), which no registry serves.
// There is no card reader here: a started reader never reads a card by itself. A swipe is fed
// with MagRead.feed(bytes, bits), which hands it to the listeners of every reader that is started.
package com.square;

import java.util.ArrayList;
import java.util.List;

public class MagRead {

    private static final List<MagRead> STARTED = new ArrayList<>();

    private final List<MagReadListener> listeners = new ArrayList<>();

    public MagRead() {
    }

    public void addListener(MagReadListener listener) {
        synchronized (STARTED) {
            listeners.add(listener);
        }
    }

    public void start() {
        synchronized (STARTED) {
            if (!STARTED.contains(this)) {
                STARTED.add(this);
            }
        }
    }

    public void stop() {
        synchronized (STARTED) {
            STARTED.remove(this);
        }
    }

    public void release() {
        synchronized (STARTED) {
            STARTED.remove(this);
            listeners.clear();
        }
    }

    public static boolean feed(String bytes, String bits) {
        List<MagReadListener> targets = new ArrayList<>();
        synchronized (STARTED) {
            for (MagRead read : STARTED) {
                targets.addAll(read.listeners);
            }
        }
        for (MagReadListener listener : targets) {
            listener.updateBits(bits);
            listener.updateBytes(bytes);
        }
        return !targets.isEmpty();
    }
}
