/*
 * Animation listener that removes the fragment's loading view once a hide animation ends; start
 * and repeat events are ignored.
 */
package cn.com.prinoto.ui.base;

import android.view.animation.Animation;

class FragmentAnimationListener implements Animation.AnimationListener {
    final AbsBaseFragment fragment;
    FragmentAnimationListener(AbsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.removeLoadingView();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
