/*
 * Parcelable message carrying a name, two int codes and a payload, with the payload sent across
 * Binder as Java-serialized bytes. On reading, the payload arrives only as that byte array.
 */
package com.telnelor.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 借助Parcelable, 实现序列化 Serializable 来保留 数据域
 */
public class Remote implements Parcelable {

    public static final Creator<Remote> CREATOR = new RemoteCreator();
    private Serializable payload;
    private String name;
    private int what;
    private int action;
    private byte[] data;

    public Remote() {
        super();
    }

    /**
     * Reads must follow the exact order used in writeToParcel: name, what, action, then the byte
     * array.
     */
    public Remote(Parcel in) {
        //这里的读取 必须按照 下面的 writeToParcel方法 保存对象域的 顺序
        this.name = in.readString();
        this.what = in.readInt();
        this.action = in.readInt();
        // A byte array written as null, as happens when serialization failed, reads back as null.
        this.data = in.createByteArray();
    }

    /**
     * Returns the serialized bytes, or null if writing throws; errors are only printed, so callers
     * get null instead of an exception.
     */
    private static byte[] serialize(Serializable obj) {

        ByteArrayOutputStream bos = null;
        ObjectOutputStream oos = null;
        byte[] data = null;

        try {
            bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            data = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The streams close in finally, so the error path closes them too.
            try {
                if (null != oos) {
                    oos.close();
                }
                if (null != bos) {
                    bos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    public final int getWhat() {
        return this.what;
    }

    public final int getAction() {
        return this.action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // For what 5 and action 2 this gives "W 5 A 2".
        return "W " + this.what + " A " + this.action;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        //必须遵守的顺序
        out.writeString(this.name);
        out.writeInt(this.what);
        out.writeInt(this.action);
        // Serialization reruns on every write and overwrites the stored bytes, so they reflect the
        // payload at write time.
        this.data = serialize(payload);
        out.writeByteArray(this.data);
    }
}
