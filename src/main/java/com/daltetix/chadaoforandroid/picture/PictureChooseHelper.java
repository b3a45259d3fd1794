/*
 * Static entry points into the PictureSelector library, each using Glide to load images: a single
 * gallery pick, a camera capture, and a multi-pick with compression. The first two return through
 * the activity's result callback with fixed request codes. multiplePic hands the chosen media
 * straight to the supplied listener.
 */
package com.daltetix.chadaoforandroid.picture;

import androidx.appcompat.app.AppCompatActivity;

import com.daltetix.chadaoforandroid.engine.GlideEngine;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * Describe: PictureChooseHelper
 * <p>
 */
public class PictureChooseHelper {

    /**
     * 单选图片
     */
    public static void singlePic(AppCompatActivity context) {
        // The result arrives in the activity's onActivityResult under request code 188; with
        // single-direct-return, tapping an image returns it at once without a confirm step.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isPageStrategy(true)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCamera(false).setRecyclerAnimationMode(1)
                .forResult(188);
    }

    /**
     * 打开相机
     */
    public static void singleCamera(AppCompatActivity context) {
        // Captures any media type and returns under request code 909, so the caller can tell it
        // apart from the gallery code.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(909);
    }

    /**
     * 多选图片
     *
     * @param selectList 已选图片
     * @param minSelNum  最少选择数量
     * @param selNum     最多选择数量
     */
    public static <T> void multiplePic(AppCompatActivity context, List<LocalMedia> selectList, int minSelNum, int selNum, OnResultCallbackListener<T> listener) {
        // selectList marks already chosen images so they stay checked when the picker reopens.
        // minSelNum and selNum bound how many can be picked, and the chosen images are compressed
        // at quality 20.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isPageStrategy(true, true)// 分页预览
                .selectionData(selectList)
                .setRecyclerAnimationMode(1)
                .isCamera(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .minSelectNum(minSelNum)
                .maxSelectNum(selNum)
                .isPreviewImage(true)
                .isCompress(true)
                .compressQuality(20)
                .synOrAsy(false);
        pictureSelectionModel.forResult((OnResultCallbackListener) listener);
    }
}
