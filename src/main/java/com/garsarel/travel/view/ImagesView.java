/*
 * Lays out a fixed number of square cells in rows of three and fills them in order with local
 * image files. The first cell after the last image gets an add button. Any change to the image
 * list or to the cell limit clears and rebuilds the whole grid through rebuildGrid, which uses the
 * layout params made once in initLayoutParams. Taps on images report the image's index to an
 * OnImageClickListener, and taps on the add button go to an OnAddButtonClickListener. Both
 * listeners are read at tap time, so they may be set after the grid is built.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsarel.travel.R;
import com.garsarel.travel.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 横竖排列的图片显示
 */
public class ImagesView extends LinearLayout implements View.OnClickListener {

    /**
     * Row holder taken from the inflated view_images layout; rebuildGrid empties and refills it on
     * every rebuild.
     */
    private LinearLayout container;
    private Context       context;

    private int columns       = 3;                                  // 　列数
    private int maxImageCount = 3;                                  //  最大图片个数
    private static final int DEFAULT_COUNT = 10;
    /**
     * Cell size in pixels, converted from dp once as the view is created. The layout params copy
     * it in the constructor, so changing it later does not reach them.
     */
    private int       itemWidth  = ScreenUtil.dp2px(82);            // 每个Item的宽度
    private int       itemHeight = ScreenUtil.dp2px(82);            // 每个Item的高度
    private LinearLayout.LayoutParams rowParams;                    // 每行的参数
    private RelativeLayout.LayoutParams leftParams;
    private RelativeLayout.LayoutParams rightParams;
    private RelativeLayout.LayoutParams centerParams;
    private RelativeLayout.LayoutParams itemParams;
    private RelativeLayout.LayoutParams addParams;
    private int addWidth = ScreenUtil.dp2px(42);
    private int addHeight = ScreenUtil.dp2px(38);
    
    /**
     * The view's own copy of the paths to show; setImages replaces its contents, so later changes
     * to the caller's list are not seen.
     */
    private List<String> imageUrls = new ArrayList<String>();
    
    private OnAddButtonClickListener addListener;
    
    private OnImageClickListener imageClickListener;
    
    private int clickedIndex;
    
    public ImagesView(Context context) {
        this(context, null);
    }
    
    public ImagesView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ImagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        mInflater.inflate(R.layout.view_images, this);
        container = (LinearLayout) findViewById(R.id.content);
        // Must run before rebuildGrid, which hands these params to every cell and row.
        initLayoutParams();
        rebuildGrid();
    }
    
    private void initLayoutParams(){
        rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams. WRAP_CONTENT);
        rowParams.gravity = Gravity.CENTER_VERTICAL;
        leftParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rightParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        centerParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        centerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        itemParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        addParams = new RelativeLayout.LayoutParams(addWidth, addHeight);
        addParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }
    
    private void rebuildGrid() {
        container.removeAllViews();
        RelativeLayout row = null;
        // The cell index picks the alignment within its row. With three columns, index 0 starts a
        // row on the left, 1 is centred and 2 sits on the right, then 3 starts the next row.
        for(int i=0; i<maxImageCount; i++) {
            RelativeLayout item = new RelativeLayout(context);
            item.setBackgroundColor(ContextCompat.getColor(context, R.color.base_color_window_background));
            if (i % columns == 0) {
                row = new RelativeLayout(context);
                this.container.addView(row, rowParams);
                row.addView(item, leftParams);
            }else if ((i + 1) % columns == 0) {
                row.addView(item, rightParams);
            }else {
                row.addView(item, centerParams);
            }
            
            // Cells before the image count get images, and the cell whose index equals the count
            // gets the add button and ends the loop. Example: a limit of 3 with 2 paths gives
            // image, image, add; with 3 or more paths only the first three show and no add button
            // appears.
            if (imageUrls.size() != i) {
                ImageView image = new ImageView(context);
                ImageLoader.getInstance().displayImage("file://" + imageUrls.get(i), image);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOnClickListener(this);
                // The tag carries the cell index that onClick reports back.
                image.setTag(i);
                item.addView(image, itemParams);
            }else {
                View addButton = new View(context);
                addButton.setBackgroundResource(R.mipmap.image_add);
                addButton.setOnClickListener(new OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        if(addListener != null){
                            addListener.onAddButtonClick();
                        }
                    }
                });
                item.addView(addButton, addParams);
                break;
            }
        }
    }
    
    /**设置图片，会重新布局**/
    public void setImages(List<String> imageUrls) {
        // A null list is ignored and the current grid stays as it is.
        if (imageUrls != null) {
            this.imageUrls.clear();
            this.imageUrls.addAll(imageUrls);
            rebuildGrid();
        }
    }
    
    /**设置最大图片显示个数**/
    public void setMaxImageCount(int maxCount){
        // A limit of zero or less leaves the grid empty, without even an add button.
        this.maxImageCount = maxCount;
        rebuildGrid();
    }
    
    @Override
    public void onClick(View v) {
        // Only image cells use this listener, and each one got an Integer tag in rebuildGrid, so
        // the cast holds.
        clickedIndex = (Integer) v.getTag();
        if (imageClickListener != null) {
            imageClickListener.onImageClick(clickedIndex);
        }
    }
    
    public void setOnAddButtonClickListener(OnAddButtonClickListener listener){
        this.addListener = listener;
    }
    
    public void setOnImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }
    public interface OnAddButtonClickListener{
        void onAddButtonClick();
    }
    
    public interface OnImageClickListener{
        void onImageClick(int index);
    }
}
