/*
 * Lets the user pick a supplier area and hands the chosen text back to the caller. initData asks
 * the presenter for the list, and onAddressInfoSuccess passes it to the inherited parseAdapter. A
 * tap on a row returns that row's string under the extra "extra" with RESULT_OK and closes the
 * screen.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.model.purchase.SupplierAddressModel;
import com.daltetix.chadaoforandroid.presenter.purchase.SupplierAddressPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.view.purchase.ISupplierAddressView;

import java.util.List;

public class SupplierAddressActivity

        extends BaseAdapterActivity<String, SupplierAddressPresenter, SupplierAddressActivity.SupplierAddressAdapter>
        implements ISupplierAddressView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected SupplierAddressAdapter initAdapter(List<String> list) {
        SupplierAddressAdapter adapter = new SupplierAddressAdapter(list, recyclerView);
        adapter.setOnItemClickListener((adapter2, view, position) -> {
            Intent intent = new Intent();
            // SupplierActivity reads this string as its area filter.
            intent.putExtra("extra", (String) adapter2.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        });
        return adapter;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNet(getNetTag());
    }

    @Override
    public void onAddressInfoSuccess(List<String> list) {
        parseAdapter(list, recyclerView);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_supplier_address;
    }

    public static final class SupplierAddressAdapter extends BaseTeaAdapter<String> {

        public SupplierAddressAdapter(List<String> list, RecyclerView recyclerView) {
            super(R.layout.adapter_text, list, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean isOpen) {
            setLoadModule(isOpen, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvAdapterText, item);
        }
    }

    @Override
    public SupplierAddressPresenter initPresenter() {
        return new SupplierAddressPresenter(getContext(), this, new SupplierAddressModel());
    }

    /**
     * Uses request code 1, the code that SupplierActivity's onActivityResult checks together with
     * RESULT_OK to accept an area.
     */
    public static void startForResult(AppCompatActivity activity) {
        Intent intent = new Intent(activity, SupplierAddressActivity.class);
        ActivityCompat.startActivityForResult(activity, intent, 1, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_supplier_address_title;
    }

    @Override
    protected void initClick(View v) {
    }
}
