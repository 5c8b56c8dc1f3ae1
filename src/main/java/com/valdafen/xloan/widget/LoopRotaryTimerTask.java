/*
 * Periodic auto-rotation step for the rotary switch view: each onLoop advances the angle by one
 * item slot in autoRotationDirection and animates there through rotateTo.
 */
package com.valdafen.xloan.widget;

class LoopRotaryTimerTask extends com.dalong.library.LoopRotarySwitchViewHandler {
    final LoopRotarySwitchView owner;

    LoopRotaryTimerTask(LoopRotarySwitchView view, int delay) {
        super(delay);
        this.owner = view;
    }

    @Override
    public void onLoop() {
        try {
            // The step is skipped when there are no items, which also avoids dividing by zero.
            if (owner.itemCount != 0) {
                float offset = 0;
                switch (owner.autoRotationDirection) {
                    case left: {
                        // This is integer division: 5 items give 72 degrees, and 7 items give 51.
                        offset = 360 / owner.itemCount;
                        break;
                    }
                    case right: {
                        offset = -(360 / owner.itemCount);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // A full turn is folded back to 0 before stepping.
                if (owner.angle == 360) owner.angle = 0;
                owner.rotateTo(owner.angle + offset, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
