/*
 * Connects the pet card recharge and spend screen to PetCardRecModel. Each request method calls
 * netStart(tag) first and then the model, passing itself as the IPetCardRecCallback. The model's
 * replies come back to onRecSuc or onReduceSuc. These forward the text to the view only when the
 * view is still set and checkResult accepts it.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IPetCardRecCallback;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IPetCardRecView;

/**
 * 宠物卡充值/消费 P
 */
public class PetCardRecPresenter extends BasePresenter<IPetCardRecView, PetCardRecModel> implements IPetCardRecCallback
{

    public PetCardRecPresenter(Context context, IPetCardRecView view, PetCardRecModel model)
    {
        super(context, view, model);
    }


    public void sendNet(String tag, String pet_id, String amount, String payment, String remarks)
    {
        netStart(tag);
        // With no model nothing is sent, although netStart has already run for this tag.
        if (model != null)
        {
            model.sendNetRec(tag, pet_id, amount, payment, remarks,this);
        }
    }

    @Override
    public void onRecSuc(String data)
    {
        // Text that checkResult rejects never reaches the view from here.
        if (view != null && checkResult(data))
        {
            view.onRecSuccess(data);
        }
    }

    @Override
    public void onReduceSuc(String data)
    {
        if (view != null && checkResult(data))
        {
            view.onReduceSuccess(data);
        }
    }

    /**
     * 消费
     * @param tag tag
     * @param petId pet_id
     * @param amount amount
     * @param payment payment
     * @param remarks remarks
     */
    public void sendNetReduce(String tag, String petId,String amount, String payment, String remarks)
    {
        // Same order as sendNet: netStart first, then the model call if a model is present.
        netStart(tag);
        if (model != null)
        {
            model.sendNetReduce(tag,petId, amount, payment, remarks,this);
        }
    }
}
