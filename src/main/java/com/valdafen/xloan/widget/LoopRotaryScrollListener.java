/*
 * Turns drags into rotation. The scroll distance is projected onto the rotationAxisAngle direction
 * and divided by the item count; for example, axis 0° with 5 items turns a 100px horizontal scroll
 * into angle +20.
 */
package com.valdafen.xloan.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class LoopRotaryScrollListener extends GestureDetector.SimpleOnGestureListener {
    final LoopRotarySwitchView view;

    LoopRotaryScrollListener(LoopRotarySwitchView view) {
        super();
        this.view = view;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        view.angle += Math.cos(Math.toRadians(view.rotationAxisAngle)) * (distanceX / view.views.size()) +
                Math.sin(Math.toRadians(view.rotationAxisAngle)) * (distanceY / view.views.size());
        view.updateLayout();
        return true;
    }
}
