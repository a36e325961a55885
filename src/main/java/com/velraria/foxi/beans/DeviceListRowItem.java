/*
 * Pairs an icon resource id with a display label; both are set once by the constructor and only
 * read after that.
 */
package com.velraria.foxi.beans;

/**
 * Holder for one device-list or settings-list row: its icon and its label.
 */
public class DeviceListRowItem {

	private int imageId;
	private String deviceName;

	public DeviceListRowItem(int imageId, String deviceName) {
		this.imageId = imageId;
		this.deviceName = deviceName;
	}

	public int getImageId() {
		return imageId;
	}

	public String getDeviceName() {
		return deviceName;
	}
}
