package com.lorbedor.presentation.ui.task.view.customView;

/**
 * Random numbers for the snow flakes: a whole number below an upper bound, or a decimal number in
 * a range.
 */
class Random {

    private static final java.util.Random RANDOM = new java.util.Random();

    /**
     * A number from 0 (included) to upper (excluded).
     */
    int getRandom(int upper) {
        return upper <= 0 ? 0 : RANDOM.nextInt(upper);
    }

    /**
     * A number from 0 (included) to upper (excluded).
     */
    float getRandom(float upper) {
        return RANDOM.nextFloat() * upper;
    }

    /**
     * A number from lower (included) to upper (excluded).
     */
    float getRandom(float lower, float upper) {
        return lower + RANDOM.nextFloat() * (upper - lower);
    }
}
