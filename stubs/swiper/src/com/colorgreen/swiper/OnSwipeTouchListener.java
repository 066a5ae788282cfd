/*
 * Stand-in for the swiper library (com.colorgreen.swiper), which no registry here serves: written
 * from its callers only (see stubs/swiper/README.md).
 */
package com.colorgreen.swiper;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/** Passes the touches of the view it is attached to on to its actions that are not blocked. */
public class OnSwipeTouchListener implements View.OnTouchListener {
    private final ArrayList<SwipeAction> mActions = new ArrayList<>();

    public void attachToView(View v) {
        v.setOnTouchListener(this);
    }

    public void addAction(SwipeAction action) {
        mActions.add(action);
    }

    /** True when an action took the touch. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean tratado = false;
        for (SwipeAction action : mActions) {
            tratado |= action.onTouch(event);
        }
        return tratado;
    }
}
