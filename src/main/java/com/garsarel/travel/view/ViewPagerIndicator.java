/*
 * Lays out a row of text tabs with a small filled bar under the current one, and keeps both in
 * step with a ViewPager. Tabs come from XML, resized in onFinishInflate, or from setTabItemTitles.
 * setViewPager takes over the pager's page-change listener, recolours tabs on selection and
 * forwards each event to an optional PageChangeListener. Scroll events go to onPageOffset, which
 * moves the bar and scrolls the row; onSizeChanged sizes the bar and dispatchDraw paints it.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarel.travel.R;
import com.garsarel.travel.utils.ScreenUtil;

import java.util.List;

/**
 * @description 与ViewPage联动的Indicator事件
 */
public class ViewPagerIndicator extends LinearLayout {
	/**
	 * 接口申明
	 */
	public interface PageChangeListener {
		void onPageSelected(int position);

		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageScrollStateChanged(int state);
	}
	private PageChangeListener pageChangeListener;

	private Path indicatorPath;	//	矩形指示器
	private Paint indicatorPaint;	//	画笔
	private int indicatorWidth;	//	长度
	private int indicatorHeight;	//	高度
	private int indicatorOffset;	//	偏移量
	private float indicatorTranslationX;	//	移到位置 根据ViewPager的滑动调整的位移
	private List<String> tabTitles;
	private static final float TAB_WIDTH_RATIO = .7f;	//	70%占比
	private static final int DEFAULT_VISIBLE_COUNT = 4;
	/**
	 * Runs after the LinearLayout constructor, so getContext() is already set; a 1080 px screen
	 * gives 1080 / 3 = 360, times 0.7 = 252.
	 */
	private final int baseTabWidth = (int) (getScreenWidth() / 3 * TAB_WIDTH_RATIO);		//	基础宽度	
	private int visibleTabCount = DEFAULT_VISIBLE_COUNT;	//	格子数量
	public ViewPager viewPager;
	
	public ViewPagerIndicator(Context context) {
		this(context, null);
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Indicator);
		visibleTabCount = a.getInt(R.styleable.Indicator_visible_tab_count, DEFAULT_VISIBLE_COUNT);
		if (visibleTabCount < 0) {
			visibleTabCount = DEFAULT_VISIBLE_COUNT;
		}
		a.recycle();

		indicatorPaint = new Paint(); //初始化画笔
		indicatorPaint.setAntiAlias(true);
		indicatorPaint.setColor(Color.parseColor("#ff000000"));	//	黑色
		indicatorPaint.setStyle(Paint.Style.FILL);
		indicatorPaint.setPathEffect(new CornerPathEffect(3));	//绘制的图形效果
	}


	/**
	 * 初始化矩形指示器
	 */
	private void buildIndicatorPath() {
		indicatorPath = new Path();
		indicatorHeight = ScreenUtil.dp2px(3);

		//	绘制矩形
		//	以线划分
		indicatorPath.moveTo(0, 0);
		indicatorPath.lineTo(indicatorWidth, 0);
		// The rectangle spans y from 0 up to -indicatorHeight, so it sits above the point
		// dispatchDraw translates to.
		indicatorPath.lineTo(indicatorWidth, -indicatorHeight);
		indicatorPath.lineTo(0, -indicatorHeight);
		indicatorPath.lineTo(0, 0);
		indicatorPath.close();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Moves the origin to the current bar position and to one pixel past the bottom edge, so
		// the bar rests on the view's bottom; the save/restore pair keeps this shift away from the
		// children drawn afterwards.
		canvas.save();
		//	绘制动画效果
		canvas.translate(
				indicatorOffset + indicatorTranslationX,
				getHeight() + 1);
		canvas.drawPath(indicatorPath, indicatorPaint);
		canvas.restore();
		super.dispatchDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
		// With w = 1080 and 4 visible tabs: 1080 / 4 = 270, times 0.7 = 189, which is below the
		// 252 cap; the offset is 135 - 94 = 41, centring the bar in the first tab.
		indicatorWidth = (int) (w / visibleTabCount * TAB_WIDTH_RATIO);
		indicatorWidth = Math.min(baseTabWidth, indicatorWidth);
		buildIndicatorPath();
		indicatorOffset = getWidth() / visibleTabCount / 2 - indicatorWidth / 2;
	}
	/**
	 * Affects only later work, such as tabs created afterwards, the next onSizeChanged and scroll
	 * offsets.
	 */
	public void setVisibleTabCount(int count) {
		visibleTabCount = count;
	}
	public void setTabItemTitles(List<String> titles) {
		// A null or empty list is ignored and the current tabs stay.
		if (titles!=null&&titles.size()>0) {
			this.removeAllViews();
			this.tabTitles = titles;
			for(String title : tabTitles){
				this.addView(createTab(title));
			}
			// Click handlers call viewPager, so setViewPager must run before a tab is tapped.
			bindTabClicks();
		}
	}

	public void setOnPageChangeListener(PageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}
	
	/**
	 * 绑定ViewPager
	 * 
	 * @param viewPager
	 * @param pos
	 */
	public void setViewPager(ViewPager viewPager, int pos) {
		this.viewPager = viewPager;
		// Replaces any listener the pager already had; this inner listener is the only path by
		// which page events reach pageChangeListener.
		this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int position) {
				resetTabColors();
				highlightTab(position);

				if (pageChangeListener != null) {
					pageChangeListener.onPageSelected(position);
				}
			}

			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				onPageOffset(position, positionOffset);
				if (pageChangeListener != null) {
					pageChangeListener.onPageScrolled(position, positionOffset,
							positionOffsetPixels);
				}
			}

			public void onPageScrollStateChanged(int state) {
				if (pageChangeListener != null) {
					pageChangeListener.onPageScrollStateChanged(state);
				}
			}
		});
		viewPager.setCurrentItem(pos);

		highlightTab(pos);
	}

	protected void highlightTab(int pos) {
		// getChildAt returns null for an index with no tab, which fails the instanceof test, so
		// such positions change nothing.
		final View tabView = getChildAt(pos);
		if (tabView instanceof TextView) {
			((TextView)tabView).setTextColor(RED_COLOR);
		}
	}
	
	private final static int BLACK_COLOR = 0xFF000000;
	private final static int RED_COLOR = 0xFFFF0000;
	
	private void resetTabColors() {
		for (int i = 0; i < getChildCount(); i++) {
			final View view = getChildAt(i);
			if (view instanceof TextView) {
				((TextView)view).setTextColor(BLACK_COLOR);
			}
		}
	}
	/**
	 * 绑定Clicks
	 */
	public void bindTabClicks() {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final int index = i;
			final View view = getChildAt(i);
			view.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					viewPager.setCurrentItem(index);
				}
			});
		}
	}

	private TextView createTab(String text) {
		TextView tab = new TextView(getContext());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.width = getScreenWidth() / visibleTabCount;
		tab.setGravity(Gravity.CENTER);	//	居中
		tab.setTextColor(BLACK_COLOR);
		tab.setText(text);
		tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		tab.setLayoutParams(lp);
		return tab;
	}

	/**
	 * 指示器跟随手指滚动
	 *
	 * @param position
	 * @param offset
	 */
	public void onPageOffset(int position, float offset) {
		// Bar position is whole tabs plus the swipe fraction: width 1080, 4 tabs, position 1,
		// offset 0.5 gives 270 * 1.5 = 405. Tabs are sized from the screen width, so the bar lines
		// up with them when the view is as wide as the screen.
		indicatorTranslationX = getWidth() / visibleTabCount * (position + offset);
		int tabWidth = getScreenWidth() / visibleTabCount;

		/*当移动到倒数最后一个Tab, 并且 向左滑动时
		 * 容器开始滚动 
		 */
		if (offset > 0 && position >= (visibleTabCount - 2)
				&& getChildCount() > visibleTabCount) {
			// The row scrolls only during a swipe, from the second-to-last visible slot on, and
			// only with more tabs than fit: 4 visible, 6 tabs, position 2, offset 0.5 gives 135.
			// With one visible tab, visibleTabCount - 2 is -1, so this branch uses position *
			// tabWidth.
			if (visibleTabCount != 1) {
				scrollTo(
						(int) (tabWidth * offset) + (position - (visibleTabCount - 2)) * tabWidth, 0);
			} else {
				scrollTo(
						(int) (tabWidth * offset) + (position * tabWidth), 	//	容器
						0
						);
			}
		}
		invalidate();
	}
	@Override
	protected void onFinishInflate() {
		Log.d("TAG", "onFinishInflate");
		super.onFinishInflate();
		final int cCount = getChildCount();
		if (cCount == 0) {
			return;
		}
		for (int i = 0; i < cCount; i++) {
			final View view = getChildAt(i);
			LayoutParams lp = (LayoutParams) view.getLayoutParams();
			// Weight 0 with a fixed width keeps the LinearLayout from squeezing XML tabs into its
			// own width; each gets screen width / visibleTabCount.
			lp.weight = 0;
			lp.width = getScreenWidth() / visibleTabCount;
			view.setLayoutParams(lp);
		}
		bindTabClicks();
	}
	/**
	 * 获取屏幕宽度
	 */
	public int getScreenWidth() {
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);	//	获取当前窗口的metrics
		return outMetrics.widthPixels;
	}

}
