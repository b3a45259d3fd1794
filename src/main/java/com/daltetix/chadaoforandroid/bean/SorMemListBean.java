/*
 * Holds one entry of an authorization member list and lets it travel between Android components as
 * a Parcelable. writeToParcel writes seven fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must be changed
 * together. Equality and hashing look only at member_name and sorser_id.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * 授权列表
 */

public class SorMemListBean implements Parcelable {
    public String member_id;
    public String member_name;
    public String sorser_id;
    public String img_url;
    public String avatar;
    /**
     * Local selection flag; it is parceled as one byte, 1 for true and 0 for false.
     */
    public boolean isSel;
    public String is_tag;

    @Override
    public String toString() {
        return "SorMemListBean{" +
                "member_id='" + member_id + '\'' +
                ", member_name='" + member_name + '\'' +
                ", sorser_id='" + sorser_id + '\'' +
                ", img_url='" + img_url + '\'' +
                ", avatar='" + avatar + '\'' +
                ", isSel=" + isSel +
                ", is_tag='" + is_tag + '\'' +
                '}';
    }

    /**
     * Two entries are equal when member_name and sorser_id match, even if member_id, isSel or
     * other fields differ; Objects.equals treats two nulls as equal, and the getClass check keeps
     * a subclass instance from ever equaling a plain one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SorMemListBean that = (SorMemListBean) o;
        return Objects.equals(member_name, that.member_name) && Objects.equals(sorser_id, that.sorser_id);
    }

    /**
     * Uses the same two fields as equals so equal entries share a hash; adding a field to one
     * method but not the other breaks HashSet and HashMap lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(member_name, sorser_id);
    }

    public SorMemListBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; any nonzero byte becomes true for isSel.
     */
    protected SorMemListBean(Parcel in) {
        this.member_id = in.readString();
        this.member_name = in.readString();
        this.sorser_id = in.readString();
        this.img_url = in.readString();
        this.avatar = in.readString();
        this.isSel = in.readByte() != 0;
        this.is_tag = in.readString();
    }
    public static final Creator<SorMemListBean> CREATOR = new Creator<SorMemListBean>() {
        @Override
        public SorMemListBean createFromParcel(Parcel in) {
            return new SorMemListBean(in);
        }
        @Override
        public SorMemListBean[] newArray(int size) {
            return new SorMemListBean[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.member_id);
        dest.writeString(this.member_name);
        dest.writeString(this.sorser_id);
        dest.writeString(this.img_url);
        dest.writeString(this.avatar);
        dest.writeByte((byte) (this.isSel ? 1 : 0));
        dest.writeString(this.is_tag);
    }
}
