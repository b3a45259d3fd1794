/*
 * Downloads an image for an image-detail screen. downloadImage calls netStart with the tag, then
 * asks the model to fetch the url, passing itself as IImageDetailCallback. The model reports a
 * boolean outcome through onImageSuc, which forwards it to the view unchanged, with no JSON result
 * check.
 */
package com.daltetix.chadaoforandroid.presenter.image;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IImageDetailCallback;
import com.daltetix.chadaoforandroid.model.image.ImageDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.image.IImageDetailView;

public class ImageDetailPresenter extends BasePresenter<IImageDetailView, ImageDetailModel>
                                    implements IImageDetailCallback{


    public ImageDetailPresenter(Context context,
            IImageDetailView iView,
            ImageDetailModel iModel) {
        super(context, iView, iModel);
    }

    public void downloadImage(String tag, String url){
        netStart(tag);
        if (model != null){
            model.downLoadImage(tag, url, this);
        }
    }

    @Override
    public void onImageSuc(boolean result) {
        if (view != null){
            view.onImageSuccess(result);
        }
    }
}
