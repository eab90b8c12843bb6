/*
 * Carries the result of a resource-version check as plain fields, each with a getter and setter
 * and no logic. The version appears in three forms that nothing links: version_number and versions
 * are Strings, and android_version_number is an int. The increment and full packet fields are two
 * independent Strings.
 */
package com.lorverix.sportstravel.app.dxhome.entity.net;

public class DxResourceCheck {

	private String version_number;
	/**
	 * As an int, this value compares numerically, so 12 is greater than 11. The String
	 * version_number compares as text, where "9" sorts after "10".
	 */
	private int android_version_number;
	private String act_back_id;
	private String act_id;
	private String android_increment_packet;
	private String android_full_packet;
	private String skin;
	/**
	 * These three int switches read 0 when never set, so a missing value cannot be told apart from
	 * an explicit 0.
	 */
	private int is_user_auth;
	private int is_date;
	private int is_repetition;

	private String versions; // 目前是h5版本号

	public String getVersions() {
		return versions;
	}

	public void setVersions(String versions) {
		this.versions = versions;
	}

	public String getVersion_number() {
		return version_number;
	}

	public void setVersion_number(String version_number) {
		this.version_number = version_number;
	}

	public int getAndroid_version_number() {
		return android_version_number;
	}

	public void setAndroid_version_number(int android_version_number) {
		this.android_version_number = android_version_number;
	}

	public String getAct_back_id() {
		return act_back_id;
	}

	public void setAct_back_id(String act_back_id) {
		this.act_back_id = act_back_id;
	}

	public String getAct_id() {
		return act_id;
	}

	public void setAct_id(String act_id) {
		this.act_id = act_id;
	}

	public String getAndroid_increment_packet() {
		return android_increment_packet;
	}

	public void setAndroid_increment_packet(String android_increment_packet) {
		this.android_increment_packet = android_increment_packet;
	}

	public String getAndroid_full_packet() {
		return android_full_packet;
	}

	public void setAndroid_full_packet(String android_full_packet) {
		this.android_full_packet = android_full_packet;
	}

	public String getSkin() {
		return skin;
	}

	public void setSkin(String skin) {
		this.skin = skin;
	}

	public int getIs_user_auth() {
		return is_user_auth;
	}

	public void setIs_user_auth(int is_user_auth) {
		this.is_user_auth = is_user_auth;
	}

	public int getIs_date() {
		return is_date;
	}

	public void setIs_date(int is_date) {
		this.is_date = is_date;
	}

	public int getIs_repetition() {
		return is_repetition;
	}

	public void setIs_repetition(int is_repetition) {
		this.is_repetition = is_repetition;
	}
}
