// Stand-in for appcompat-v7's ActionBarActivity (not served): only the member this app calls.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {
	public void supportInvalidateOptionsMenu() {
		invalidateOptionsMenu();
	}
}
