/*
 * Uploads a good with two pictures from goods management. It checks the backend record and the
 * good's appearance in the management list once the result is handed back, and checks that a good
 * without pictures is refused. Editing opens the first listed good. A group picked there must be
 * saved as the good's class, and an emptied name must be refused. Changed backend fields are
 * restored in finally blocks.
 */
package com.daltetix.chadaoforandroid.goods;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.goods.GoodsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.ui.me.ComGoodManActivity;
import com.daltetix.chadaoforandroid.ui.mine.good.EditFirmGoodActivity;
import com.daltetix.chadaoforandroid.ui.mine.good.UploadGoodActivity;
import com.daltetix.chadaoforandroid.widget.listview.NestGridView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Uploading a goods with pictures from goods management, and finding it in the list afterwards; editing one there (its group too). */
@RunWith(RobolectricTestRunner.class)
public class UploadGoodTest {

    /**
     * Waits for the group grid's adapter before typing, then fills name, item number, price 128
     * and cost price 60. It also checks the captions shown for both price fields.
     */
    private UploadGoodActivity startUpload(ComGoodManActivity man, String name) {
        man.findViewById(R.id.tvGoodsManagerUpload).performClick();
        UploadGoodActivity up = next(UploadGoodActivity.class);
        NestGridView grid = up.findViewById(R.id.nestGridView);
        assertTrue("group list", AppTestSupport.waitFor(() -> grid.getAdapter() != null, 20000));
        ((EditText) up.findViewById(R.id.etUploadGoodName)).setText(name);
        ((EditText) up.findViewById(R.id.etUploadGoodARTNO)).setText("PE357");
        ((EditText) up.findViewById(R.id.etUploadGoodPrice)).setText("128");
        ((EditText) up.findViewById(R.id.etUploadGoodCostPrice)).setText("60");
        assertEquals("售价", caption(up.findViewById(R.id.etUploadGoodPrice)));
        assertEquals("进货价", caption(up.findViewById(R.id.etUploadGoodCostPrice)));
        return up;
    }

    /** Taps the add-picture cell and answers the picker with two picture files. */
    private void pickTwoPictures(UploadGoodActivity up) throws Exception {
        // Grants storage permissions so the add-picture tap reaches the picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NestGridView grid = up.findViewById(R.id.nestGridView);
        ListAdapter adapter = grid.getAdapter();
        // Builds the grid's first cell and taps its add-picture view. The picker is then answered
        // by calling the selection listener directly with two files.
        adapter.getView(0, null, grid).findViewById(R.id.ivAdapterAddGoodPic).performClick();
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = File.createTempFile("good", ".png");
            // Each file ends in its loop index, so the two pictures have different contents.
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            picked.add(m);
        }
        PictureSelectionConfig.listener.onResult(picked);
        // Waits until the grid holds at least three cells before treating the pictures as
        // uploaded.
        assertTrue("pictures uploaded", AppTestSupport.waitFor(() -> adapter.getCount() >= 3, 20000));
    }

    @Test
    public void anUploadedGoodWithPicturesShowsInGoodsManagement() throws Exception {
        ComGoodManActivity man = open(ComGoodManActivity.class, new Intent());
        waitRows(man, 1);
        String name = "熟普洱饼 357g " + System.nanoTime();
        UploadGoodActivity up = startUpload(man, name);
        pickTwoPictures(up);
        clickRight(up);
        assertTrue("saved", AppTestSupport.waitFor(up::isFinishing, 20000));

        List<JSONObject> saved = records("goods", g -> name.equals(g.getString("goods_name")));
        assertEquals(1, saved.size());
        // Both pictures end up in goods_body, and the main image path is under upload/goods/.
        assertEquals(2, saved.get(0).getJSONArray("goods_body").size());
        assertTrue(saved.get(0).getString("goods_image").startsWith("upload/goods/"));

        // The upload screen's result is handed to goods management, which must then list the good
        // by name.
        result(man, up);
        assertTrue("listed", AppTestSupport.waitFor(() -> {
            for (GoodsOBJ g : ((ComGoodManActivity.FirmGoodAdapter) list(man).getAdapter()).getData()) {
                if (name.equals(g.good_name)) return true;
            }
            return false;
        }, 20000));
    }

    @Test
    public void aGoodWithoutPictureIsNotSaved() {
        ComGoodManActivity man = open(ComGoodManActivity.class, new Intent());
        waitRows(man, 1);
        String name = "无图商品 " + System.nanoTime();
        UploadGoodActivity up = startUpload(man, name);
        clickRight(up);
        assertEquals("请上传图片！", toast("请上传图片！"));
        // The refused save keeps the screen open and creates no record.
        assertTrue(!up.isFinishing());
        assertEquals(0, records("goods", g -> name.equals(g.getString("goods_name"))).size());
    }

    /** 编辑 on goods management's first row, once the screen shows that good. */
    private EditFirmGoodActivity edit() {
        ComGoodManActivity man = open(ComGoodManActivity.class, new Intent());
        waitRows(man, 1);
        ComGoodManActivity.FirmGoodAdapter rows = (ComGoodManActivity.FirmGoodAdapter) list(man).getAdapter();
        GoodsOBJ good = rows.getData().get(0);
        // Invokes the adapter's child-click listener directly with row 0's edit view and position
        // 0.
        rows.getOnItemChildClickListener().onItemChildClick(rows, row(man, 0).findViewById(R.id.tvfGoodsManEdit), 0);
        EditFirmGoodActivity edit = next(EditFirmGoodActivity.class);
        EditText name = edit.findViewById(R.id.tvEditStorageGoodsName);
        // The edit screen counts as loaded once its name field shows the listed good's name.
        assertTrue("loaded", AppTestSupport.waitFor(() -> good.good_name.contentEquals(name.getText()), 20000));
        return edit;
    }

    /** The stand-in's record of the good being edited. */
    private static JSONObject record(EditFirmGoodActivity edit) {
        // Matches the intent's extra against cg_id; get(0) throws if the good has no backend
        // record.
        return records("goods", g -> edit.getIntent().getStringExtra("extra").equals(g.getString("cg_id"))).get(0);
    }

    @Test
    public void aGroupPickedInEditingIsSavedOnTheGood() {
        EditFirmGoodActivity edit = edit();
        JSONObject saved = record(edit);
        String was = saved.getString("class_id");
        try {
            edit.findViewById(R.id.tvEditGoodsDetailStorageGroup).performClick();
            shown("茶具").performClick();
            clickRight(edit);
            assertTrue("saved", AppTestSupport.waitFor(edit::isFinishing, 20000));
            // The saved record is re-read in place, and 茶具 is the backend's class 3.
            assertEquals("3", saved.getString("class_id"));
        } finally {
            // Restores the good's original class so other tests see the data unchanged.
            saved.put("class_id", was);
        }
    }

    @Test
    public void anEditedGoodWithoutNameIsNotSaved() {
        EditFirmGoodActivity edit = edit();
        EditText name = edit.findViewById(R.id.tvEditStorageGoodsName);
        JSONObject saved = record(edit);
        String was = saved.getString("goods_name");
        assertEquals("售价", caption(edit.findViewById(R.id.tvEditStorageGoodsPrice)));
        assertEquals("进货价", caption(edit.findViewById(R.id.tvEditStorageGoodsCostPrice)));
        name.setText("");
        clickRight(edit);
        assertEquals("请输入商品名称", toast("请输入商品名称"));
        // The screen must not finish within 1.5 seconds of the refused save.
        assertFalse(AppTestSupport.waitFor(edit::isFinishing, 1500));
        // The backend name is unchanged, so nothing was saved.
        assertEquals(was, saved.getString("goods_name"));
    }
}
