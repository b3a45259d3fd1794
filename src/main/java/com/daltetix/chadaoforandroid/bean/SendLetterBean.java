/*
 * Wraps a single LetterListBean under the key msg.
 */
package com.daltetix.chadaoforandroid.bean;

public class SendLetterBean {

        public LetterListBean msg;

}
