/*
 * Static helpers that animate views: fading an overlay in or out, sliding a floating button
 * vertically, revealing or hiding a bottom panel with a circular clip centered on a button, and
 * expanding an app bar after a list scroll settles at its top. Each call starts its own animation
 * and keeps no state between calls. The one exception is the scroll listener, which tracks scroll
 * phases across its callbacks. Visibility is switched at the ends where it matters: a view is made
 * visible before a show so it is drawn, and set to GONE only after a hide finishes.
 */
package com.lorbedor.presentation.util.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class AnimUtil {

    /**
     * Fades the view from transparent to opaque over 300 ms. It is made VISIBLE when the animation
     * starts, so a GONE or INVISIBLE view appears during the fade.
     */
    public static void showCover(final View cover) {
        AlphaAnimation animator = new AlphaAnimation(0f, 1f);
        animator.setDuration(300L);
        animator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                cover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cover.startAnimation(animator);
    }

    /**
     * Fades the view out over 300 ms and sets it GONE only on end. It therefore stays on screen
     * for the whole fade, then stops taking layout space and touches.
     */
    public static void hideCover(final View cover) {
        AlphaAnimation animator = new AlphaAnimation(1f, 0f);
        animator.setDuration(300L);
        animator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cover.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cover.startAnimation(animator);
    }

    /**
     * Adds a listener that expands the app bar, animated, when a scroll that went through the
     * settling phase comes to rest with item 0 completely visible. Only a LinearLayoutManager is
     * checked; any other layout manager never triggers the expand.
     */
    public static void setAppBarFlingWithRecyclerView(@NonNull final AppBarLayout appbar, @NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Both flags describe the phases seen since the last idle state.
            private boolean mScrolling = false;
            private boolean mFling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // SETTLING sets both flags, so this holds after any settle, whether or not
                        // a drag came first. A drag released without a fling leaves mFling false,
                        // and the bar is left as it is.
                        if (mScrolling && mFling) {
                            android.support.v7.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            if (layoutManager instanceof LinearLayoutManager) {
                                int first = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                                if (first == 0)
                                    appbar.setExpanded(true, true);
                            }
                        }

                        // Both flags are reset on every idle, so each gesture is judged only by
                        // its own phases.
                        mFling = false;
                        mScrolling = false;

                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mScrolling = true;
                        mFling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        mFling = true;
                        mScrolling = true;
                        break;
                    default:
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Default slide distance, the value DisplayUtil.dp2Px returns for 100. It is used as the
     * hidden offset of the button.
     */
    public static final int FAB_TRANSLATION = DisplayUtil.dp2Px(100);
    public static final int FAB_TRANSLATION_RESPONSE_DIFF = DisplayUtil.dp2Px(6);

    public static void showFab(final View fab) {
        showFab(fab, FAB_TRANSLATION);
    }

    public static void hideFab(final View fab) {
        hideFab(fab, FAB_TRANSLATION);
    }

    /**
     * Animates translationY from the given offset to 0 in integer steps over 300 ms, and does
     * nothing when the view already sits at 0. The start is always the offset, not the current
     * translation, so a button caught mid-slide jumps to the offset first.
     */
    public static void showFab(final View fab, int FAB_TRANSLATION_OFFSET) {
        if (fab.getTranslationY() != 0F) {
            ValueAnimator moveAnimator = ValueAnimator.ofInt(FAB_TRANSLATION_OFFSET, 0);
            moveAnimator.setDuration(300L);
            moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int offset = (int) animation.getAnimatedValue();
                    fab.setTranslationY(offset);
                }
            });
            moveAnimator.start();
        }
    }

    /**
     * Mirror of showFab: slides translationY from 0 to the offset. It is skipped only when
     * translationY equals the offset exactly; for example, with offset 300 and current translation
     * 150 it restarts from 0.
     */
    public static void hideFab(final View fab, int FAB_TRANSLATION_OFFSET) {
        if (fab.getTranslationY() != FAB_TRANSLATION_OFFSET) {
            ValueAnimator moveAnimator = ValueAnimator.ofInt(0, FAB_TRANSLATION_OFFSET);
            moveAnimator.setDuration(300L);
            moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int offset = (int) animation.getAnimatedValue();
                    fab.setTranslationY(offset);
                }
            });
            moveAnimator.start();
        }
    }

    /**
     * Reveals or hides bottom with a 300 ms circular clip centered on the middle of fab. The
     * radius runs between 0 and the screen width in pixels, growing for a show and shrinking for a
     * hide.
     */
    public static void showOrHideAttendanceView(final View fab, final View fam, final View bottom, final boolean isShow) {
        int[] famPos = new int[2];
        fam.getLocationInWindow(famPos);
        int[] fabPos = new int[2];
        fab.getLocationInWindow(fabPos);
        int[] bottomPos = new int[2];
        bottom.getLocationInWindow(bottomPos);
        // The panel is made visible before the reveal starts so the growing circle is drawn.
        if (isShow)
            bottom.setVisibility(View.VISIBLE);

        // cx is fab's horizontal center in window coordinates, used directly as the x of the
        // circle's center inside bottom.
        int cx = fabPos[0] + fab.getMeasuredWidth() / 2;
        // cy is fab's vertical center measured from the top of bottom, clamped at 0. Fab top 1500,
        // height 56 and bottom top 1400 give 100 + 28 = 128; fab top 1300 gives -72, so 0.
        int cy = (fabPos[1] - bottomPos[1]) + fab.getMeasuredHeight() / 2 <= 0 ?
                0 : (fabPos[1] - bottomPos[1]) + fab.getMeasuredHeight() / 2;

        // The framework circular reveal exists only from API 21, so older versions use the
        // io.codetail SupportAnimator. Both branches set the same interpolator, duration and end
        // handling.
        if (Build.VERSION.SDK_INT < 21) {
            SupportAnimator animator =
                    ViewAnimationUtils.createCircularReveal(bottom, cx, cy, isShow ? 0 : DisplayUtil.getScreenWidthPixel(), isShow ? DisplayUtil.getScreenWidthPixel() : 0);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(300);
            animator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    // Only a hide changes visibility at the end; after a show the panel stays
                    // VISIBLE.
                    if (!isShow)
                        bottom.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {

                }
            });
            animator.start();
        } else {
            Animator animator =
                    android.view.ViewAnimationUtils.createCircularReveal(bottom, cx, cy, isShow ? 0F : DisplayUtil.getScreenWidthPixel(), isShow ? DisplayUtil.getScreenWidthPixel() : 0F);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(300);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!isShow)
                        bottom.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }
}
