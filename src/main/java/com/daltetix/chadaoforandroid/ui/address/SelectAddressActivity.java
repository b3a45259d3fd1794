/*
 * Walks the server's area tree one level at a time in a single list. initData asks for the
 * children of "0", and each reply replaces the list through citySuccess. Tapping a row records it
 * in city by its depth and asks for that row's children, until a row deeper than 2 ends the screen
 * with the result. The same CityPresenter call serves every level; only the parent id changes.
 */
package com.daltetix.chadaoforandroid.ui.address;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.City;
import com.daltetix.chadaoforandroid.model.address.CityModel;
import com.daltetix.chadaoforandroid.presenter.address.CityPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.view.address.ICityView;

import java.util.List;

import butterknife.BindView;

/**
 * Picks a province, then a city, then a district from the server's area lists, and returns the
 * choice as a City (extra "city") with result code 2 to the screen that started it with request 1.
 */
public class SelectAddressActivity extends BaseAdapterActivity<SelectAddressActivity.AreaBean, CityPresenter, SelectAddressActivity.AreaAdapter> implements ICityView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One City is filled across the taps and is the object put in the result; it lives as long as
     * the activity.
     */
    private final City city = new City();

    /** One row of datas.area_list. */
    public static class AreaBean {
        public String area_id;
        public String area_name;
        public String area_deep;
    }

    /**
     * Opens this screen from activity with request code 1; context only builds the Intent.
     */
    public static void startAction(Context context, AppCompatActivity activity) {
        ActivityCompat.startActivityForResult(activity, new Intent(context, SelectAddressActivity.class), 1, null);
    }

    @Override
    protected AreaAdapter initAdapter(List<AreaBean> data) {
        AreaAdapter adapter = new AreaAdapter(data, recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> choose((AreaBean) a.getItem(position)));
        return adapter;
    }

    private void choose(AreaBean area) {
        // Example: a deep "1" row sets the province and loads its cities, and a deep "2" row sets
        // the city and loads its districts. Any other depth, such as "3", sets the district, also
        // uses its id as regionId, and returns.
        switch (area.area_deep) {
            case "1":
                city.provinceCode = area.area_id;
                city.province = area.area_name;
                break;
            case "2":
                city.cityCode = area.area_id;
                city.city = area.area_name;
                break;
            default:
                city.districtCode = area.area_id;
                city.district = area.area_name;
                city.regionId = area.area_id;
                setResult(2, new Intent().putExtra("city", city));
                finish();
                return;
        }
        // Reached only for depths 1 and 2, because the district case has already returned, so no
        // request follows finish.
        presenter.sendNetCity(getNetTag(), area.area_id);
    }

    @Override
    public void citySuccess(String data) {
        // The list must sit at datas.area_list, and each element's keys must match AreaBean's
        // field names.
        List<AreaBean> areas = JSON.parseObject(data).getJSONObject("datas").getJSONArray("area_list").toJavaList(AreaBean.class);
        parseAdapter(areas, recyclerView);
    }

    @Override
    public CityPresenter initPresenter() {
        return new CityPresenter(getContext(), this, new CityModel());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // "0" is passed as the parent id to get the first, top-level list.
        presenter.sendNetCity(getNetTag(), "0");
    }

    @Override
    protected void innerClickListener() {
    }

    @Override
    protected void initClick(View v) {
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_select_address;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_select_address;
    }

    public static final class AreaAdapter extends BaseTeaAdapter<AreaBean> {

        public AreaAdapter(List<AreaBean> data, RecyclerView recyclerView) {
            super(R.layout.item_select_address, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean enable) {
            setLoadModule(enable, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, AreaBean item) {
            helper.setText(R.id.tvAreaName, item.area_name);
        }
    }
}
