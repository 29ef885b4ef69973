/*
 * Holds one falling sprite drawn with one of three icons. A static create picks a random start
 * point, tilt, speed and size, and each draw call first moves the sprite, then rotates, tints and
 * scales the icon bitmap and paints it at the new point. Icons are loaded through a static
 * Resources field that create sets, so create must run before any draw. A reset sends the sprite
 * to a fresh random start, and recycle frees the last transformed bitmap.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * 图形的控制
 */
class SnowFlake {
    private static final float INCREMENT_LOWER = 2f;
    private static final float INCREMENT_UPPER = 4f;
    private static final float FLAKE_SIZE_LOWER = 7f;
    private static final float FLAKE_SIZE_UPPER = 20f;
    private static final float ANGLE_SEED = 25f;
    private static final float ANGLE_DIVISOR = 10000f;
    private static final float ANGE_RANGE = 0.1f;
    private static final float HALF_PI = (float) (Math.PI / 2);
    private static final float HALF_ANGLE_RANGE = ANGE_RANGE / 2;

    private final Paint paint;

    private final Random random;

    private final Point position;
    private final float increment;
    private final float flakeSize;
    private float angle;

    private Bitmap mBitmap;
    private Bitmap mBitmapDis;
    /**
     * Tint offsets indexed first by icon type and then by mColorType; the constructor fills three
     * shades per icon.
     */
    private int[][] mColors = new int[3][3];
    private final int colors[] = { -40, -120, -180 };
    private int color;      //颜色
    private int mColorType;

    /**
     * Indexed by mIconType, so types 0, 1 and 2 map to these drawables in this order, matching the
     * switches in draw.
     */
    private int[] mDrawableIds = { R.drawable.ic_fireworks, R.drawable.ic_triangle, R.drawable.ic_leaf };
    private int mIconType;         //图形的类型

    private static Resources mResources;

    private final int transXway;        //x轴位移的方向
    private int rotateWay;           //旋转的方向
    private float rotate;

    SnowFlake(final Random random, final Point position, final float angle, final float increment,
              final float flakeSize, final Paint paint, final int iconType) {
        this.random = random;
        this.position = position;
        this.angle = angle;
        this.increment = increment;
        this.flakeSize = flakeSize;
        this.paint = paint;
        this.mIconType = iconType;
        rotateWay = random.getRandom(2);           //旋转方向
        //起始位置，水平方向的位移方向
        if (position.x < DisplayUtil.getScreenWidthPixel() / 2) {
            transXway = 0;
        } else {
            transXway = 2;
        }
        mColorType = random.getRandom(3);                //颜色类型
        color = colors[random.getRandom(3)];            //颜色
        rotate = random.getRandom(0.0F, 360.0F);               //旋转起点角度
        //此时为图形所做的颜色矩阵
        mColors[0][0] = 200;
        mColors[0][1] = 50;
        mColors[0][2] = 0;

        mColors[1][0] = 245;
        mColors[1][1] = 95;
        mColors[1][2] = 0;

        mColors[2][0] = 255;
        mColors[2][1] = 180;
        mColors[2][2] = 30;
    }

    public static SnowFlake create(final int xRange, final int yRange, final Paint paint,
                                   final Resources res, int iconType) {
        final Random random = new Random();
        mResources = res;
        final int x = random.getRandom(xRange);
        final int y = (int) random.getRandom(-500.0F, 200.0F);

        final Point position = new Point(x, y);

        // Scales the seed draw into a 0.1-radian window centred on straight down: a draw of 12.5
        // gives 0.5 * 0.1 + HALF_PI - 0.05, exactly HALF_PI.
        final float angle = random.getRandom(SnowFlake.ANGLE_SEED) / SnowFlake.ANGLE_SEED
                * SnowFlake.ANGE_RANGE + SnowFlake.HALF_PI - SnowFlake.HALF_ANGLE_RANGE;
        final float increment = random.getRandom(SnowFlake.INCREMENT_LOWER,
                SnowFlake.INCREMENT_UPPER);
        final float flakeSize = random.getRandom(SnowFlake.FLAKE_SIZE_LOWER,
                SnowFlake.FLAKE_SIZE_UPPER);

        return new SnowFlake(random, position, angle, increment, flakeSize, paint, iconType);
    }

    /**
     * Each call steps the flake 40 px down and 8 px sideways in its transXway direction, and
     * nudges angle by a seed draw divided by 10000, so a draw of 25 adds 0.0025 rad.
     */
    private void move(int width, int height) {
        double x = 0;
        //向右下
        if (transXway == 0) {
            x = position.x + 8;
        }
        //垂直向下
        else if (transXway == 1) {
            x = position.x;
        }
        //向左下
        else if (transXway == 2) {
            x = position.x - 8;
        }
        final double y = position.y + 40;
        angle += (random.getRandom(-SnowFlake.ANGLE_SEED,
                SnowFlake.ANGLE_SEED)) / SnowFlake.ANGLE_DIVISOR;

        position.set((int) x, (int) y);
    }

    private boolean isInside(final int xRange, final int yRange) {
        final int x = position.x;
        final int y = position.y;
        // True while the flake stays between -flakeSize - 1 and the range; with flakeSize 10 and
        // xRange 1080, x = -11 passes and x = 1071 fails because 1071 + 10 exceeds 1080.
        return x >= -flakeSize - 1 && x + flakeSize <= xRange && y >= -flakeSize - 1
                && y - flakeSize < yRange;
    }

    /**
     * Moves the flake to a random x inside xRange and a y drawn with bounds -1000 and 100, and
     * re-rolls the tilt as create does; speed, size, icon and tint are kept.
     */
    public void reset(final int xRange) {
        position.x = random.getRandom(xRange);
        position.y = (int) random.getRandom(-1000.0F, 100.0F);
        angle = random.getRandom(SnowFlake.ANGLE_SEED)
                / SnowFlake.ANGLE_SEED
                * SnowFlake.ANGE_RANGE + SnowFlake.HALF_PI
                - SnowFlake.HALF_ANGLE_RANGE;
    }

    public void draw(final Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        move(width, height);

        // The drawable is looked up on every frame, so mResources must already be set by create.
        mBitmap = ((BitmapDrawable) mResources.getDrawable(mDrawableIds[mIconType])).getBitmap();
        Matrix matrix = new Matrix();

        //旋转方向顺时针
        if (rotateWay == 0) {
            rotate = rotate + 2;
        }
        //旋转方向逆时针
        else if (rotateWay == 1) {
            rotate = rotate - 2;
        }
        // rotate grows or shrinks by 2 degrees per frame, and the float modulo keeps the value
        // given to the matrix within (-360, 360).
        matrix.setRotate(rotate % 360);

        //颜色矩阵
        float[] alphaChannel = null;

        // Each row of the 4x5 matrix keeps its channel and adds the fifth value, clamped to
        // 0..255; icon 0 with mColorType 1 adds 255 to red, 100 to green and 50 to blue, leaving
        // alpha as it was.
        switch (mIconType) {
            //0是代表烟花形状
            case 0:
                alphaChannel = new float[] {
                        1, 0, 0, 0, 255, //red
                        0, 1, 0, 0, 100, //green
                        0, 0, 1, 0, mColors[mIconType][mColorType], //blue
                        0, 0, 0, 1, 0   }; //alpha
                break;


            //1代表三角形
            case 1:
                alphaChannel = new float[] {
                        1, 0, 0, 0, 255, //red
                        0, 1, 0, 0, mColors[mIconType][mColorType], //green
                        0, 0, 1, 0, 0, //blue
                        0, 0, 0, 1, 0   }; //alpha
                break;


            //2代表叶子
            case 2:
                alphaChannel = new float[] {
                        1, 0, 0, 0, 0, //red
                        0, 1, 0, 0, 190, //green
                        0, 0, 1, 0, mColors[mIconType][mColorType], //blue
                        0, 0, 0, 1, 0   }; //alpha
                break;
        }

        //处理颜色矩阵
        ColorMatrix alphaColorMatrix = new ColorMatrix();

        alphaColorMatrix.set(alphaChannel);

        paint.setColorFilter(new ColorMatrixColorFilter(alphaColorMatrix));

        //图片缩放
        float scaleParam = 1;
        switch (mIconType) {
            case 0:
                scaleParam = 0.7f;
                break;

            case 1:
                scaleParam = 1;
                break;

            case 2:
                scaleParam = 0.7f;
                break;
        }
        // postScale applies after the rotation, shrinking fireworks and leaves to 70% and leaving
        // triangles at full size.
        matrix.postScale(scaleParam, scaleParam);

        mBitmapDis = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        canvas.drawBitmap(mBitmapDis, position.x, position.y, paint);
    }

    public void recycle() {
        // createBitmap can hand back the source bitmap itself when no transform is needed, so the
        // identity check keeps the drawable's bitmap from being recycled; only the reference to it
        // is dropped.
        if (null != mBitmapDis && mBitmapDis != mBitmap && !mBitmapDis.isRecycled()) {
            mBitmapDis.recycle();
        }
        mBitmap = null;
    }

}
