/*
 * Mutable holder for one settings list row: two int image ids and a name, all set by the
 * constructor and each replaceable through its setter, with no validation or null checks.
 */
package com.velraria.foxi.beans;

public class SettingListRowItem {

	private int iconImageId;
	private String listName;
	private int clickImageId;

	public SettingListRowItem(int iconImageId, String listName,
			int clickImageId) {
		this.iconImageId = iconImageId;
		this.listName = listName;
		this.clickImageId = clickImageId;
	}

	public int getIconImageId() {
		return iconImageId;
	}

	public void setIconImageId(int iconImageId) {
		this.iconImageId = iconImageId;
	}

	public String getListName() {
		return listName;
	}

	public void setListName(String listName) {
		this.listName = listName;
	}

	public int getClickImageId() {
		return clickImageId;
	}

	public void setClickImageId(int clickImageId) {
		this.clickImageId = clickImageId;
	}
}
