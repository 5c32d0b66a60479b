// Stand-in for Lottie: LottieDrawable (n = its animator).
package com.airbnb.lottie;

import com.airbnb.lottie.utils.LottieValueAnimator;

public class LottieDrawable {
    public final LottieValueAnimator n = new LottieValueAnimator();
}
