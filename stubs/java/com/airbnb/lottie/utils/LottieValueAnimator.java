// Stand-in for Lottie: LottieValueAnimator. Playing tells the listeners start, then end after
// the composition's duration on the main looper (with an infinite repeat count: repeat, again and again). Play
// asked before a composition is loaded starts once it is.
package com.airbnb.lottie.utils;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LottieValueAnimator extends ValueAnimator {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::finish;
    private boolean loaded, playing;

    public void load(long durationMs) {
        setDuration(durationMs);
        loaded = true;
        if (playing) play();
    }

    public void play() {
        playing = true;
        if (!loaded) return;
        main.removeCallbacks(finish);
        for (AnimatorListener l : listeners()) l.onAnimationStart(this);
        main.postDelayed(finish, getDuration());
    }

    private void finish() {
        if (getRepeatCount() == INFINITE) {
            for (AnimatorListener l : listeners()) l.onAnimationRepeat(this);
            main.postDelayed(finish, getDuration());
            return;
        }
        playing = false;
        for (AnimatorListener l : listeners()) l.onAnimationEnd(this);
    }

    private List<AnimatorListener> listeners() {
        return getListeners() == null ? new ArrayList<>() : new ArrayList<>(getListeners());
    }
}
