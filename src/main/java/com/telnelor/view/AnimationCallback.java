/*
 * Empty interface with no methods; the view code here only tests a reference to it for null.
 */
package com.telnelor.view;

public abstract interface AnimationCallback {
}
