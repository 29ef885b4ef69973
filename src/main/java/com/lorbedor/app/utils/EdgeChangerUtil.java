/*
 * Installs an edge-effect factory on a RecyclerView so each overscroll glow it creates uses one
 * colour.
 */
package com.lorbedor.app.utils;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.EdgeEffect;

/**
 * Colours the glow a list shows when pulled past its ends.
 */
public class EdgeChangerUtil {
    private EdgeChangerUtil() {
    }

    public static void setEdgeGlowColor(RecyclerView recyclerView, final int color) {
        // EdgeEffect.setColor exists only from Lollipop, so older devices and a null list are left
        // unchanged.
        if (recyclerView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        recyclerView.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
            @NonNull
            @Override
            protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
                // A new effect is made for each direction the list requests, all with the same
                // captured colour.
                EdgeEffect effect = new EdgeEffect(view.getContext());
                effect.setColor(color);
                return effect;
            }
        });
    }
}
