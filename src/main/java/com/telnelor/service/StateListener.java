package com.telnelor.service;

/**
 * Callback reporting an enabled or disabled state change as one boolean.
 */
public interface StateListener {
    void onStateChanged(boolean enabled);
}
