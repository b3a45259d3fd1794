/*
 * Extends ICallback with five String hooks; implementers must match BrandTypeSuccess's capitalised
 * name exactly.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStoreInfoCallback extends ICallback {
    void getStoreInfo(String json);

    void saveInfo(String json);

    void saveBrand(String json);

    void saveType(String json);

    void BrandTypeSuccess(String json);
}
