package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for appcompat's ActionBarActivity, which no reachable registry serves: a plain
 * Activity, whose own action bar methods the subclasses use.
 */
public class ActionBarActivity extends Activity {
}
