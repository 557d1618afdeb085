/*
 * Creator behind Remote.CREATOR: it rebuilds a Remote through its Parcel constructor and makes
 * Remote arrays.
 */
package com.telnelor.service;

import android.os.Parcel;
import android.os.Parcelable;

final class RemoteCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new Remote(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Remote[size];
    }
}
