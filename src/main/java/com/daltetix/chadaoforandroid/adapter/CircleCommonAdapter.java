/*
 * Binds circle posts into rows showing the author, text, time and counters for praise, share and
 * comment. It also shows either an image grid or nothing for media. Tapping a grid image opens the
 * image detail screen at that index. Load more is configurable, with auto-loading on and end-click
 * off.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.CircleListBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.ui.image.ImageDetailActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.widget.layout.MultiImageView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

import java.util.ArrayList;
import java.util.List;

public class CircleCommonAdapter extends BaseTeaAdapter <Object >{
    /**
     * Items are typed Object but convert requires each one to be a CircleListBean.
     */
    public CircleCommonAdapter(List<Object> data, RecyclerView recyclerView, boolean enableLoadMore) {
        super(R.layout.item_circle_common, data, recyclerView, enableLoadMore);
    }

    @Override
    protected void initLoadModule(boolean enableLoadMore) {
        // Order is enable, auto-load, end-click: auto-loading on, clicking the end view off.
        setLoadModule(enableLoadMore,true,false);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {

        // A non-CircleListBean item throws ClassCastException here.
        CircleListBean listBean = (CircleListBean) item;//自定义Bean
        ImageCenterTextView praiseView = baseViewHolder.getView(R.id.tvAdapterPraise);
        baseViewHolder.setText(R.id.tvAdapterPraise,listBean.theme_likecount);//赞
        baseViewHolder.setText(R.id.tpAdapterShare,listBean.theme_sharecount);//分享
        baseViewHolder.setText(R.id.tpAdapterMsg,listBean.theme_commentcount);//评论
        // Praise shows as selected unless theme_like is "0": "0" gives unselected, "1" gives
        // selected.
        praiseView.setSelected(!Utils.equals("0",listBean.theme_like));
        // The person_pic drawable stands in until the avatar loads.
        GlideUtil.glidePlaceHolder(getContext(),listBean.avatar,R.drawable.person_pic,false,DiskCacheStrategy.AUTOMATIC,baseViewHolder.getView(R.id.civAdapterCirclePersonPic));
        baseViewHolder.setText(R.id.tvAdapterCircleContent,listBean.theme_content);
        baseViewHolder.setText(R.id.tvAdapterCirclePersonName,listBean.member_name);
        baseViewHolder.setText(R.id.tvAdapterCircleTime,listBean.theme_addtime);
        MultiImageView multiObsView = baseViewHolder.getView(R.id.multiAdapterImage);
        // A post with a non-empty flash_url hides the image grid. Otherwise goods_imagess feeds
        // both the grid and the detail screen's list, so the tapped position indexes the same
        // list.
        if (!Utils.isEmpty(listBean.flash_url)) {
            multiObsView.setVisibility(View.GONE);
        } else {
            multiObsView.setVisibility(View.VISIBLE);
            initRecycler(multiObsView, listBean.goods_imagess,listBean.goods_imagess, listBean.goods_images_width, listBean.goods_images_height);
        }
    }

    /**
     * Runs on every bind, so a recycled grid gets the current post's images and a click listener
     * pointing at them.
     */
    private void initRecycler(MultiImageView recyclerView, List<String> url, ArrayList<String> imagesList,  int w, int h) {
        recyclerView.setList(url,w,h);
        recyclerView.setOnItemClickListener(((view, position) -> {
            //打开图片详情并定位到点击的位置
            ImageDetailActivity.startAction(getContext(),imagesList,position);
        }));
    }
}
