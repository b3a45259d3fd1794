/*
 * Backs a list or grid of picked product photos, with one cell per LocalMedia plus one trailing
 * slot. While fewer than five photos are held, that slot is an add button with an n/5 counter.
 * Each getView call resets every child's visibility, because rows are recycled. It then picks
 * which stored path GlideUtil should load and rebinds three click handlers that pass the row
 * position to the one IIncreaseGoodPicListener. The host swaps data through notifyData, which
 * replaces the list reference and redraws.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class UploadGoodPicAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Stored by reference from the constructor; getImageList returns this same list, and
     * setImageList swaps it without redrawing.
     */
    private List<LocalMedia> imageList;
    /**
     * Null until setOnIncreasePicClickListener runs, and every click handler checks it, so taps
     * before then do nothing.
     */
    private IIncreaseGoodPicListener listener;

    public UploadGoodPicAdapter(Context context, List<LocalMedia> mImageList) {
        this.imageList = mImageList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Always reports one slot past the photos. With 3 photos the count is 4 and position 3 is
        // the add cell; with 5 photos the sixth slot is still counted but drawn blank.
        return imageList != null ? imageList.size() + 1 : 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public LocalMedia getItem(int position) {
        return imageList == null ? null : imageList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder holder;
        // Inflates and builds a holder only for fresh rows; recycled rows reuse the holder stored
        // as the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_upload_good_pic, parent, false);
            holder = new holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (holder) convertView.getTag();
        }
        String imagePath;
        // Below five photos the trailing slot is the add button; at five or more, each slot is
        // either a photo or blank.
        if (imageList.size() < 5) {
            if (position == imageList.size()) {
                //显示加号item
                holder.ivAdapterAddGoodPic.setBackgroundResource(R.drawable.upload_add_pic);
                // Visibility is set both ways in every branch because a recycled row may last have
                // shown a photo.
                holder.tvAdapterAddGoodNumber.setVisibility(View.VISIBLE);
                holder.ivAdapterAddGoodPic.setVisibility(View.VISIBLE);
                holder.ivAdapterGoodPic.setVisibility(View.GONE);
                holder.ivAdapterGoodDel.setVisibility(View.GONE);
            } else {
                LocalMedia media = imageList.get(position);
                // A photo that is cut but not compressed uses the cut path, any compressed photo
                // uses the compressed path, and anything else uses the original. For example, a
                // photo that is both cut and compressed loads getCompressPath.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    imagePath = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    imagePath = media.getCompressPath();
                } else {
                    // 原图
                    imagePath = media.getPath();
                }

                //显示加载的图片
                GlideUtil.glideDefaultLoader(mContext, imagePath, true, holder.ivAdapterGoodPic);
                holder.ivAdapterGoodPic.setVisibility(View.VISIBLE);
                holder.ivAdapterGoodDel.setVisibility(View.VISIBLE);
                holder.ivAdapterAddGoodPic.setVisibility(View.GONE);
                holder.tvAdapterAddGoodNumber.setVisibility(View.GONE);
            }
        } else {
            //如果选择的图片等于五张 就不显示加号
            if (position == imageList.size()) {
                // With five photos the extra slot hides its photo and delete views, and the lines
                // after this block hide the add views, so it shows nothing.
                holder.ivAdapterGoodPic.setVisibility(View.GONE);
                holder.ivAdapterGoodDel.setVisibility(View.GONE);
            } else {
                LocalMedia media = imageList.get(position);
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    imagePath = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    imagePath = media.getCompressPath();
                } else {
                    // 原图
                    imagePath = media.getPath();
                }

                //显示正常的图片
                holder.ivAdapterGoodPic.setVisibility(View.VISIBLE);
                holder.ivAdapterGoodDel.setVisibility(View.VISIBLE);
                GlideUtil.glideDefaultLoader(mContext, imagePath, true, holder.ivAdapterGoodPic);
            }
            // Applied to every row in this branch, so no add button or counter appears once five
            // photos are held.
            holder.ivAdapterAddGoodPic.setVisibility(View.GONE);
            holder.tvAdapterAddGoodNumber.setVisibility(View.GONE);
        }

        // The counter is the list size over five, so 3 photos gives "3/5". It is only visible on
        // the add slot.
        holder.tvAdapterAddGoodNumber.setText(String.format("%s/5", imageList.size()));

        //1.点击图片查看大图
        holder.ivAdapterGoodPic.setOnClickListener(v -> {
            // The lambda captures this bind's position, and setOnClickListener replaces the old
            // handler, so a recycled row reports its new index.
            if (listener != null)
                listener.lookImageDetailListener(position);
        });

        //2.点击添加图片
        holder.ivAdapterAddGoodPic.setOnClickListener(v -> {
            if (listener == null)
                return;
            listener.increaseGoodPicListener();
        });

        //3.点击删除图片
        holder.ivAdapterGoodDel.setOnClickListener(v -> {
            // Only reports the position; the adapter never removes the entry itself, so the
            // listener must update the list and call notifyData.
            if (listener != null)
                listener.onDelPicListener(position);
        });

        return convertView;
    }

    /**
     * 条目视图持有者
     */
    public static final class holder {
        private ImageView ivAdapterGoodPic;
        private ImageView ivAdapterGoodDel;
        private ImageView ivAdapterAddGoodPic;
        private TextView tvAdapterAddGoodNumber;

        /**
         * Looks up the four child views once, so getView can skip findViewById on recycled rows.
         */
        public holder(View itemView) {
            ivAdapterGoodPic = itemView.findViewById(R.id.ivAdapterGoodPic);
            ivAdapterGoodDel = itemView.findViewById(R.id.ivAdapterGoodDel);
            ivAdapterAddGoodPic = itemView.findViewById(R.id.ivAdapterAddGoodPic);
            tvAdapterAddGoodNumber = itemView.findViewById(R.id.tvAdapterAddGoodNumber);
        }
    }

    public List<LocalMedia> getImageList() {
        return imageList;
    }

    public void setImageList(List<LocalMedia> imageList) {
        // Does not redraw; use notifyData when the visible grid must change.
        this.imageList = imageList;
    }

    /**
     * 刷新数据
     *
     * @param newImageList 图片集合
     */
    public void notifyData(List<LocalMedia> newImageList) {
        setImageList(newImageList);
        // Runs after the swap, so the following getCount and getView calls read the new list.
        notifyDataSetChanged();
    }

    public void setOnIncreasePicClickListener(IIncreaseGoodPicListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host; the adapter only reports taps and leaves all list edits to it.
     */
    public interface IIncreaseGoodPicListener {

        //加号的点击事件
        void increaseGoodPicListener();

        //删除图片的点击事件
        void onDelPicListener(int position);

        //点击查看大图
        void lookImageDetailListener(int position);
    }


}
