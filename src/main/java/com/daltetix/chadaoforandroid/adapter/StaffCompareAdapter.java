/*
 * Shows staff as rows with a name, an avatar loaded through GlideUtil and a checkbox that mirrors
 * each person's isSel flag.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StaffListBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;

import java.util.List;

/**
 * 员工
 */
public class StaffCompareAdapter extends BaseTeaAdapter<Object> {

    public StaffCompareAdapter(List<Object> data, RecyclerView recyclerView) {
        super(R.layout.item_part_front, data, recyclerView, true);
    }

    @Override
    protected void initLoadModule(boolean isLoadEnd) {
        setLoadModule(isLoadEnd, true, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list is typed Object, so every item must be a StaffListBean or this cast throws.
        StaffListBean person = (StaffListBean) item;
        helper.setText(R.id.itemTvPartFrontName, person.realname);     // 姓名
        GlideUtil.glideDefaultLoader(this.getContext(), person.avatar, false, (ImageView) helper.getView(R.id.itemCivFrontPic));
        AppCompatCheckBox cbItemTxl = helper.getView(R.id.itemCbCheckPartPerson);
        // Setting the checkbox on every bind keeps a recycled row from showing the previous
        // person's state. The adapter only reads isSel and never writes it back.
        cbItemTxl.setChecked(person.isSel);
    }
}
