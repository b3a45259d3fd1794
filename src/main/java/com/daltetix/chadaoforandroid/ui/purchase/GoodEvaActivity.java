/*
 * Shows a paged list of one good's evaluations, filtered by a rating group. The good's id comes
 * from the launching intent. Each query goes through the presenter with the current filter type
 * and page, and the result arrives in onGoodEvaSuccess, which stores the more-pages flag and hands
 * the rows to the base class's parseAdapter. Checking a radio button changes the type and reloads
 * from page one. Reaching the list's end asks for a further page with the same filter, and
 * EvaAdapter fills one row per evaluation.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.EvalListBean;
import com.daltetix.chadaoforandroid.bean.GoodEvaBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.purchase.GoodEvaModel;
import com.daltetix.chadaoforandroid.presenter.purchase.GoodEvaPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.view.purchase.IGoodEvaView;

import java.util.List;
import java.util.Objects;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GoodEvaActivity extends BaseAdapterActivity<EvalListBean, GoodEvaPresenter, GoodEvaActivity.EvaAdapter>
    implements IGoodEvaView {

  @BindView(R.id.rbAllGoodEva)
  RadioButton rbAllGoodEva;
  @BindView(R.id.rbGoodGoodEva)
  RadioButton rbGoodGoodEva;
  @BindView(R.id.rbMiddleGoodEva)
  RadioButton rbMiddleGoodEva;
  @BindView(R.id.rbMistakeGoodEva)
  RadioButton rbMistakeGoodEva;
  @BindView(R.id.rgGoodEva)
  RadioGroup rgGoodEva;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  private String goodId;
  /**
   * This is the filter code sent with each request: empty for the all button, "1" to "3" for the
   * other three. It starts empty, the same value the all button sets.
   */
  private String type="";

  @Override
  protected void initView() {
  }

  @Override
  protected int getActTitle() {
    return R.string.str_eva_title;
  }

  @Override
  protected EvaAdapter initAdapter(List<EvalListBean> data) {
    EvaAdapter adapter = new EvaAdapter(data, recyclerView);
    // Load-more calls sendNet(false), which keeps the page counter and the current filter.
    // requireNonNull throws here at setup if the adapter has no load-more module.
    Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(
        false));
    return adapter;
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_good_eva_info;
  }

  @Override
  public GoodEvaPresenter initPresenter() {
    return new GoodEvaPresenter(getContext(), this, new GoodEvaModel());
  }

  public static void startAction(Context context, String goodId) {
    // The "id" key must match the one parseIntent reads.
    Intent i = new Intent(context, GoodEvaActivity.class).putExtra("id", goodId);
    ActivityCompat.startActivity(context, i, null);
  }

  @Override
  protected void initData() {
    // The id must be read before the first request; otherwise that request goes out with a null
    // good id.
    parseIntent();
    sendNet(true);
  }

  @Override
  protected void initClick(View view) {
  }

  private void parseIntent() {
    goodId = getIntent().getStringExtra("id");
  }

  private void sendNet(boolean refresh) {
    // isRefresh and curPage belong to the base class. A refresh always restarts at page 1, so
    // switching filter while on page 3 asks for page 1 again.
    isRefresh=refresh;
    if (refresh) {
      curPage = 1;
    }
    presenter.sendNetGoodEva(getNetTag("eva"), goodId, type, curPage);
  }

  @Override
  public void onGoodEvaSuccess(CommonResponse<GoodEvaBean> response) {
    // response.datas is read without a null check, so a success response must carry datas.
    hasMore = response.hasmore;
    parseAdapter(response.datas.goods_eval_list, recyclerView);
  }

  @Override
  protected void innerClickListener() {
    // Every check change triggers a fresh page-1 request. An id outside these four cases leaves
    // type unchanged but still reloads.
    rgGoodEva.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rbAllGoodEva:
          type = "";
          break;
        case R.id.rbGoodGoodEva:
          type = "1";
          break;
        case R.id.rbMiddleGoodEva:
          type = "2";
          break;
        case R.id.rbMistakeGoodEva:
          type = "3";
          break;
        default:
          break;
      }
      sendNet(true);
    });
  }

  /**
   * Binds each EvalListBean to one item_good_eva row: member name, time, text, avatar and star
   * rating.
   */
  public static final class EvaAdapter extends BaseTeaAdapter<EvalListBean> {

    public EvaAdapter(
        List<EvalListBean> data, RecyclerView parent) {
      super(R.layout.item_good_eva, data, parent, true);
    }

    @Override
    protected void initLoadModule(boolean isAnim) {
      setLoadModule(isAnim, true, false);
    }

    @Override
    protected void convert(BaseViewHolder holder,
        EvalListBean item) {
      holder.setText(R.id.tvAdapterGoodEvaName,item.geval_frommembername);
      holder.setText(R.id.tvAdapterGoodEvaTime,item.geval_addtime_date);
      holder.setText(R.id.tvAdapterGoodEvaDetail,item.geval_content);
      GlideUtil.glideDefaultLoader(getContext(),item.member_avatar,false, holder.getView(R.id.civAdapterGoodEvaPic));
      MaterialRatingBar ratingBar = holder.getView(R.id.ratingBarAdapterEva);
      // A null or empty score shows 0 stars. Other text is parsed as a float, so "4.5" gives 4.5
      // stars, and non-numeric text throws NumberFormatException.
      ratingBar.setRating(Float.parseFloat(StringUtils.isEmpty(item.geval_scores)?"0":item.geval_scores));
    }
  }
}
