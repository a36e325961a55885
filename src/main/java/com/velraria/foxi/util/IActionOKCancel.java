/*
 * Three outcome callbacks, each given a request code; extending Serializable lets implementations
 * be serialized.
 */
package com.velraria.foxi.util;

import java.io.Serializable;

public interface IActionOKCancel extends Serializable{

	public void onActionOk(int requestCode);
	public void onActionCancel(int requestCode);
	public void onActionNeutral(int requestCode);
}
