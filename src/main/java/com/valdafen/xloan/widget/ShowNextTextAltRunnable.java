/*
 * One half of an alternating text swap. It slides the first item view out, picks a random text
 * index different from the current one, splits that text on the $LOAN$ marker into title and
 * content, and animates the second item view in.
 */
package com.valdafen.xloan.widget;

/**
 * 随机切换到下一条文字，显示在第二组视图上
 */
class ShowNextTextAltRunnable implements Runnable {
    final VerticalScrollTextLayout layout;

    ShowNextTextAltRunnable(VerticalScrollTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.firstItemView.startAnimation(layout.outAnimation);
        int next = 0;
        // Assumes the list holds at least two texts.
        while ((next = layout.random.nextInt(layout.texts.size())) == layout.currentIndex) {
        }
        layout.currentIndex = next;
        String string = layout.texts.get(layout.currentIndex);
        String[] strings = string.split("\\$LOAN\\$");
        if (strings.length == 2) {
            layout.secondTitleView.setText(strings[0]);
            layout.secondContentView.setText(strings[1]);
        }
        // With no marker, only the title changes and the previous content stays.
        if (strings.length == 1) {
            layout.secondTitleView.setText(strings[0]);
        }
        layout.secondItemView.startAnimation(layout.secondInAnimation);
    }
}
