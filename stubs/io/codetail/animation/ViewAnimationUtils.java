// Stand-in for CircularReveal (io.codetail, not served here): a circular reveal animator, only the members lorbedor calls.
package io.codetail.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;

public final class ViewAnimationUtils {
    private ViewAnimationUtils() {
    }

    /**
     * A circle around (centerX, centerY) growing or shrinking from startRadius to endRadius. Where
     * the system has no circular reveal, the view fades in or out instead.
     */
    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        Animator animator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animator = android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
        } else {
            float max = Math.max(Math.max(startRadius, endRadius), 1f);
            animator = ObjectAnimator.ofFloat(view, "alpha", startRadius / max, endRadius / max);
        }
        return new SupportAnimator(animator);
    }
}
