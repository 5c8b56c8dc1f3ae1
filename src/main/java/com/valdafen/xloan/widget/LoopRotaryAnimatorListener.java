/*
 * Feeds each frame of a ValueAnimator into the rotary switch view: the animated float is stored as
 * animationValue, then updateLayout repositions the items.
 */
package com.valdafen.xloan.widget;

import android.animation.ValueAnimator;

class LoopRotaryAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final LoopRotarySwitchView view;

    LoopRotaryAnimatorListener(LoopRotarySwitchView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.animationValue = (float) valueAnimator.getAnimatedValue();

        view.updateLayout();
    }
}
