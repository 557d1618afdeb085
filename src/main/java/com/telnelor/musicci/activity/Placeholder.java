package com.telnelor.musicci.activity;

/**
 * Holds the action bar state of the action bar screens: whether it is enabled and its title.
 */
public final class Placeholder
{
    private static final Placeholder instance = new Placeholder();

    boolean enabled;
    int titleId;

    public static Placeholder getInstance()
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
