/*
 * Compound header view that inflates listview_story_header into itself and shows a
 * ScenicSpotDetail's name and description. Taps on the more, assess, share and praise children go
 * to a single OnHeaderClickListener. The three-argument constructor runs initViews before
 * setListeners, because the listeners attach to the child views that initViews looks up. Taps that
 * arrive while no listener is set are dropped.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarel.travel.R;
import com.garsarel.travel.bean.ScenicSpotDetail;

public class StoryHeaderView extends LinearLayout implements View.OnClickListener {

	private View rootView;
	private TextView nameView;
	private TextView descView;
	private TextView moreView;
	private View descLayout;

	private View assessView;
	private View shareView;
	private View praiseView;
	private OnHeaderClickListener headerClickListener;
	private Context context;

	public StoryHeaderView(Context context) {
		this(context, null);
	}

	public StoryHeaderView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public StoryHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
		setListeners();
	}

	private void initViews() {
		// With this view as root, the layout is attached as its children and inflate returns this
		// view, so the lookups below search the header itself.
		rootView = View.inflate(getContext(), R.layout.listview_story_header,
				this);
		nameView = (TextView) rootView.findViewById(R.id.name);
		descView = (TextView) rootView.findViewById(R.id.desc);
		moreView = (TextView) rootView.findViewById(R.id.more);
		assessView = rootView.findViewById(R.id.assess);
		shareView = rootView.findViewById(R.id.share);
		praiseView = rootView.findViewById(R.id.praise);
		descLayout = rootView.findViewById(R.id.desc_linearlayout);

	}

	private void setListeners() {
		moreView.setOnClickListener(this);
		assessView.setOnClickListener(this);
		shareView.setOnClickListener(this);
		praiseView.setOnClickListener(this);
	}

	public void setData(ScenicSpotDetail data) {
		// data must be non-null; its fields are copied into the texts on each call.
		nameView.setText(data.name);
		descView.setText(data.description);
	}

	@Override
	public void onClick(View v) {
		if (headerClickListener != null) {
			// Each of the four registered ids maps to exactly one callback.
			switch (v.getId()) {
			case R.id.assess:
				headerClickListener.onAssessClick();
				break;
			case R.id.share:
				headerClickListener.onShareClick();
				break;
			case R.id.praise:
				headerClickListener.onPraiseClick();
				break;
			case R.id.more:
				headerClickListener.onMoreClick();
				break;
			}
		}
	}

	public void setOnHeaderClickListener(OnHeaderClickListener listener) {
		this.headerClickListener = listener;
	}

	public interface OnHeaderClickListener {
		void onMoreClick();

		void onAssessClick();

		void onShareClick();

		void onPraiseClick();

		void onHeaderClick();
	}
}
