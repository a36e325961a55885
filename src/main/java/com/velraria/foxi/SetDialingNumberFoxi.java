package com.velraria.foxi;

/**
 * Foxi's "Set dialing number" screen. Foxi commands carry no password, so it sends the three
 * numbers alone as "1,n1,n2,n3", as the Small Track admin-number screen does.
 */
public class SetDialingNumberFoxi extends Small_Track_set_admin_number {

}
