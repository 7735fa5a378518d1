// Stand-in for ZoomPreviewPicture (not served here): full-screen pager of preview fragments with a page indicator.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.VideoClickListener;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {
    public static final String KEY_IMAGE_PATHS = "imagePaths";
    public static final String KEY_POSITION = "position";
    public static final String KEY_SINGLE_FLING = "isSingleFling";
    public static final String KEY_TYPE = "type";
    public static final String KEY_CLASS = "className";
    public static VideoClickListener videoClickListener;
    private List<IThumbViewInfo> imgUrls = new ArrayList<>();
    private ViewPager viewPager;
    private TextView indicator;
    private GPreviewBuilder.IndicatorType type;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> list = getIntent().getParcelableArrayListExtra(KEY_IMAGE_PATHS);
        if (list != null) imgUrls = list;
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        final boolean singleFling = getIntent().getBooleanExtra(KEY_SINGLE_FLING, false);
        type = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(KEY_TYPE);
        Class<? extends BasePhotoFragment> cls = (Class<? extends BasePhotoFragment>) getIntent().getSerializableExtra(KEY_CLASS);
        final Class<? extends BasePhotoFragment> fragmentClass = cls == null ? BasePhotoFragment.class : cls;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(-1, -1));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        int top = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.topMargin = top;
        root.addView(indicator, lp);
        setContentView(root);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                return BasePhotoFragment.getInstance(fragmentClass, imgUrls.get(i), singleFling);
            }

            @Override
            public int getCount() {
                return imgUrls.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                updateIndicator(i);
            }
        });
        position = Math.max(0, Math.min(position, imgUrls.size() - 1));
        viewPager.setCurrentItem(position, false);
        updateIndicator(position);
    }

    private void updateIndicator(int position) {
        int n = imgUrls.size();
        indicator.setVisibility(n > 1 ? View.VISIBLE : View.GONE);
        if (type == GPreviewBuilder.IndicatorType.Number) {
            indicator.setText((position + 1) + "/" + n);
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < n; i++) dots.append(i == position ? '●' : '○');
            indicator.setText(dots);
        }
    }

    /**
     * Finishes at once with a plain fade in this stub. The library's version first animates the
     * current image back into its thumbnail's bounds. This stub never reads those bounds from
     * IThumbViewInfo.
     */
    public void transformOut() {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        transformOut();
    }

    @Override
    protected void onDestroy() {
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        if (loader != null) loader.clearMemory(this);
        if (isFinishing()) videoClickListener = null;
        super.onDestroy();
    }
}
