// Stand-in for the animation library's StartSmartAnimation (not served by any registry reached
// here), written with Android's own animations: Swing rocks the view about its top edge, Bounce
// drops it in from above and lets it bounce to rest.
package com.podcopic.animationlib.library;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

public class StartSmartAnimation {

    /** With backToStart the view ends as it was, else it keeps the animation's last frame. */
    public static void startAnimation(View view, AnimationType type, long duration, long delay, boolean backToStart) {
        Animation animation;
        if (type == AnimationType.Swing) {
            animation = new RotateAnimation(0, 12, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
            animation.setInterpolator(new CycleInterpolator(2));
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
            animation.setInterpolator(new BounceInterpolator());
        }
        animation.setDuration(duration);
        animation.setStartOffset(delay);
        animation.setFillAfter(!backToStart);
        view.startAnimation(animation);
    }
}
