package com.valdafen.xloan.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdafen.xloan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 上下滚动的公告：两条交替滚入滚出，文字按 $LOAN$ 分成标题和内容
 */
public class VerticalScrollTextLayout extends FrameLayout {

	static Handler handler = new Handler(Looper.getMainLooper());

	Runnable nextScrollRunnable;
	Runnable startScrollRunnable;
	int scrollInterval = 3000;
	volatile boolean ready;
	List<String> texts = new ArrayList<String>();
	Random random = new Random();
	int currentIndex;

	View firstItemView;
	View secondItemView;
	TextView firstTitleView;
	TextView firstContentView;
	TextView secondTitleView;
	TextView secondContentView;

	Animation outAnimation;
	Animation firstInAnimation;
	Animation secondInAnimation;

	public VerticalScrollTextLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_vertical_scroll_text, this);
		firstItemView = findViewById(R.id.scroll_first_item);
		secondItemView = findViewById(R.id.scroll_second_item);
		firstTitleView = (TextView) findViewById(R.id.scroll_first_title);
		firstContentView = (TextView) findViewById(R.id.scroll_first_content);
		secondTitleView = (TextView) findViewById(R.id.scroll_second_title);
		secondContentView = (TextView) findViewById(R.id.scroll_second_content);
		secondItemView.setVisibility(INVISIBLE);

		outAnimation = createAnimation(0f, -1f);
		firstInAnimation = createAnimation(1f, 0f);
		firstInAnimation.setAnimationListener(new AutoScrollRestartListener(this));
		secondInAnimation = createAnimation(1f, 0f);
		secondInAnimation.setAnimationListener(new AutoScrollListener(this));
		// 第一条滚出、第二条滚入；再第二条滚出、第一条滚入
		startScrollRunnable = new ShowNextTextAltRunnable(this);
		nextScrollRunnable = new ShowNextTextRunnable(this);
		setAnimDuration(500);
	}

	private static Animation createAnimation(float fromY, float toY) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		animation.setFillAfter(true);
		return animation;
	}

	public VerticalScrollTextLayout setTextList(List<String> list) {
		texts = new ArrayList<String>(list);
		currentIndex = 0;
		if (!texts.isEmpty()) {
			String[] strings = texts.get(0).split("\\$LOAN\\$");
			firstTitleView.setText(strings[0]);
			firstContentView.setText(strings.length == 2 ? strings[1] : "");
		}
		ready = true;
		return this;
	}

	public VerticalScrollTextLayout setScrollInterval(int interval) {
		this.scrollInterval = interval;
		return this;
	}

	public VerticalScrollTextLayout setAnimDuration(int duration) {
		outAnimation.setDuration(duration);
		firstInAnimation.setDuration(duration);
		secondInAnimation.setDuration(duration);
		return this;
	}

	public void startScroll() {
		if (texts.size() >= 2) {
			secondItemView.setVisibility(VISIBLE);
			secondItemView.startAnimation(outAnimation);
			new Thread(new AutoScrollStarter(this)).start();
		}
	}
}
