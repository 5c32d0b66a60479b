// Stand-in for Lottie: LottieAnimationView. It reads a raw Lottie JSON's frame rate and
// in/out frames only, and plays it by timing: see LottieValueAnimator. XML: lottie_rawRes, lottie_autoPlay, lottie_loop.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class LottieAnimationView extends ImageView {
    public final LottieDrawable lottieDrawable = new LottieDrawable();

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            switch (attrs.getAttributeName(i)) {
                case "lottie_rawRes": setAnimation(attrs.getAttributeResourceValue(i, 0)); break;
                case "lottie_loop": lottieDrawable.animator.setRepeatCount(attrs.getAttributeBooleanValue(i, false) ? ValueAnimator.INFINITE : 0); break;
                case "lottie_autoPlay": if (attrs.getAttributeBooleanValue(i, false)) playAnimation(); break;
            }
        }
    }

    public void setAnimation(int rawRes) {
        try (InputStream in = getResources().openRawResource(rawRes)) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Unlike Lottie, which loads a raw resource off the main thread and draws every layer,
            // this stub reads only ip, op and fr synchronously and draws nothing: for example, op
            // 90, ip 0 and fr 30 give (90 − 0) × 1000 / 30 = 3000 ms of timed play.
            lottieDrawable.animator.load((long) ((json.getDouble("op") - json.getDouble("ip")) * 1000 / json.getDouble("fr")));
        } catch (Exception e) {
            throw new IllegalStateException("Unable to parse composition", e);
        }
        setContentDescription(getResources().getResourceEntryName(rawRes));
    }

    public void playAnimation() {
        lottieDrawable.animator.play();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        lottieDrawable.animator.addListener(listener);
    }
}
