/*
 * One import category with its id, name, label text and a flat string list. It is Parcelable so it
 * can be handed between components.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LeadingInGoodClassBean implements Parcelable {


    /**
     * a_c : ["1","啤酒","2","东北","3","白啤","4","花生米","5","吧啦吧啦","6","测试01","7","01","8","方法防法","9","的请问","10","2","11","测试2","12","222","13","2","14","7","15","不是","16","test","17","大盼盼多","18","让人","19","古代将","20","是非吧","21","地方","22","这边","23","测试","24","测试1","25","333"]
     * text : 本周新入库商品
     * textid : 1
     * gc_id : 1
     * gc_name : 啤酒
     */

    public String gc_id;
    public String gc_name;
    public String text;
    public String textid;
    /**
     * A flat list of strings parcelled with writeStringList; a null list comes back as null.
     */
    public List<String> a_c;

    /**
     * Used by the JSON mapping; every field stays null until filled.
     */
    public LeadingInGoodClassBean() {
    }

    /**
     * Reads gc_id, gc_name, text, textid and then a_c, matching writeToParcel one for one.
     */
    protected LeadingInGoodClassBean(Parcel in) {
        gc_id = in.readString();
        gc_name = in.readString();
        text = in.readString();
        textid = in.readString();
        a_c = in.createStringArrayList();
    }

    /**
     * Android looks up this field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<LeadingInGoodClassBean> CREATOR = new Creator<LeadingInGoodClassBean>() {
        @Override
        public LeadingInGoodClassBean createFromParcel(Parcel in) {
            return new LeadingInGoodClassBean(in);
        }

        @Override
        public LeadingInGoodClassBean[] newArray(int size) {
            return new LeadingInGoodClassBean[size];
        }
    };

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel layout is the four strings in declaration order followed by the string list; the
     * constructor relies on this exact order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(gc_id);
        parcel.writeString(gc_name);
        parcel.writeString(text);
        parcel.writeString(textid);
        parcel.writeStringList(a_c);
    }
}
