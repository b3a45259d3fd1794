/*
 * Shows a ranking of individuals for one month, sorted by one of two criteria picked with radio
 * buttons. Each reload sends the current time and sort strings through the presenter.
 * onRankSuccess builds a summary row from shop_info and puts it in front of the returned list. The
 * adapter therefore shows no rank on row 0 and numbers the following rows from 1. The date spinner
 * fetches its month list on the first tap, and picking a month reloads the ranking.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.IndividualRankBean;
import com.daltetix.chadaoforandroid.bean.IndividualRankListBean;
import com.daltetix.chadaoforandroid.bean.IndividualShopInfoBean;
import com.daltetix.chadaoforandroid.bean.TimeResultBean;
import com.daltetix.chadaoforandroid.model.statistic.IndividualRankModel;
import com.daltetix.chadaoforandroid.presenter.statistic.IndividualRankPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.statistic.IIndividualRankView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import java.util.Date;
import java.util.List;

public class IndividualRankActivity extends BaseAdapterActivity<IndividualRankListBean, IndividualRankPresenter,
        IndividualRankActivity.IndividualAdapter> implements IIndividualRankView, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.tvDate)
    MaterialSpinner tvDate;
    @BindView(R.id.rbIndividualRankFinish)
    RadioButton rbIndividualRankFinish;
    @BindView(R.id.rbIndividualRankPercent)
    RadioButton rbIndividualRankPercent;
    @BindView(R.id.rgIndividualState)
    RadioGroup rgIndividualState;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays null until onTimeSuccess runs; the touch handler uses that null as the signal to fetch
     * the month list instead of opening the popup.
     */
    private List<TimeResultBean> mTimes;

    /**
     * Starts as today's date string from TimeUtil and is replaced by time1 of whichever spinner
     * item the user picks.
     */
    private String time= TimeUtil.date2String(new Date());
    /**
     * "2" matches rbIndividualRankFinish; every other checked button maps to "4" in
     * onCheckedChanged.
     */
    private String sort="2";

    @Override
    protected IndividualAdapter initAdapter(List<IndividualRankListBean> list) {
        return new IndividualAdapter(list,recyclerView);
    }

    @Override
    protected void initView() {
        // Caps the dropdown at a third of the screen height, for example 640 px on a 1920 px tall
        // screen.
        tvDate.setText("");
        tvDate.setDropdownMaxHeight(Utils.getScreenHeight()/3);



    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet(){
        // Both reload triggers, a month pick and a sort change, come through here, so each request
        // carries the latest time and sort together.
        presenter.sendNetIndividualRank(getNetTag(),time,sort);
    }

    @Override
    public void onRankSuccess(IndividualRankBean bean) {
        List<IndividualRankListBean> deeds_list = bean.deeds_list;
        IndividualShopInfoBean shop_info = bean.shop_info;
        // Copies four fields from shop_info into a list row and inserts it at index 0. Example: a
        // reply with three people gives the adapter four rows, and those three people appear
        // ranked 1 to 3.
        IndividualRankListBean data = new IndividualRankListBean();
        data.realname=shop_info.realname;
        data.deeds_money=shop_info.deeds_money;
        data.finish_deeds=shop_info.finish_deeds;
        data.finish_rate=shop_info.finish_rate;
        deeds_list.add(0,data);
        // The spinner label shows the time string returned by the server, not the local time
        // field.
        tvDate.setText(shop_info.time);
        parseAdapter(deeds_list,recyclerView);
    }

    @Override
    public void onTimeSuccess(List<TimeResultBean> mTimes) {
        this.mTimes = mTimes;
        tvDate.setItems(mTimes);
        // Opens the popup right away because this fetch was started by a tap on the spinner.
        tvDate.showPop();
    }

    @Override
    protected void innerClickListener() {
        // Returning true consumes every touch, so the spinner's own touch handling never runs.
        // Only ACTION_UP acts: it fetches the months once, then reuses the cached list.
        tvDate.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction()==MotionEvent.ACTION_UP){
                if (mTimes==null){
                    presenter.sendNetTimes(getNetTag());
                }else{
                    tvDate.showPop();
                }
            }
            return true;
        });

        tvDate.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<TimeResultBean>) (materialSpinner, i, l, timeResultBean) -> {
            time = timeResultBean.time1;
            sendNet();

        });

        rgIndividualState.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Every checked change reloads, so switching between the two buttons always refetches with
        // the new sort.
        sort=i==R.id.rbIndividualRankFinish?"2":"4";
        sendNet();
    }


    @Override
    protected void initClick(View view) {

    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_individual_rank;
    }

    @Override
    public IndividualRankPresenter initPresenter() {
        return new IndividualRankPresenter(getContext(),this,new IndividualRankModel());
    }

    @Override
    protected int getActTitle() {
        return R.string.str_individual_rank_title;
    }

    public static void startAction(Context context){
        // Starts the screen without extras; the ranking uses today's date and sort "2" until the
        // user changes them.
        ActivityCompat.startActivity(context,new Intent(context, IndividualRankActivity.class),null);
    }

    public static final class IndividualAdapter extends BaseTeaAdapter<IndividualRankListBean>{

        public IndividualAdapter(List<IndividualRankListBean> data, RecyclerView recyclerView) {
            super(R.layout.item_individual_rank, data, recyclerView,false);
        }

        @Override
        protected void initLoadModule(boolean openLoad) {
            setLoadModule(openLoad,false,false);
        }

        @Override
        protected void convert(BaseViewHolder helper, IndividualRankListBean item) {

            // Position 0 holds the prepended shop summary, so it shows no rank. Every other row
            // shows its adapter position as its rank.
            if (helper.getAdapterPosition()==0){
                helper.setVisible(R.id.tvAdapterRankNumber,false);
            }else{
                helper.setVisible(R.id.tvAdapterRankNumber,true);
                helper.setText(R.id.tvAdapterRankNumber,helper.getAdapterPosition()+"");
            }
            helper.setText(R.id.tvAdapterRankName,item.realname);
            helper.setText(R.id.tvAdapterRankFinish,item.finish_deeds);
            // finish_rate is shown as given with a percent sign appended, for example 85 shows as
            // "85%".
            helper.setText(R.id.tvAdapterRankPercent,item.finish_rate+"%");
        }
    }

}
