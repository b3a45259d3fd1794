package com.daltetix.chadaoforandroid.listener;

/**
 * <pre>
 *     desc   : 底部选内容弹窗点击事件
 * </pre>
 */
public interface IBaseOnclickListener<T> {
    /**
     * This is called with the item the user picked in the bottom selection dialog.
     */
    void getChooseText(T t);
}
