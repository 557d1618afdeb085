/*
 * Level model that LevelLoadTask fills from a LevelData record; order is the key that
 * orderComparator sorts by, and parseJson leaves every field unset.
 */
package com.telnelor.musicci.model;

import com.telnelor.common.model.BaseModel;

import java.util.Comparator;

import org.json.JSONObject;

public final class LevelInfo extends BaseModel {
	private static final long serialVersionUID = -5945863499125580871L;

	public String content;

	public int length;

	public String description;

	public String summary;

	public LevelData data;

	public int order;

	public static Comparator<LevelInfo> orderComparator = new OrderComparator();

	@Override
	protected final void parseJson(JSONObject jsonObject) {

	}
}
