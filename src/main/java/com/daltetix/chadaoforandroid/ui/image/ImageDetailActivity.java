/*
 * Shows a swipeable gallery of images whose URLs arrive in the launching Intent, opens on a chosen
 * page, and offers a dot indicator and a download button. initData reads the extras. Only when the
 * URL list is non-empty does it build one PhotoView per URL, give those views to a ViewAdapter on
 * the pager, set up the indicator, and forward pager scrolling to it. That order matters because
 * the adapter needs the views and the indicator needs the count first. Tapping a photo closes the
 * screen. The download button first asks for storage write permission, then has the presenter
 * download the URL of the pager's current page, and onImageSuccess reports the result as a toast.
 */
package com.daltetix.chadaoforandroid.ui.image;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.image.ImageDetailModel;
import com.daltetix.chadaoforandroid.presenter.image.ImageDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.image.IImageDetailView;
import com.daltetix.chadaoforandroid.widget.banner.ViewPagerFixed;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Describe:图片详情
 */
public class ImageDetailActivity extends BaseCreatorDialogActivity<ImageDetailPresenter> implements IImageDetailView {
    @BindView(R.id.viewpagerImageDetail)
    ViewPagerFixed viewpager;
    @BindView(R.id.magicIndicatorImageDetail)
    MagicIndicator magicIndicatorImageDetail;
    @BindView(R.id.ivDownloadImage)
    AppCompatImageView ivDownloadImage;
    /**
     * Read from the "extra" string-list extra; entry i is the URL for page i and for imageViewList
     * entry i.
     */
    private ArrayList<String> imageUrlList;
    /**
     * Holds one PhotoView per URL in the same order; the adapter uses this very list, so it must
     * be filled before initBanner runs.
     */
    private ArrayList<ImageView> imageViewList = new ArrayList<>();
    /**
     * The start page comes from the "position" extra and defaults to 0; it selects both the pager
     * page and the indicator dot.
     */
    private int position;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        parseIntent();
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        ViewAdapter viewAdapter = new ViewAdapter(imageViewList);
        viewpager.setAdapter(viewAdapter);
        // This jump happens after the adapter is set; for example, startAction(context, urls, 2)
        // opens on the third image.
        viewpager.setCurrentItem(position);
    }

    /**
     * 解析数据
     */
    private void parseIntent() {
        Intent intent = getIntent();
        imageUrlList = intent.getStringArrayListExtra("extra");
        position = intent.getIntExtra("position", 0);
        // A null or empty list skips all setup, so the pager is left with no adapter and the
        // indicator is never configured.
        if (imageUrlList != null && imageUrlList.size() != 0) {
            initImageView();
            initBanner();
            initIndicator();
            initScrollListener();
        }
    }

    /**
     * 指示器滚动监听
     */
    private void initScrollListener() {
        // ViewPager滚动监听
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // These callbacks pass pager movement to the indicator so the selected dot follows
                // swiping.
                magicIndicatorImageDetail.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicatorImageDetail.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicatorImageDetail.onPageScrollStateChanged(state);
            }
        });
        ViewPagerHelper.bind(magicIndicatorImageDetail, viewpager);
    }


    /**
     * 指示器
     */
    private void initIndicator() {
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(this);
        // The navigator gets one circle per URL, so three URLs give three dots.
        circleNavigator.setCircleCount(imageUrlList.size());
        circleNavigator.setNormalCircleColor(Color.DKGRAY);
        circleNavigator.setSelectedCircleColor(Color.RED);
        magicIndicatorImageDetail.setNavigator(circleNavigator);
        // The start page is marked here by hand, because the pager selection in initBanner
        // happened before any page listener was added, so the indicator never got that event.
        magicIndicatorImageDetail.onPageSelected(position);
    }

    /**
     * 初始化ImageView
     */
    private void initImageView() {
        for (int i = 0; i < imageUrlList.size(); i++) {
            PhotoView photoView = new PhotoView(getContext());
            // Loading starts for every page up front, not only when a page becomes visible.
            GlideUtil.glideDefaultLoader(getContext(), imageUrlList.get(i), false, photoView);
            // A tap anywhere on a photo closes the activity.
            photoView.setOnPhotoTapListener((view, x, y) -> finish());
            imageViewList.add(photoView);
        }
    }

    @Override
    protected void innerClickListener() {
        ivDownloadImage.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.ivDownloadImage:
                // The URL is read from the pager's current item when the callback runs, so it is
                // the image on screen at that moment that gets downloaded.
                requestPermission(() -> presenter.downloadImage(getNetTag("image"), imageUrlList.get(viewpager.getCurrentItem())), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    protected void onPermissionSuc() {
        // This runs the same download as the click path and uses the page shown now.
        presenter.downloadImage(getNetTag("image"), imageUrlList.get(viewpager.getCurrentItem()));
    }

    @Override
    protected int getActTitle() {
        return R.string.str_image_detail_title;
    }

    @Override
    public void onImageSuccess(boolean isSuc) {
        // The toasts say that the download succeeded or failed.
        if (isSuc) {
            XToastUtils.success("下载成功");
        } else {
            XToastUtils.error("下载失败");
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_image_detail;
    }

    @Override
    public ImageDetailPresenter initPresenter() {
        // Each presenter gets this activity as its view and a new ImageDetailModel.
        return new ImageDetailPresenter(getContext(), this, new ImageDetailModel());
    }

    public static void startAction(Context context, ArrayList<String> imageUrls) {
        // With no page given, the gallery starts at the first image.
        startAction(context, imageUrls, 0);
    }

    public static void startAction(Context context, ArrayList<String> imageUrls, int position) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        // The keys "extra" and "position" must match the ones parseIntent reads.
        intent.putStringArrayListExtra("extra", imageUrls).putExtra("position", position);
        ActivityCompat.startActivity(context, intent, null);
    }

}
