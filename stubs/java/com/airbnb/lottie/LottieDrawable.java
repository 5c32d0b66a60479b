// Stand-in for Lottie: LottieDrawable and its animator.
package com.airbnb.lottie;

import com.airbnb.lottie.utils.LottieValueAnimator;

public class LottieDrawable {
    public final LottieValueAnimator animator = new LottieValueAnimator();
}
