package com.telnelor.musicci.activity;

/**
 * Holds the action bar state of the action bar screens: whether it is enabled and its title.
 */
public final class ActionBarState
{
    /**
     * One shared instance, so every action bar screen sees the same state.
     */
    private static final ActionBarState instance = new ActionBarState();

    boolean enabled;
    /**
     * A string resource id; 0 until setTitle is called.
     */
    int titleId;

    public static ActionBarState getInstance()
    {
        return instance;
    }

    public final void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public final void setTitle(int titleId)
    {
        this.titleId = titleId;
    }
}
