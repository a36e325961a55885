/*
 * Declares a fragment with no view or behaviour of its own.
 */
package com.velraria.foxi;

import android.support.v4.app.Fragment;

public class Unnon extends Fragment {

}
