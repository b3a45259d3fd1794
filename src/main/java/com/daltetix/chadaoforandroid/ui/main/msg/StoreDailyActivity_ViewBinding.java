/*
 * Binds the views of a daily store report screen to fields of StoreDailyActivity and later clears
 * them. The constructor finds each view by resource id inside a source view, checks that it exists
 * and has the expected class, and stores it straight into the matching activity field. unbind()
 * sets those same fields back to null. The single target field is set by the constructor and
 * cleared by unbind, so each binding can be unbound exactly once, and the activity fields are
 * usable only between those two calls.
 */
package com.daltetix.chadaoforandroid.ui.main.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

/**
 * Implements the ButterKnife Unbinder contract: building an instance performs all view lookups at
 * once, and unbind() undoes them. The activity fields are written directly from this class, so
 * they cannot be private in StoreDailyActivity.
 */
public class StoreDailyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null value is how unbind() detects that it has
     * already run.
     */
    private StoreDailyActivity target;

    /**
     * Convenience form for an activity, searching the whole window via its decor view; the layout
     * must already be set on the window when this runs, or every required lookup below fails.
     */
    public StoreDailyActivity_ViewBinding(StoreDailyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * General form: source can be any view whose subtree contains all the ids below, which is why
     * the activity form can delegate here with the decor view.
     */
    public StoreDailyActivity_ViewBinding(StoreDailyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws rather than returning null when the id is absent or the
        // view is not of the given class; the quoted description string only serves to name the
        // field in that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.tv_include_lastday = Utils.findRequiredViewAsType(source, R.id.tv_include_lastday, "field 'tv_include_lastday'", TextView.class);
        target.tv_include_nowday = Utils.findRequiredViewAsType(source, R.id.tv_include_nowday, "field 'tv_include_nowday'", TextView.class);
        target.tv_include_nextday = Utils.findRequiredViewAsType(source, R.id.tv_include_nextday, "field 'tv_include_nextday'", TextView.class);
        target.tv_store_total_daily = Utils.findRequiredViewAsType(source, R.id.tv_store_total_daily, "field 'tv_store_total_daily'", TextView.class);
        target.tv_store_billing_daily = Utils.findRequiredViewAsType(source, R.id.tv_store_billing_daily, "field 'tv_store_billing_daily'", TextView.class);
        target.tv_store_gather_daily = Utils.findRequiredViewAsType(source, R.id.tv_store_gather_daily, "field 'tv_store_gather_daily'", TextView.class);
        target.tv_store_member_money_daily = Utils.findRequiredViewAsType(source, R.id.tv_store_member_money_daily, "field 'tv_store_member_money_daily'", TextView.class);
        target.tv_member_total_daily = Utils.findRequiredViewAsType(source, R.id.tv_member_total_daily, "field 'tv_member_total_daily'", TextView.class);
        target.tv_member_new_daily = Utils.findRequiredViewAsType(source, R.id.tv_member_new_daily, "field 'tv_member_new_daily'", TextView.class);
        target.tv_good_total_daily = Utils.findRequiredViewAsType(source, R.id.tv_good_total_daily, "field 'tv_good_total_daily'", TextView.class);
        target.tv_good_kind_daily = Utils.findRequiredViewAsType(source, R.id.tv_good_kind_daily, "field 'tv_good_kind_daily'", TextView.class);
        target.tv_good_number_daily = Utils.findRequiredViewAsType(source, R.id.tv_good_number_daily, "field 'tv_good_number_daily'", TextView.class);
        // The expected class must match what the layout actually declares for this id, here
        // LinearLayout, or the lookup fails with a type error instead of binding.
        target.ll_daily_order_good = Utils.findRequiredViewAsType(source, R.id.ll_daily_order_good, "field 'll_daily_order_good'", LinearLayout.class);
        // Bound as a LinearLayout like the one above; a layout change to another container type
        // for llChooseTime would need this class argument updated too.
        target.llChooseTime = Utils.findRequiredViewAsType(source, R.id.llChooseTime, "field 'llChooseTime'", LinearLayout.class);
        // Lookups run in declaration order, so the first missing id in this list is the one
        // reported; later fields stay unassigned because the constructor aborts on that exception.
        target.dailyChampion = Utils.findRequiredViewAsType(source, R.id.dailyChampion, "field 'dailyChampion'", TextView.class);
        target.tvDailyAchievement = Utils.findRequiredViewAsType(source, R.id.tvDailyAchievement, "field 'tvDailyAchievement'", TextView.class);
        target.tvDailyMemberRecharge = Utils.findRequiredViewAsType(source, R.id.tvDailyMemberRecharge, "field 'tvDailyMemberRecharge'", TextView.class);
        target.tvDailyMemberCustom = Utils.findRequiredViewAsType(source, R.id.tvDailyMemberCustom, "field 'tvDailyMemberCustom'", TextView.class);
        target.tvDailyOldMemberDetail = Utils.findRequiredViewAsType(source, R.id.tvDailyOldMemberDetail, "field 'tvDailyOldMemberDetail'", TextView.class);
        target.tvDailyOldMemberRecharge = Utils.findRequiredViewAsType(source, R.id.tvDailyOldMemberRecharge, "field 'tvDailyOldMemberRecharge'", TextView.class);
        target.tvDailyOldMemberCustom = Utils.findRequiredViewAsType(source, R.id.tvDailyOldMemberCustom, "field 'tvDailyOldMemberCustom'", TextView.class);
        target.tvDailyMemberAchievement = Utils.findRequiredViewAsType(source, R.id.tvDailyMemberAchievement, "field 'tvDailyMemberAchievement'", TextView.class);
        target.tvDailyMemberAchievementMoney = Utils.findRequiredViewAsType(source, R.id.tvDailyMemberAchievementMoney, "field 'tvDailyMemberAchievementMoney'", TextView.class);
        target.tvDailyGoodNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyGoodNumber, "field 'tvDailyGoodNumber'", TextView.class);
        target.tvDailySellShipmentNumber = Utils.findRequiredViewAsType(source, R.id.tvDailySellShipmentNumber, "field 'tvDailySellShipmentNumber'", TextView.class);
        target.tvDailySellShipmentMoney = Utils.findRequiredViewAsType(source, R.id.tvDailySellShipmentMoney, "field 'tvDailySellShipmentMoney'", TextView.class);
        target.tvDailyRejectedShipmentNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyRejectedShipmentNumber, "field 'tvDailyRejectedShipmentNumber'", TextView.class);
        target.tvDailyRejectedShipmentMoney = Utils.findRequiredViewAsType(source, R.id.tvDailyRejectedShipmentMoney, "field 'tvDailyRejectedShipmentMoney'", TextView.class);
        target.tvDailyGoodGiftNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyGoodGiftNumber, "field 'tvDailyGoodGiftNumber'", TextView.class);
        target.tvDailyGoodGiftMoney = Utils.findRequiredViewAsType(source, R.id.tvDailyGoodGiftMoney, "field 'tvDailyGoodGiftMoney'", TextView.class);
        target.tvDailyBuyGoodClassNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyBuyGoodClassNumber, "field 'tvDailyBuyGoodClassNumber'", TextView.class);
        target.tvDailyBuyGoodNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyBuyGoodNumber, "field 'tvDailyBuyGoodNumber'", TextView.class);
        target.tvDailyRejectedGoodNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyRejectedGoodNumber, "field 'tvDailyRejectedGoodNumber'", TextView.class);
        target.tvDailyAllotGoodClassNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyAllotGoodClassNumber, "field 'tvDailyAllotGoodClassNumber'", TextView.class);
        target.tvDailyAllotGoodOutNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyAllotGoodOutNumber, "field 'tvDailyAllotGoodOutNumber'", TextView.class);
        target.tvDailyAllotGoodInNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyAllotGoodInNumber, "field 'tvDailyAllotGoodInNumber'", TextView.class);
        target.tvDailyCheckGoodClassNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyCheckGoodClassNumber, "field 'tvDailyCheckGoodClassNumber'", TextView.class);
        target.tvDailyCheckGoodOutNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyCheckGoodOutNumber, "field 'tvDailyCheckGoodOutNumber'", TextView.class);
        target.tvDailyCheckGoodInNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyCheckGoodInNumber, "field 'tvDailyCheckGoodInNumber'", TextView.class);
        target.tvDailyExtraGoodClassNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyExtraGoodClassNumber, "field 'tvDailyExtraGoodClassNumber'", TextView.class);
        target.tvDailyExtraGoodInNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyExtraGoodInNumber, "field 'tvDailyExtraGoodInNumber'", TextView.class);
        target.tvDailyExtraGoodOutNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyExtraGoodOutNumber, "field 'tvDailyExtraGoodOutNumber'", TextView.class);
        target.tvDailyPlaceNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyPlaceNumber, "field 'tvDailyPlaceNumber'", TextView.class);
        target.tvDailySupplierGoodNumber = Utils.findRequiredViewAsType(source, R.id.tvDailySupplierGoodNumber, "field 'tvDailySupplierGoodNumber'", TextView.class);
        target.tvDailySupplierWaitGoodNumber = Utils.findRequiredViewAsType(source, R.id.tvDailySupplierWaitGoodNumber, "field 'tvDailySupplierWaitGoodNumber'", TextView.class);
        target.tvDailySupplierGoodClassNumber = Utils.findRequiredViewAsType(source, R.id.tvDailySupplierGoodClassNumber, "field 'tvDailySupplierGoodClassNumber'", TextView.class);
        // Any new bound field must be added both here and in unbind(), since the two lists are
        // maintained by hand and must stay in step.
        target.tvDailyOwGoodNumber = Utils.findRequiredViewAsType(source, R.id.tvDailyOwGoodNumber, "field 'tvDailyOwGoodNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the field into a local so the state check and the clearing below work on one
        // reference even after this.target is nulled.
        StoreDailyActivity target = this.target;
        // A second call, or a call on a binding whose target was already released, fails loudly
        // here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the activity reference first means this binding no longer keeps the activity
        // reachable, and marks the binding as cleared for the check above.
        this.target = null;

        // Each field is nulled so the activity stops referencing views from a hierarchy that is
        // being torn down; code that touches these fields after unbind() will see null and must
        // guard against it.
        target.toolbarTitle = null;
        target.tv_include_lastday = null;
        target.tv_include_nowday = null;
        target.tv_include_nextday = null;
        target.tv_store_total_daily = null;
        target.tv_store_billing_daily = null;
        target.tv_store_gather_daily = null;
        target.tv_store_member_money_daily = null;
        target.tv_member_total_daily = null;
        target.tv_member_new_daily = null;
        target.tv_good_total_daily = null;
        target.tv_good_kind_daily = null;
        target.tv_good_number_daily = null;
        // The two LinearLayout fields are cleared in the same sequence as they were bound; the
        // order has no effect, but mirroring the constructor makes a missed field easy to spot.
        target.ll_daily_order_good = null;
        target.llChooseTime = null;
        target.dailyChampion = null;
        target.tvDailyAchievement = null;
        target.tvDailyMemberRecharge = null;
        target.tvDailyMemberCustom = null;
        target.tvDailyOldMemberDetail = null;
        target.tvDailyOldMemberRecharge = null;
        target.tvDailyOldMemberCustom = null;
        target.tvDailyMemberAchievement = null;
        target.tvDailyMemberAchievementMoney = null;
        target.tvDailyGoodNumber = null;
        target.tvDailySellShipmentNumber = null;
        target.tvDailySellShipmentMoney = null;
        target.tvDailyRejectedShipmentNumber = null;
        target.tvDailyRejectedShipmentMoney = null;
        target.tvDailyGoodGiftNumber = null;
        target.tvDailyGoodGiftMoney = null;
        target.tvDailyBuyGoodClassNumber = null;
        target.tvDailyBuyGoodNumber = null;
        target.tvDailyRejectedGoodNumber = null;
        target.tvDailyAllotGoodClassNumber = null;
        target.tvDailyAllotGoodOutNumber = null;
        target.tvDailyAllotGoodInNumber = null;
        target.tvDailyCheckGoodClassNumber = null;
        target.tvDailyCheckGoodOutNumber = null;
        target.tvDailyCheckGoodInNumber = null;
        target.tvDailyExtraGoodClassNumber = null;
        target.tvDailyExtraGoodInNumber = null;
        target.tvDailyExtraGoodOutNumber = null;
        target.tvDailyPlaceNumber = null;
        target.tvDailySupplierGoodNumber = null;
        target.tvDailySupplierWaitGoodNumber = null;
        target.tvDailySupplierGoodClassNumber = null;
        // Must mirror the constructor's list exactly; a field bound there but omitted here would
        // keep its view alive after unbind().
        target.tvDailyOwGoodNumber = null;
    }
}
