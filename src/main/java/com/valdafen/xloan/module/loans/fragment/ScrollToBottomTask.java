/*
 * Runnable that scrolls the fragment's scrollView to its bottom; 130 is View.FOCUS_DOWN.
 */
package com.valdafen.xloan.module.loans.fragment;

class ScrollToBottomTask implements Runnable {
    final LoansFillInfoFragment fragment;

    ScrollToBottomTask(LoansFillInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.scrollView.fullScroll(130);
    }
}
