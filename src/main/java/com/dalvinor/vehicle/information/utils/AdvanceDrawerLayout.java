package com.dalvinor.vehicle.information.utils;

import android.content.Context;
import android.graphics.Outline;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * DrawerLayout whose main content shrinks, rises and rounds its corners while a drawer slides
 * open, by the amounts set for that drawer's side, and returns to normal as it closes.
 */
public class AdvanceDrawerLayout extends DrawerLayout {

    // Indexed by side: 0 for a left drawer, 1 for a right drawer.
    private final float[] viewScale = {1f, 1f};
    private final float[] viewElevation = new float[2];
    private final float[] radius = new float[2];
    // The content's current corner radius, read by one outline provider for every slide step.
    private float cornerRadius;
    private final ViewOutlineProvider roundedOutline = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
    };

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                updateContent(((LayoutParams) drawerView.getLayoutParams()).gravity, slideOffset);
            }
        });
    }

    private int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) == Gravity.RIGHT ? 1 : 0;
    }

    public void setViewScale(int gravity, float scale) {
        viewScale[side(gravity)] = scale;
    }

    public void setViewElevation(int gravity, float elevation) {
        viewElevation[side(gravity)] = elevation;
    }

    public void setRadius(int gravity, float radius) {
        this.radius[side(gravity)] = radius;
    }

    private void updateContent(int gravity, float slideOffset) {
        int side = side(gravity);
        // The content is the child that is not a drawer, so it has no gravity of its own.
        for (int i = 0; i < getChildCount(); i++) {
            View content = getChildAt(i);
            if (((LayoutParams) content.getLayoutParams()).gravity != Gravity.NO_GRAVITY) continue;
            float scale = 1f - (1f - viewScale[side]) * slideOffset;
            content.setScaleX(scale);
            content.setScaleY(scale);
            content.setElevation(viewElevation[side] * slideOffset);
            cornerRadius = radius[side] * slideOffset;
            content.setOutlineProvider(roundedOutline);
            content.invalidateOutline();
            content.setClipToOutline(cornerRadius > 0);
        }
    }
}
