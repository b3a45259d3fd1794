/*
 * Looks up each of MemberConsumeActivity's nine bound views by id and stores it in the matching
 * field when constructed. unbind clears all of those fields again. unbind can succeed only once
 * per binding, because it drops its reference to the activity.
 */
package com.daltetix.chadaoforandroid.ui.statistic.member_analyse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberConsumeActivity_ViewBinding implements Unbinder {
    private MemberConsumeActivity target;

    public MemberConsumeActivity_ViewBinding(MemberConsumeActivity target) {
        // With only the activity given, the search starts at the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MemberConsumeActivity_ViewBinding(MemberConsumeActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to have the stated type. The field
        // description string names the field when the lookup fails.
        target.tvChooseLastTime = Utils.findRequiredViewAsType(source, R.id.tvChooseLastTime, "field 'tvChooseLastTime'", TextView.class);
        target.tvChooseNowTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNowTime, "field 'tvChooseNowTime'", TextView.class);
        target.tvChooseNextTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNextTime, "field 'tvChooseNextTime'", TextView.class);
        target.civMemberDetailPic = Utils.findRequiredViewAsType(source, R.id.civMemberDetailPic, "field 'civMemberDetailPic'", CircleImageView.class);
        target.tvMemberDetailName = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailName, "field 'tvMemberDetailName'", TextView.class);
        target.tvMemberDetailPhone = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailPhone, "field 'tvMemberDetailPhone'", TextView.class);
        target.tvMemberDetailNowMonthMoney = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailNowMonthMoney, "field 'tvMemberDetailNowMonthMoney'", TextView.class);
        target.tvMemberDetailNowBalance = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailNowBalance, "field 'tvMemberDetailNowBalance'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MemberConsumeActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the activity's references to its views.
        target.tvChooseLastTime = null;
        target.tvChooseNowTime = null;
        target.tvChooseNextTime = null;
        target.civMemberDetailPic = null;
        target.tvMemberDetailName = null;
        target.tvMemberDetailPhone = null;
        target.tvMemberDetailNowMonthMoney = null;
        target.tvMemberDetailNowBalance = null;
        target.recyclerView = null;
    }
}
