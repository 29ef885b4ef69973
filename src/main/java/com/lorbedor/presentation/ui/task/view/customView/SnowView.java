/*
 * Animates 43 sprites falling across the view. Each size change makes resize build a new sprite
 * array, giving each sprite an icon type under per-type caps. Nothing is drawn until refresView
 * sets mStart and scatters the sprites to random start points. From then on each onDraw moves and
 * paints every sprite and posts a callback that invalidates the view 8 ms later, so drawing
 * repeats frame after frame.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.presentation.util.view.DisplayUtil;

public class SnowView extends View {

    private static final int NUM_SNOWFLAKES = 43;
    private boolean mStart;
    private SnowFlake[] snowflakes;
    private static final int DELAY = 8;



    /**
     * Invalidating from a posted callback spaces frames by DELAY ms instead of asking for a redraw
     * inside the current draw pass.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            invalidate();
        }
    };

    /**
     * These counters are fields and resize clears them, so the caps count flakes from the latest
     * resize only.
     */
    private int fireWorks;
    private int triangle;
    private int leaf;

    public SnowView(Context context) {
        super(context);
    }

    public SnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void resize(final int width, final int height) {
        // One anti-aliased Paint is shared by every flake built below; each flake sets its own
        // color filter on it when drawing.
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        snowflakes = new SnowFlake[NUM_SNOWFLAKES];
        fireWorks = 0;
        triangle = 0;
        leaf = 0;

        //添加是随机的
        for (int i = 0; i < snowflakes.length; i++) {
            //最终确定的形状类型
            int type = -1;

            //确定形状的类型
            int random = new Random().getRandom(3);

            //随机添加一个图形形状
            switch (random) {
                //烟花形状
                case 0:
                    // The counter rises before the cap test, so the 4th firework draw makes
                    // fireWorks 4 and is redirected: with triangle below 25 and leaf below 15 a
                    // coin picks one, otherwise triangle if still under its cap, else leaf.
                    fireWorks++;
                    if (fireWorks > 3) {
                        if (triangle < 25 && leaf < 15) {
                            if (new Random().getRandom(2) + 1 == 1) {
                                triangle++;
                                type = 1;
                            } else {
                                leaf++;
                                type = 2;
                            }
                        } else if (triangle < 25) {
                            triangle++;
                            type = 1;
                        } else {
                            leaf++;
                            type = 2;
                        }
                    } else {
                        type = 0;
                    }
                    break;

                //三角形
                case 1:
                    triangle++;
                    // Triangles cap at 25: the 26th triangle draw becomes a leaf once 3 or more
                    // fireworks were counted, a firework when leaves reached 15, or else a coin
                    // flip between the two.
                    if (triangle > 25) {
                        if (fireWorks >= 3) {
                            leaf++;
                            type = 2;
                        } else {
                            if (leaf >= 15) {
                                fireWorks++;
                                type = 0;
                            } else {
                                if (new Random().getRandom(2) + 1 == 1) {
                                    leaf++;
                                    type = 2;
                                } else {
                                    fireWorks++;
                                    type = 0;
                                }
                            }
                        }
                    } else {
                        type = 1;
                    }
                    break;

                //叶子
                case 2:
                    leaf++;
                    // Leaves cap at 15 with the same rules, redirecting to triangle, firework or a
                    // coin flip; the caps 3 + 25 + 15 add up to NUM_SNOWFLAKES.
                    if (leaf > 15) {
                        if (fireWorks >= 3) {
                            triangle++;
                            type = 1;
                        } else {
                            if (triangle >= 25) {
                                fireWorks++;
                                type = 0;
                            } else {
                                if (new Random().getRandom(2) == 0) {
                                    fireWorks++;
                                    type = 0;
                                } else {
                                    triangle++;
                                    type = 1;
                                }
                            }
                        }
                    } else {
                        type = 2;
                    }
                    break;
            }

            // Passing this view's Resources also sets the static field SnowFlake draws its icons
            // from.
            snowflakes[i] = SnowFlake.create(width, height, paint, getResources(), type);
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            resize(w, h);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Until refresView sets mStart, nothing is drawn and no next frame is posted, so the loop
        // starts only after it.
        if (mStart) {
            for (final SnowFlake snowFlake : snowflakes) {
                snowFlake.draw(canvas);
            }

            getHandler().postDelayed(runnable, DELAY);
        }
    }

    /**
     * Needs snowflakes from a prior resize; each flake is reset across the screen width, not the
     * view width, then one invalidate starts the frame loop.
     */
    public void refresView() {
        mStart = true;
        for (int i = 0; i < snowflakes.length; i++) {
            snowflakes[i].reset(DisplayUtil.getScreenWidthPixel());
        }
        invalidate();
    }

    /**
     * Frees each flake's last transformed bitmap; drawing again afterwards builds new ones.
     */
    public void recycle() {
        for (int i = 0; i < snowflakes.length; i++) {
            snowflakes[i].recycle();
        }
    }

}
