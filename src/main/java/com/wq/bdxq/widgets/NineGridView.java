/*
 * Shows up to nine image URLs as a photo grid. One URL becomes a single 192dp square with an
 * optional play icon on top, two or four fill a two-column grid, and three or five to nine fill a
 * three-column grid of equal squares. The constructor builds every child once, in a fixed order
 * that the measure and layout loops depend on: nine grid cells at indexes 0 to 8, the large image
 * at 9 and the play icon at 10. setImages stores the URLs, sets visibility and starts loading;
 * onMeasure sizes children from the URL count and given width, and onLayout places them using the
 * padding and pictureSpace gaps.
 */
package com.wq.bdxq.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wq.bdxq.DemoApplication;
import com.wq.bdxq.R;
import com.wq.bdxq.utils.ViewHelper;
import com.wq.bdxq.widgets.roundView.RoundImageView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class NineGridView extends FrameLayout {

    /**
     * Holds the current URLs, at most nine after setImages. The count is what every measure,
     * layout and height branch switches on. The same list object is handed to the click listener,
     * so the listener sees later setImages calls.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * The nine grid cells in creation order, which matches child indexes 0 to 8; setImages indexes
     * it by URL position.
     */
    public List<ImageView> imageViews = new ArrayList<>();
    public RoundImageView bigImageView;
    public ImageView videoIcon;
    public RoundImageView lastImage;
    /**
     * Width inside the left and right padding. It is set only by measureChildren, so it stays 0
     * until the first measure with at least one URL; getRealHeight reads it.
     */
    public int contentWidth;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Gap in pixels between cells and rows, read from the pictureSpace attribute with a default of
     * 0.
     */
    public int pictureSpace;
    /**
     * Read from attributes with a default of 500 px, but both are overwritten with 192dp whenever
     * a single image is measured, so the attribute values only shape the large image's initial
     * layout params.
     */
    public int bigPictureHeight, bigPictureWidth;
    /**
     * Snapshot of the padding taken at construction; measure and layout read these copies, so
     * padding changed later is not picked up.
     */
    public int topPadding,leftPadding,rightPadding,bottomPadding;
    public NineGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridView, defStyleAttr, androidx.navigation.ui.R.style.CardView);
        pictureSpace = typedArray.getDimensionPixelOffset(R.styleable.NineGridView_pictureSpace, 0);
        bigPictureHeight = typedArray.getDimensionPixelOffset(R.styleable.NineGridView_bigPictureMaxHeight, 500);
        bigPictureWidth = typedArray.getDimensionPixelOffset(R.styleable.NineGridView_bigPictureMaxWidth, 500);
        typedArray.recycle();
        topPadding = getPaddingTop();
        leftPadding = getPaddingLeft();
        rightPadding = getPaddingRight();
        bottomPadding = getPaddingBottom();
        // Nine cells are created whatever the URL count, so no more than nine can ever be shown;
        // setImages trims the list to match.
        for(int i = 0; i < 9; i ++){
            // The loop index is copied into a final local so each listener reports its own cell
            // index.
            final int position = i;
            RoundImageView imageView = new RoundImageView(context);
            imageView.setRadius(ViewHelper.Companion.dpToPx(DemoApplication.instance, 5));//设置圆角效果
            // The 226 by 226 size is only a placeholder; measureChildren gives each cell an
            // EXACTLY spec computed from the available width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(226, 226);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is optional; with none set, taps are ignored. The listener gets
                    // the cell view, its index and the URL list.
                    if(getCallback(NineGridView.this) != null){
                        getCallback(NineGridView.this).onImageClick(imageView, position, getImageUrls(NineGridView.this));
                    }
                }
            });
            this.addView(imageView);
            imageViews.add(imageView);
        }
        // The large image becomes child index 9 and is shown only when exactly one URL is set.
        bigImageView = new RoundImageView(context);
        float radius = ViewHelper.Companion.dpToPx(context, 6);
        bigImageView.setRadius(radius);//设置圆角效果
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bigPictureWidth, bigPictureHeight);
        bigImageView.setLayoutParams(params);
        bigImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Tapping the single image reports position 0 together with the large image view.
        bigImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getCallback(NineGridView.this) != null){
                    getCallback(NineGridView.this).onImageClick(getBigImageView(NineGridView.this), 0, getImageUrls(NineGridView.this));
                }
            }
        });
        this.addView(bigImageView);

        // Worked example: if the screen is 1080 px wide and 32dp and 42dp come out as 96 and 126
        // px, screenW is 984 and iconPadding 492. 492/0.75 gives 656, halved to 328, minus 63
        // gives a leftMargin of 265, and the topMargin is topPadding plus 246 minus 63. In the
        // single-image case layoutChildren later sets the icon's position explicitly.
        int screenW = context.getResources().getDisplayMetrics().widthPixels - ViewHelper.Companion.dpToPx(context, 32);
        int iconSize = ViewHelper.Companion.dpToPx(context, 42);
        int iconPadding = screenW/2;
        videoIcon = new ImageView(context);
        videoIcon.setImageResource(R.mipmap.moments_video);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(iconSize, iconSize);
        params2.leftMargin = (int)(iconPadding/0.75f)/2-iconSize/2;
        params2.topMargin = topPadding+(iconPadding/2-iconSize/2);
        videoIcon.setLayoutParams(params2);
        // The play icon forwards to the same callback as the large image and passes the large
        // image view, not the icon, with position 0.
        videoIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getCallback(NineGridView.this) != null){
                    getCallback(NineGridView.this).onImageClick(getBigImageView(NineGridView.this), 0, getImageUrls(NineGridView.this));
                }
            }
        });
        this.addView(videoIcon);
    }

    public static OnImageClickListener getCallback(NineGridView view) {
        return view.callback;
    }

    /**
     * Returns the field itself, not a copy, typed as a raw List.
     */
    public static List getImageUrls(NineGridView view) {
        return view.imageUrls;
    }

    public static RoundImageView getBigImageView(NineGridView view) {
        return view.bigImageView;
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setCallback(OnImageClickListener callback) {
        this.callback = callback;
    }

    public OnImageClickListener callback;

    /**
     * Height is rows of cell height plus the gaps between rows, plus top and bottom padding. With
     * contentWidth 1000 and pictureSpace 10: two images give 495, three give 326, four give 1000,
     * five or six give 662, and seven to nine give 998, each plus padding. A count of zero, or any
     * count above nine, leaves only the padding.
     */
    private int getRealHeight(){
        int height = 0;
        switch (imageUrls.size()){
            case 0:
                height = 0;
                break;
            case 1:
                // Fixed at 192dp, the same size measureChildren forces on the large image.
                height = ViewHelper.Companion.dpToPx(getContext(), (192));
                break;
            case 2:
                height = (contentWidth - pictureSpace)/2;
                break;
            case 3:
                height = (contentWidth - 2*pictureSpace)/3;
                break;
            case 4:
                height = ((contentWidth - pictureSpace)/2)*2 + pictureSpace;
                break;
            case 5:
            case 6:
                height = ((contentWidth - pictureSpace*2)/3)*2+pictureSpace;
                break;
            case 7:
            case 8:
            case 9:
                height = ((contentWidth - pictureSpace*2)/3)*3+pictureSpace*2;
                break;
            default:
                break;
        }
        return height + topPadding + bottomPadding;/**再加上内间距**/
    }

    public int cellSize, extraSpace;
    /**
     * Must run with the width from onMeasure, because every child spec is derived from it. For
     * example, a widthSize of 1040 with 20 px left and right padding gives a contentWidth of 1000.
     * With pictureSpace 10, cellSize is 980/3 = 326 and extraSpace is 2. Each child reached by a
     * loop but not in use is measured at 0.
     */
    public final void measureChildren(int widthSize) {
        contentWidth = widthSize - leftPadding-rightPadding;
        cellSize = (contentWidth - 2 * pictureSpace) / 3;
        extraSpace = (contentWidth - 2 * pictureSpace) % 3;//无法整除的额外间隙
        // A count of 0, or any count above 9, takes the default branch and measures nothing.
        switch (imageUrls.size()) {
            case 1:
                {
                    int bigSize = ViewHelper.Companion.dpToPx(getContext(), (192));
                    // Overwrites the attribute sizes so layoutChildren places the large image, and
                    // centres the icon, within a 192dp square.
                    bigPictureHeight = bigPictureWidth = bigSize;
                    bigImageView.measure(
                            MeasureSpec.makeMeasureSpec(bigSize,MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(bigSize,MeasureSpec.EXACTLY));

                    int iconSize = ViewHelper.Companion.dpToPx(getContext(), (42));
                    videoIcon.measure(
                            MeasureSpec.makeMeasureSpec(iconSize,MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(iconSize,MeasureSpec.EXACTLY));
                }
                break;
            case 2:
                // Two images use half-width cells. With contentWidth 1001 and pictureSpace 10,
                // size is 495 and extraSpace 1, which layoutChildren adds to the column step so
                // the right cell ends flush with the right padding.
                int size = (contentWidth - pictureSpace)/2;
                extraSpace = (contentWidth-pictureSpace)%2;
                // This loop runs over every child, so the large image and the play icon are
                // measured at 0 here.
                for(int i = 0; i < getChildCount(); i ++){
                    View child = getChildAt(i);
                    int childSize = i < 2? size: 0;
                    child.measure(
                            MeasureSpec.makeMeasureSpec(childSize,MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(childSize,MeasureSpec.EXACTLY));
                }
                break;
            case 3:
                // The loop stops at getChildCount() - 1, which is before the play icon at index
                // 10; the large image at index 9 fails i < 3 and gets 0.
                for(int i = 0; i < getChildCount() - 1; i ++){
                    View child = getChildAt(i);
                    int childSize = i < 3? cellSize: 0;
                    child.measure(
                            MeasureSpec.makeMeasureSpec(childSize,MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(childSize,MeasureSpec.EXACTLY));
                }
                break;
            case 4:
                // Same half-width sizing as for two images; the four cells form a 2 by 2 block.
                int size2 = (contentWidth - pictureSpace)/2;
                extraSpace = (contentWidth-pictureSpace)%2;
                for(int i = 0; i < getChildCount() - 1; i ++){
                    View child = getChildAt(i);
                    int childSize = i < 4? size2: 0;
                    child.measure(
                            MeasureSpec.makeMeasureSpec(childSize,MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(childSize,MeasureSpec.EXACTLY));
                }
                break;
            case 5:
                for(int i = 0; i < getChildCount() - 1; i ++){
                    View child = getChildAt(i);
                    int childSize = i < 5? cellSize: 0;
                    child.measure(
                            MeasureSpec.makeMeasureSpec(childSize,MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(childSize,MeasureSpec.EXACTLY));
                }
                break;
            case 6:
                for(int i = 0; i < getChildCount() - 1; i ++){
                    View child = getChildAt(i);
                    int childSize = i < 6? cellSize: 0;
                    child.measure(
                            MeasureSpec.makeMeasureSpec(childSize,MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(childSize,MeasureSpec.EXACTLY));
                }
                break;
            case 7:
                for(int i = 0; i < getChildCount() - 1; i ++){
                    View child = getChildAt(i);
                    int childSize = i < 7? cellSize: 0;
                    child.measure(
                            MeasureSpec.makeMeasureSpec(childSize,MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(childSize,MeasureSpec.EXACTLY));
                }
                break;
            case 8:
                for(int i = 0; i < getChildCount() - 1; i ++){
                    View child = getChildAt(i);
                    int childSize = i < 8? cellSize: 0;
                    child.measure(
                            MeasureSpec.makeMeasureSpec(childSize,MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(childSize,MeasureSpec.EXACTLY));
                }
                break;
            case 9:
                // Applies cellSize to each child the loop reaches, without the index check used
                // for smaller counts.
                for(int i = 0; i < getChildCount() - 1; i ++){
                    View child = getChildAt(i);
                    child.measure(
                            MeasureSpec.makeMeasureSpec(cellSize,MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(cellSize,MeasureSpec.EXACTLY));
                }
                break;
            default:
                    return;
        }
    }

    public boolean isDirty;
    /**
     * Decides whether the single image shows the play icon; it has an effect only when exactly one
     * URL is set.
     */
    public boolean isVideo;
    /**
     * Layout params must already be set on this view, because the visibility branches write
     * getLayoutParams().width directly. Visibility is updated only when the layout shape may
     * differ, but every URL is reloaded on each call.
     */
    public void setImages(List<String> images, boolean isVideo) {
        boolean hasChanged = false;

        int oldSize = imageUrls.size();
        // newSize is counted before the nine-item trim, so going from 9 to 12 URLs still counts as
        // a change; that only re-applies the same visibility.
        int newSize = images==null ||images.isEmpty()?0:images.size();

        this.imageUrls.clear();
        if(images != null && !images.isEmpty()){
            this.imageUrls.addAll(images);
        }

        // Clearing the subList removes the extras in place, which keeps imageViews.get(i) in range
        // in the loading loop below.
        if (this.imageUrls.size() > 9) {
            this.imageUrls.subList(9, this.imageUrls.size()).clear();
        }

        // If the count stays the same and is above one, the visibility set by the last call
        // already matches, so it is skipped; a single image is always processed again.
        if (oldSize != newSize || (oldSize == 1 && newSize == 1)) {
            hasChanged = true;
        }

        if (hasChanged) {
            if (this.imageUrls.size() == 0) {
                // With no URLs, the view fills the width and every child is hidden; getRealHeight
                // then yields only the padding.
                this.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
                this.bigImageView.setVisibility(GONE);
                videoIcon.setVisibility(GONE);
                for (ImageView img : imageViews) {
                    img.setVisibility(GONE);
                }
            } else if (this.imageUrls.size() == 1) {
                // Single image: the width switches to WRAP_CONTENT and only the large image stays
                // visible; the play icon is decided after this block.
                this.getLayoutParams().width = FrameLayout.LayoutParams.WRAP_CONTENT;
                for (ImageView img : imageViews) {
                    img.setVisibility(GONE);
                }
                this.bigImageView.setVisibility(VISIBLE);
                this.isVideo = isVideo;
                videoIcon.setVisibility(GONE);
            } else {
                // Multiple images: cells 0 to count-1 become visible and the rest are hidden.
                this.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                bigImageView.setVisibility(GONE);
                videoIcon.setVisibility(GONE);
                for (int i = 0; i < imageViews.size(); i++) {
                    if (i < this.imageUrls.size()) {
                        imageViews.get(i).setVisibility(VISIBLE);
                    } else {
                        imageViews.get(i).setVisibility(GONE);
                    }
                }
            }
        }
        // Stored on every call, even when the visibility block was skipped, because the icon check
        // below reads it.
        this.isVideo = isVideo;
        // The icon toggle runs on every call for a single image, so changing only isVideo updates
        // it with no change in count.
        if(this.imageUrls.size() == 1){
            Log.i("justdoit","mBigImageView:"+bigImageView.getWidth()+":"+bigImageView.getHeight());
            if(this.isVideo){
                videoIcon.setVisibility(VISIBLE);
            } else {
                videoIcon.setVisibility(GONE);
            }
            // Loading goes through ViewHelper with a placeholder resource. Views beyond the count
            // are not reloaded here, but they stay hidden.
            ViewHelper.Companion.loadImageWithResize(this.imageUrls.get(0),bigImageView,R.mipmap.ic_input_user_info_holder,false);
        } else {
            for (int i = 0; i < this.imageUrls.size(); i++) {
                ImageView v = imageViews.get(i);
                ViewHelper.Companion.loadImageWithResize(this.imageUrls.get(i),v,R.mipmap.ic_input_user_info_holder,false);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!(imageUrls.size() == 0)) {
            layoutChildren();
        }
    }

    /**
     * Uses the measured sizes from measureChildren, so it relies on a prior measure with the same
     * URL count. Each child reached by a loop but not in use gets zero bounds.
     */
    public final void layoutChildren(){
        int count = imageUrls.size();
        View thisChild;
        switch (count){
            case 1:
                bigImageView.layout(leftPadding, topPadding, leftPadding+bigPictureWidth, topPadding + bigPictureHeight);
                // Centres the icon on the large image. If 192dp is 576 px and 42dp is 126 px, then
                // with leftPadding 0 the icon spans 288-63 = 225 to 351 horizontally; the vertical
                // span is the same, shifted by topPadding.
                videoIcon.layout(
                        leftPadding+bigPictureWidth/2-ViewHelper.Companion.dpToPx(getContext(), 42)/2,
                        topPadding+bigPictureHeight/2-ViewHelper.Companion.dpToPx(getContext(), 42)/2,
                        leftPadding+bigPictureWidth/2+ViewHelper.Companion.dpToPx(getContext(), 42)/2,
                        topPadding+bigPictureHeight/2+ViewHelper.Companion.dpToPx(getContext(), 42)/2);
                break;
            case 2:
                for(int i = 0; i < getChildCount() - 1; i ++){
                    thisChild = getChildAt(i);
                    if (i < 2) {
                        int itemWidth = thisChild.getMeasuredWidth();
                        // The column step is width + pictureSpace + extraSpace. With 495, 10 and
                        // 1, the second cell spans leftPadding+506 to leftPadding+1001.
                        thisChild.layout(leftPadding+i*(itemWidth+pictureSpace+extraSpace),
                                topPadding,
                                leftPadding+i*(itemWidth+pictureSpace+extraSpace)+itemWidth,
                                topPadding+itemWidth);
                    } else {
                        thisChild.layout(0,0,0,0);
                    }
                }
                break;
            case 3:
                for(int i = 0; i < getChildCount() - 1; i ++){
                    thisChild = getChildAt(i);
                    if (i < 3) {
                        int itemWidth = thisChild.getMeasuredWidth();
                        int itemHeight = thisChild.getMeasuredHeight();
                        // Three-column rows do not add extraSpace, so the pixels left over from
                        // dividing by three sit at the right edge. With cellSize 326 and a gap of
                        // 10, cells start at 0, 336 and 672, and the last ends at 998 of 1000.
                        thisChild.layout(leftPadding+i*(itemWidth+pictureSpace),
                                topPadding,
                                leftPadding+i*(itemWidth+pictureSpace)+itemWidth,
                                topPadding+itemHeight);
                    } else {
                        thisChild.layout(0,0,0,0);
                    }
                }
                break;
            case 4:
                for(int i = 0; i < getChildCount() - 1; i ++){
                    View child = getChildAt(i);
                    if(i < 4) {
                        int itemWidth = child.getMeasuredWidth();
                        int itemHeight = child.getMeasuredHeight();
                        if(i < 2) {
                            child.layout(leftPadding + i * (itemWidth + pictureSpace+extraSpace),
                                    topPadding,
                                    leftPadding + i * (itemWidth + pictureSpace + extraSpace) + itemWidth,
                                    topPadding + itemHeight);
                        } else if(i < 4) {
                            // Second row of the 2 by 2 block: idx is the column, and the top moves
                            // down by one cell height plus the gap.
                            int idx = i-2;
                            child.layout(leftPadding + idx * (itemWidth + pictureSpace+extraSpace),
                                    topPadding + itemHeight + pictureSpace,
                                    leftPadding + idx * (itemWidth + pictureSpace + extraSpace) + itemWidth,
                                    topPadding + itemHeight + pictureSpace + itemHeight);
                        }
                    } else {
                        child.layout(0,0,0,0);
                    }
                }
                break;
            case 5:
                for(int i = 0; i < getChildCount() - 1; i ++){
                    View child = getChildAt(i);
                    if(i < 5) {
                        // Five images give three on top and two below, aligned left, leaving the
                        // third slot of the second row empty.
                        if (i < 3){ /** i < 3 **/
                            int itemWidth = child.getMeasuredWidth();
                            int itemHeight = child.getMeasuredHeight();
                            child.layout(leftPadding + i * (itemWidth + pictureSpace),
                                    topPadding,
                                    leftPadding + i * (itemWidth + pictureSpace) + itemWidth,
                                    topPadding + itemHeight);
                        } else { /** 2 < i < 6 **/
                            int idx = i-3;
                            int itemWidth = child.getMeasuredWidth();
                            int itemHeight = child.getMeasuredHeight();
                            child.layout(leftPadding + idx * (itemWidth + pictureSpace),
                                    topPadding + itemHeight + pictureSpace,
                                    leftPadding + idx * (itemWidth + pictureSpace) + itemWidth,
                                    topPadding + itemHeight + pictureSpace + itemHeight);
                        }

                    } else {
                        child.layout(0,0,0,0);
                    }
                }
                break;
            case 6:
                for(int i = 0; i < getChildCount() - 1; i ++){
                    View child = getChildAt(i);
                    if(i < 6) {
                        // Six images fill two full rows of three.
                        if (i < 3){ /** i < 3 **/
                            int itemWidth = child.getMeasuredWidth();
                            int itemHeight = child.getMeasuredHeight();
                            child.layout(leftPadding + i * (itemWidth + pictureSpace),
                                    topPadding,
                                    leftPadding + i * (itemWidth + pictureSpace) + itemWidth,
                                    topPadding + itemHeight);
                        } else { /** 2 < i < 6 **/
                            int idx = i-3;
                            int itemWidth = child.getMeasuredWidth();
                            int itemHeight = child.getMeasuredHeight();
                            child.layout(leftPadding + idx * (itemWidth + pictureSpace),
                                    topPadding + itemHeight + pictureSpace,
                                    leftPadding + idx * (itemWidth + pictureSpace) + itemWidth,
                                    topPadding + itemHeight + pictureSpace + itemHeight);
                        }

                    } else {
                        child.layout(0,0,0,0);
                    }
                }
                break;
            case 7:
                for(int i = 0; i < getChildCount() - 1; i ++){
                    View child = getChildAt(i);
                    if(i < 7) {
                        // Rows start at indexes 0, 3 and 6. For example, index 6 goes to column 0
                        // with top = topPadding + 2*(itemHeight + pictureSpace).
                        if (i < 3){ /** i < 3 **/
                            int itemWidth = child.getMeasuredWidth();
                            int itemHeight = child.getMeasuredHeight();
                            child.layout(leftPadding + i * (itemWidth + pictureSpace),
                                    topPadding,
                                    leftPadding + i * (itemWidth + pictureSpace) + itemWidth,
                                    topPadding + itemHeight);
                        } else if (i < 6){ /** 2 < i < 6 **/
                            int idx = i-3;
                            int itemWidth = child.getMeasuredWidth();
                            int itemHeight = child.getMeasuredHeight();
                            child.layout(leftPadding + idx * (itemWidth + pictureSpace),
                                    topPadding + itemHeight + pictureSpace,
                                    leftPadding + idx * (itemWidth + pictureSpace) + itemWidth,
                                    topPadding + itemHeight + pictureSpace + itemHeight);
                        } else { /** i < 7 **/
                            int idx = i-6;
                            int itemWidth = child.getMeasuredWidth();
                            int itemHeight = child.getMeasuredHeight();
                            child.layout(leftPadding + idx * (itemWidth + pictureSpace),
                                    topPadding + itemHeight + pictureSpace + itemHeight+pictureSpace,
                                    leftPadding + idx * (itemWidth + pictureSpace) + itemWidth,
                                    topPadding + itemHeight + pictureSpace + itemHeight + pictureSpace + itemHeight);
                        }

                    } else {
                        child.layout(0,0,0,0);
                    }
                }
                break;
            case 8:
                for(int i = 0; i < getChildCount() - 1; i ++){
                    View child = getChildAt(i);
                    if(i < 8) {
                        // Eight images put two cells in the third row, aligned left.
                        if (i < 3){ /** i < 3 **/
                            int itemWidth = child.getMeasuredWidth();
                            int itemHeight = child.getMeasuredHeight();
                            child.layout(leftPadding + i * (itemWidth + pictureSpace),
                                    topPadding,
                                    leftPadding + i * (itemWidth + pictureSpace) + itemWidth,
                                    topPadding + itemHeight);
                        } else if (i < 6){ /** 2 < i < 6 **/
                            int idx = i-3;
                            int itemWidth = child.getMeasuredWidth();
                            int itemHeight = child.getMeasuredHeight();
                            child.layout(leftPadding + idx * (itemWidth + pictureSpace),
                                    topPadding + itemHeight + pictureSpace,
                                    leftPadding + idx * (itemWidth + pictureSpace) + itemWidth,
                                    topPadding + itemHeight + pictureSpace + itemHeight);
                        } else { /** i < 9 **/
                            int idx = i-6;
                            int itemWidth = child.getMeasuredWidth();
                            int itemHeight = child.getMeasuredHeight();
                            child.layout(leftPadding + idx * (itemWidth + pictureSpace),
                                    topPadding + itemHeight + pictureSpace + itemHeight+pictureSpace,
                                    leftPadding + idx * (itemWidth + pictureSpace) + itemWidth,
                                    topPadding + itemHeight + pictureSpace + itemHeight + pictureSpace + itemHeight);
                        }

                    } else {
                        child.layout(0,0,0,0);
                    }
                }
                break;
            case 9:
                for(int i = 0; i < getChildCount() - 1; i ++){
                    View child = getChildAt(i);
                    int itemWidth = child.getMeasuredWidth();
                    int itemHeight = child.getMeasuredHeight();
                    // Uses the expanded form column*pictureSpace + leftPadding + column*itemWidth,
                    // which gives the same positions as the other cases; the right edge adds one
                    // more itemWidth.
                    if (i < 3){
                        child.layout(i*pictureSpace+leftPadding+i*itemWidth,
                                topPadding,
                                pictureSpace*i+leftPadding+(i+1)*itemWidth,
                                topPadding + itemHeight);
                    } else if (i < 6) {
                        child.layout(pictureSpace*(i-3)+leftPadding+(i-3)*itemWidth,
                                topPadding + itemHeight + pictureSpace,
                                pictureSpace*(i-3)+leftPadding+(i-2)*itemWidth,
                                topPadding + itemHeight*2 + pictureSpace);
                    } else {
                        child.layout(pictureSpace*(i-6)+leftPadding+(i-6)*itemWidth,
                                itemHeight*2 + topPadding + pictureSpace*2,
                                pictureSpace*(i-6)+leftPadding+(i-5)*itemWidth,
                                topPadding + itemHeight*3 + pictureSpace*2);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored: the measured height is always getRealHeight, and the width
        // is the spec size whatever its mode. An empty list skips measureChildren, so contentWidth
        // keeps its previous value, which is not used in that case.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (imageUrls.size() == 0) {
            setMeasuredDimension(widthSize, getRealHeight());
        }  else if (imageUrls.size() == 1) {
            measureChildren(widthSize);
            setMeasuredDimension(widthSize, getRealHeight());
        } else {
            measureChildren(widthSize);
            setMeasuredDimension(widthSize, getRealHeight());
        }
    }

    /**
     * v is the tapped cell, or the large image when the single image or the play icon is tapped.
     * position indexes into imageUrls, and the list passed is the view's own live list.
     */
    public static interface OnImageClickListener {
        void onImageClick(View v, int position, List<String> imageUrls);
    }
}
