/*
 * Flattens the app's default shared preferences and each named preference file into one
 * JSONObject, which collect() builds fresh on every call. The preferences are read through the
 * stored context; nothing is cached between calls.
 */
package com.telvavex.hbb.android.common.datacollect;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SPCollector
{
	private Context mContext;
	private String[] mSharedPrefIds;

	public SPCollector(Context context, String[] sharedIds) {
		mContext = context;
		mSharedPrefIds = sharedIds;
	}


	@NonNull
	public JSONObject collect()
	{
		JSONObject result = new JSONObject();
		// The TreeMap visits files in sorted id order. Because put overwrites, an id of "default"
		// in the list replaces the default preferences.
		Map<String, SharedPreferences> sharedPrefs = new TreeMap<>();
		sharedPrefs.put("default", PreferenceManager.getDefaultSharedPreferences(mContext));
		if (mSharedPrefIds != null) {
			for (String id : mSharedPrefIds) {
				SharedPreferences sp = mContext.getSharedPreferences(id, Context.MODE_PRIVATE);
				sharedPrefs.put(id, sp);
			}
		}
		for (Map.Entry<String, SharedPreferences> entry: sharedPrefs.entrySet())
		{
			String sharedPrefId = entry.getKey();
			SharedPreferences prefs = entry.getValue();
			Map<String, ?> preEntries = prefs.getAll();
			if (preEntries.isEmpty()) {
				continue;
			}
			for (Map.Entry<String, ?> prefEntry: preEntries.entrySet()) {
				Object prefValue = prefEntry.getValue();
				// Keys are qualified by file id so equal keys in different files stay apart: file
				// "settings" with key "theme" becomes "settings#theme".
				String key = sharedPrefId + "#" + prefEntry.getKey();
				try {
					// If one entry throws here, it is only logged and dropped, and the remaining
					// entries are still added.
					result.put(key, prefValue);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
}
