/*
 * Holds one scanned second-generation ID card as seven strings. parseFromJson fills them from a
 * recognizer JSON object, and toJsonString writes a collection back out as a JSON array of objects
 * using the same short keys (type, name, sex, folk, birt, addr, num). Equality and hash use only
 * the number, so a list's contains treats two records with the same number as one card; the scan
 * activity relies on this for unique-only filtering.
 */
package com.cyrotec.libidcardocr.ocrcore;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二代身份证信息数据
 */
public class IdCardInfo {
	private String type;
	private String name;
	private String sex;
	private String folk;
	private String birth;
	private String address;
	private String number;

	/**
	 * 把集合转成JSON字符串
	 */
	public static String toJsonString(Collection<IdCardInfo> idCardInfos) {
		// Any exception while building the array is printed and the method returns null instead of
		// a string; an empty collection gives "[]".
		try {
			JSONArray jsonArray = new JSONArray();
			for (IdCardInfo info : idCardInfos) {
				jsonArray.put(info.toJson());
			}
			return jsonArray.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// putOpt skips a key whose value is null, so unset fields are left out of the object
		// rather than written as null.
		jsonObject.putOpt("type", type);
		jsonObject.putOpt("name", name);
		jsonObject.putOpt("sex", sex);
		jsonObject.putOpt("folk", folk);
		jsonObject.putOpt("birt", birth);
		jsonObject.putOpt("addr", address);
		jsonObject.putOpt("num", number);
		return jsonObject;
	}

	public String getNumber() {
		return number;
	}

	public void parseFromJson(String ocrResult) throws JSONException {
		String type, name, sex, folk, birth, address, number;
		try {
			JSONObject json = new JSONObject(ocrResult);
			// optString gives an empty string for a missing key, so fields absent from the input
			// become empty rather than null.
			type = json.optString("type");
			name = json.optString("name");
			sex = json.optString("sex");
			folk = json.optString("folk");
			birth = json.optString("birt");
			address = json.optString("addr");
			number = json.optString("num");
		} catch (JSONException e) {
			throw new JSONException("解析失败" + e.getMessage());
		}
		// 没有异常再赋值
		this.type = type;
		this.name = name;
		this.sex = sex;
		this.folk = folk;
		this.birth = birth;
		this.address = address;
		this.number = number;
	}

	/**
	 * 用身份证号判断是不是同一个人
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		IdCardInfo that = (IdCardInfo) o;

		// Two records whose numbers are both null count as equal, matching hashCode's 0 for a null
		// number.
		return number != null ? number.equals(that.number) : that.number == null;

	}

	@Override
	public int hashCode() {
		return number != null ? number.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "IdCardInfo{" +
				"type='" + type + '\'' +
				", name='" + name + '\'' +
				", sex='" + sex + '\'' +
				", folk='" + folk + '\'' +
				", birt='" + birth + '\'' +
				", addr='" + address + '\'' +
				", num='" + number + '\'' +
				'}';
	}
}
