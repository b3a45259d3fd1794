/*
 * Grid popup for ClassGroupList entries; each row uses the popup_item_good_type layout and shows
 * the entry's name.
 */
package com.daltetix.chadaoforandroid.popup;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.ClassGroupList;

public class GridPopupWindow extends GridBasePopupWindow<ClassGroupList> {

    public GridPopupWindow(Context context) {
        super(context);
    }


    @Override
    protected int getItemLayoutResId() {
        // Returns a constant because the base class asks for it during its own constructor.
        return R.layout.popup_item_good_type;
    }

    @Override
    protected void bindConvert(BaseViewHolder helper, ClassGroupList item) {
        helper.setText(R.id.tvPopupClassName, item.name);
    }
}
