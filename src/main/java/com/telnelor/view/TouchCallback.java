/*
 * Empty interface; TouchRelativeLayout and TouchIdleTask only test a reference to it for null.
 */
package com.telnelor.view;

public abstract interface TouchCallback {
}
