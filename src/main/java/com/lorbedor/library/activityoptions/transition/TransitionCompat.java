/*
 * Plays a 0-to-1 animation once a screen's content is attached and relays its init, start,
 * progress, cancel and end to every registered listener. The listener list and the duration are
 * static, so all screens share them. startTransition posts its work to the content view, adds two
 * zero-size placeholder views and tells listeners the layout root. It then runs the animator,
 * whose callbacks pass those placeholders on.
 */
package com.lorbedor.library.activityoptions.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs a screen's enter transition and tells the registered listeners its progress. Where the
 * previous screen handed over no shared views, the from-view and to-view are placeholders laid
 * over the content, so listeners can swap them without touching the screen's own views.
 */
public class TransitionCompat {
    /**
     * Copy-on-write, so a listener may add or remove listeners from inside a callback; the running
     * loop keeps its snapshot and the change shows from the next event on.
     */
    private static final List<ViewAnimationListener> LISTENERS = new CopyOnWriteArrayList<>();
    /**
     * Read when the posted work builds the animator, so a change made after startTransition but
     * before that run still applies.
     */
    private static long sViewAnimDuration = 300;

    private TransitionCompat() {
    }

    /**
     * Told as the enter transition of a screen initialises, starts, advances (progress 0 to 1),
     * ends or is cancelled.
     */
    public interface ViewAnimationListener {
        void onInitAnimationViews(View animView, int animId);

        void onViewAnimationStart(View fromView, Animator animation);

        void onViewAnimationUpdate(View fromView, ValueAnimator animator, float progress);

        void onViewAnimationEnd(View fromView, View toView, Animator animator);

        void onViewAnimationCancel(View fromView, Animator animator);
    }

    /**
     * No check here: a negative value makes ValueAnimator.setDuration throw when the next
     * transition is built.
     */
    public static void setViewAnimDuration(long duration) {
        sViewAnimDuration = duration;
    }

    /**
     * Null and already-registered listeners (by equals) are ignored, so each listener hears every
     * event once.
     */
    public static void addViewAnimListener(ViewAnimationListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    /**
     * A null or unregistered listener leaves the list unchanged.
     */
    public static void removeViewAnimationListener(ViewAnimationListener listener) {
        LISTENERS.remove(listener);
    }

    /**
     * Starts the enter transition of the activity whose content is the given layout, once its
     * views are attached.
     */
    public static void startTransition(final Activity activity, final int layoutId) {
        // The window's content frame; when it is absent nothing is posted and no listener hears
        // anything.
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // Deferred to the content view's queue so the layout given to setContentView is attached
        // before the root and placeholders are used.
        content.post(new Runnable() {
            @Override
            public void run() {
                // A screen closed before the post ran gets no placeholders and no callbacks.
                if (activity.isFinishing()) {
                    return;
                }
                // The root passed to onInitAnimationViews is the first child, or the content frame
                // itself when it has none.
                View root = content.getChildCount() > 0 ? content.getChildAt(0) : content;
                final View fromView = new View(activity);
                final View toView = new View(activity);
                // Zero-size layout params keep the placeholders from taking space; added after the
                // root, they sit above it in drawing order.
                content.addView(fromView, new ViewGroup.LayoutParams(0, 0));
                content.addView(toView, new ViewGroup.LayoutParams(0, 0));
                for (ViewAnimationListener listener : LISTENERS) {
                    listener.onInitAnimationViews(root, layoutId);
                }
                // With the accelerate-decelerate interpolator, the progress passed on moves slowly
                // near 0 and 1 and fastest mid-way.
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(sViewAnimDuration);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        for (ViewAnimationListener listener : LISTENERS) {
                            listener.onViewAnimationUpdate(fromView, animation, animation.getAnimatedFraction());
                        }
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    // Animator calls onAnimationEnd after onAnimationCancel too; this flag, fresh
                    // for each transition, makes listeners hear either cancel or end, never both.
                    private boolean mCancelled;

                    @Override
                    public void onAnimationStart(Animator animation) {
                        for (ViewAnimationListener listener : LISTENERS) {
                            listener.onViewAnimationStart(fromView, animation);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mCancelled = true;
                        for (ViewAnimationListener listener : LISTENERS) {
                            listener.onViewAnimationCancel(fromView, animation);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mCancelled) {
                            return;
                        }
                        for (ViewAnimationListener listener : LISTENERS) {
                            listener.onViewAnimationEnd(fromView, toView, animation);
                        }
                    }
                });
                // Both listeners are attached before this call so the start callback and the first
                // update are not missed.
                animator.start();
            }
        });
    }
}
