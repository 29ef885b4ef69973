package com.lorbedor.presentation.util.blockcanary;

import com.github.moduth.blockcanary.BlockCanaryContext;
import com.dalteza.assist.BuildConfigHelper;

/**
 * Settings of the main-thread block detector: it watches debug builds only.
 */
public class MDBlockCanaryContext extends BlockCanaryContext {

    @Override
    public int provideBlockThreshold() {
        return 1000;
    }

    @Override
    public boolean displayNotification() {
        return BuildConfigHelper.DEBUG;
    }

    @Override
    public String providePath() {
        return "/blockcanary/";
    }
}
