/*
 * Lets a member's tags be picked from a full tag list and returns the chosen ids and names to the
 * calling screen. initData asks the presenter to load tags for the id passed in by startAction,
 * and onLabelSuccess fills two flow layouts: the selected chips on top and every tag below.
 * mAddTags keeps its entries in the same order as the children of flowShowLabel, and the add and
 * delete helpers change both together. Tapping the right toolbar title joins the selected ids and
 * names into strings, sets RESULT_CODE and finishes.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.TagItem;
import com.daltetix.chadaoforandroid.bean.TagListDataObj;
import com.daltetix.chadaoforandroid.bean.TagListOBJ;
import com.daltetix.chadaoforandroid.model.main.member.MemLabelManModel;
import com.daltetix.chadaoforandroid.presenter.main.member.MemLabelManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.IMemLabelManView;
import com.daltetix.chadaoforandroid.widget.flow.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MemLabelManActivity extends BaseCreatorDialogActivity<MemLabelManPresenter> implements IMemLabelManView {


    public static final int REQUEST_CODE = 0x01;
    public static final int RESULT_CODE = 0x02;
    public static final String TAG_NAME = "tagName";
    public static final String TAG_ID = "tagId";
    /**
     * Extra key that startAction writes and initData reads for the id sent to the presenter.
     */
    private static final String SORSER_ID = "sorserId";

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.flowShowLabel)
    FlowLayout flowShowLabel;
    @BindView(R.id.flowAllLabel)
    FlowLayout flowAllLabel;

    /**
     * Selected tags, kept in the same order as the chip views in flowShowLabel, so a list index is
     * also a child index there.
     */
    private List<TagItem> mAddTags = new ArrayList<>();

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.member_label_man_title);
    }

    @Override
    protected void initData() {
        String sorserId = getIntent().getStringExtra(SORSER_ID);
        presenter.sendNet(getNetTag(), sorserId);
    }

    @Override
    public void onLabelSuccess(TagListDataObj data) {
        List<TagListOBJ> tags_list = data.tags_list;
        List<TagListOBJ> me = data.me;
        // With no full tag list, nothing is shown, not even the member's own tags, since they
        // could not be matched to chips below.
        if (tags_list == null || tags_list.size() == 0) {
            return;
        }
        if (me != null && me.size() != 0) {
            initList(me, tags_list);
        }
        initLayout(tags_list);
    }

    /**
     * The inner loop does not break, so if two tags in tags_list share a name, idx ends up as the
     * last matching index. That index is later used to clear the chip in flowAllLabel.
     */
    private void initList(List<TagListOBJ> me, List<TagListOBJ> tags_list) {

        for (int i = 0; i < me.size(); i++) {
            final TagItem tagItem = new TagItem();
            tagItem.tagText = me.get(i).name;
            tagItem.tagId = me.get(i).tag_id;

            for (int j = 0; j < tags_list.size(); j++) {
                if (Utils.equals(tags_list.get(j).name, me.get(i).name)) {
                    tagItem.idx = j;
                }
            }
            mAddTags.add(tagItem);
        }
    }

    private void initLayout(List<TagListOBJ> tags_list) {

        for (int i = 0; i < mAddTags.size(); i++) {
            TextView mView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_show_tag, flowShowLabel, false);
            mView.setText(mAddTags.get(i).tagText);
            mAddTags.get(i).mView = mView;
            final String tagText = mAddTags.get(i).tagText;
            // The first tap marks a chip for deletion by clearing the other marks and appending
            // "x", so "Tea" shows as "Teax". A second tap on the marked chip removes it.
            mView.setOnClickListener(v -> {
                if (mView.isActivated()) {
                    doDelText(tagText);
                } else {
                    doResetAddTagsStatus();
                    mView.setText(String.format("%1sx", mView.getText()));
                    mView.setActivated(true);
                }
            });
            flowShowLabel.addView(mView, i);
        }

        for (int i = 0; i < tags_list.size(); i++) {
            TextView mView = (TextView) LayoutInflater.from(this).inflate(R.layout.label_text, flowAllLabel, false);
            mView.setText(tags_list.get(i).name);
            // Chips in the full list start active only when the server sends in_tag as the string
            // "1".
            if (TextUtils.equals("1", tags_list.get(i).in_tag)) {
                mView.setActivated(true);
            } else {
                mView.setActivated(false);
            }
            final int finalI = i;
            mView.setOnClickListener(v -> {
                // Toggles first and then reads the new state, so a tap on an inactive chip adds
                // the tag and a tap on an active chip removes it by name.
                mView.setActivated(!mView.isActivated());
                doResetAddTagsStatus();
                if (mView.isActivated()) {
                    mView.setActivated(doAddText(tags_list.get(finalI).name, finalI, tags_list.get(finalI).tag_id));
                } else {
                    doDelText(tags_list.get(finalI).name);
                }
            });
            flowAllLabel.addView(mView);
        }
    }

    /**
     * Clears every pending delete mark by restoring each chip's plain text, which drops the
     * appended "x".
     */
    protected void doResetAddTagsStatus() {
        for (int i = 0, size = mAddTags.size(); i < size; i++) {
            TagItem item = mAddTags.get(i);
            item.mView.setActivated(false);
            item.mView.setText(item.tagText);
        }
    }

    private boolean doAddText(String text, int i, final String tagId) {
        // A tag already selected by text is not added twice. The method returns true, so the chip
        // in the full list stays active.
        int idx = idxTextTag(text);
        if (idx >= 0) {
            final TagItem item = mAddTags.get(idx);
            item.tagCustomEdit = false;
            item.idx = idx;
            return true;
        }
        final int size = mAddTags.size();
        final TagItem item = new TagItem();
        item.tagText = text;
        item.tagId = tagId;
        item.tagCustomEdit = false;
        item.idx = i;
        mAddTags.add(item);
        TextView mView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_show_tag, flowShowLabel, false);
        item.mView = mView;
        mView.setText(text);
        final String tagText = text;
        mView.setOnClickListener(v -> {
            if (mView.isActivated()) {
                doDelText(tagText);
            } else {
                doResetAddTagsStatus();
                mView.setText(String.format("%1sx", mView.getText()));
                mView.setActivated(true);
            }
        });
        // Adds the chip at index size, the old list length, so it lines up with the item just
        // appended to mAddTags.
        flowShowLabel.addView(mView, size);
        return true;
    }

    protected void doDelText(String tvt) {
        final int cnt = mAddTags.size();
        for (int i = 0; i < cnt; i++) {
            final TagItem item = mAddTags.get(i);
            // Matches by display text and stops at the first hit. Because the loop breaks right
            // after remove, the stale count cnt is never used to read past the end.
            if (tvt.equals(item.tagText)) {
                flowShowLabel.removeViewAt(i);
                mAddTags.remove(i);
                if (!item.tagCustomEdit) {
                    // The chip in the full list is found through item.idx, the position it had in
                    // tags_list.
                    flowAllLabel.getChildAt(item.idx).setActivated(false);
                }
                break;
            }
        }
    }

    /**
     * Linear search by exact text; returns -1 when the tag is not selected.
     */
    protected int idxTextTag(String text) {
        for (int i = 0, size = mAddTags.size(); i < size; i++) {
            if (text.equals(mAddTags.get(i).tagText)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void innerClickListener() {
        tvActRightTitle.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        if (view.getId() == R.id.tvActRightTitle) {
            StringBuilder tagIds = new StringBuilder();
            StringBuilder tagNames = new StringBuilder();
            // Each id and name is followed by a comma. For ids 3 and 7 with names A and B, this
            // builds "3,7," and "A,B,".
            for (TagItem tagItem : mAddTags) {
                tagIds.append(tagItem.tagId).append(",");
                tagNames.append(tagItem.tagText).append(",");
            }
            // With no selected tags both builders are empty, so an error is shown and the screen
            // stays open.
            if (Utils.isEmpty(tagIds.toString()) || Utils.isEmpty(tagNames.toString())) {
                XToastUtils.error(R.string.label_error);
                return;
            }
            // ids are returned wrapped in commas, names without the trailing comma
            tagIds.insert(0, ",");
            Intent intent = new Intent();
            intent.putExtra(TAG_ID, tagIds.toString());
            // Drops the trailing comma, so "A,B," becomes "A,B". The check above keeps this from
            // running on an empty builder.
            intent.putExtra(TAG_NAME, tagNames.substring(0, tagNames.length() - 1));
            setResult(RESULT_CODE, intent);
            finish();
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_label_manager;
    }

    @Override
    public MemLabelManPresenter initPresenter() {
        return new MemLabelManPresenter(getContext(), this, new MemLabelManModel());
    }

    public static void startAction(AppCompatActivity that, String sorserId) {
        Intent intent = new Intent(that, MemLabelManActivity.class);
        intent.putExtra(SORSER_ID, sorserId);
        // The result comes back to the caller's onActivityResult with REQUEST_CODE, and the extras
        // TAG_ID and TAG_NAME.
        ActivityCompat.startActivityForResult(that, intent, REQUEST_CODE, null);
    }
}
