/*
 * Loads a page of private messages with one user and sends a new message. The list request goes
 * through the generic sendNetMoreInfoInfo call with the stored key, while sending uses its own
 * sendNetSendLetter call. Both hand the response text to IPrivateLetterCallback on the main
 * thread. Neither request includes the shop id.
 */
package com.daltetix.chadaoforandroid.model.purchase.order;

import com.daltetix.chadaoforandroid.callback.IPrivateLetterCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class PrivateLetterModel implements IModel{
    public void sendNetLetterList(String tag,String toU,int curPage,IPrivateLetterCallback mCallback){
        // The map holds only the other user's id and the page number; the key is passed separately
        // to sendNetMoreInfoInfo along with the literal 15.
        HashMap<String, String> map = new HashMap<>();
        map.put("u_id", toU);
        // curPage is turned into text, so 3 becomes "3"; no lower bound is checked here.
        map.put("curpage", String.valueOf(curPage));
        RetrofitCreator.getNetCreator()
                .sendNetMoreInfoInfo("index.php?do=chat&of=get_chat_list", MmkvUtil.getKey(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            mCallback.onLetterInfoSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetSendLetter(String tag,String toU,String sendU, String content,IPrivateLetterCallback mCallback) {
        // The arguments go in the order key, toU, sendU, content; they are all positional Strings,
        // so changing their order would swap the fields silently.
        RetrofitCreator.getNetCreator()
                .sendNetSendLetter(MmkvUtil.getKey(), toU, sendU, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            // On an IOException while reading, only the trace is printed and
                            // onSendMsgInfoSuc is not called.
                            mCallback.onSendMsgInfoSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
