/*
 * Counterpart of the alternate runnable: it slides the second item view out, fills the first item
 * view with a randomly chosen different text, and slides it in.
 */
package com.valdafen.xloan.widget;

/**
 * 随机切换到下一条文字，显示在第一组视图上
 */
class ShowNextTextRunnable implements Runnable {
    final VerticalScrollTextLayout layout;

    ShowNextTextRunnable(VerticalScrollTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        // With fewer than two texts nothing happens, because no different index exists.
        if (layout.texts.size() >= 2) {
            layout.secondItemView.startAnimation(layout.outAnimation);
            int next = 0;
            while ((next = layout.random.nextInt(layout.texts.size())) == layout.currentIndex) {
            }
            layout.currentIndex = next;
            String string = layout.texts.get(layout.currentIndex);
            // For example, "A$LOAN$B" yields title A and content B, while three or more pieces
            // update nothing.
            String[] strings = string.split("\\$LOAN\\$");
            if (strings.length == 2) {
                layout.firstTitleView.setText(strings[0]);
                layout.firstContentView.setText(strings[1]);
            }
            if (strings.length == 1) {
                layout.firstTitleView.setText(strings[0]);
            }
            layout.firstItemView.startAnimation(layout.firstInAnimation);
        }
    }
}
