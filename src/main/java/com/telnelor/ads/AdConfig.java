/*
 * Stores an integer bitmask of ad switches on top of SdkInfo's fields and carries it through JSON
 * under the "ad_open" key.
 */
package com.telnelor.ads;

import com.telnelor.common.model.SdkInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig extends SdkInfo {

	private static final long serialVersionUID = 8832353135402106579L;
	
	public int adFlags = 0;
	
	@Override
	public final JSONObject toJson() throws JSONException {
		final JSONObject json = super.toJson();
		json.put("ad_open", adFlags);
		return json;
	}
	
	@Override
	public final void parseJson(JSONObject json) {
		super.parseJson(json);
		// A missing key yields 0, which turns every flag and isEnabled off.
		adFlags = json.optInt("ad_open");
	}
	
	/**
	 * True only when every bit of flag is set: with adFlags 5, flag 4 passes, flag 6 fails, and
	 * flag 0 always passes.
	 */
	public final boolean hasFlag(int flag) {
		return (adFlags & flag) == flag;
	}
	
	public final boolean isEnabled() {
		return adFlags > 0;
	}
}
