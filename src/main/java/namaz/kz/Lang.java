/*
 * Reuses City's list screen with two language rows, saving "kk" for position 0 and "ru" for any
 * other position under "lang" before closing.
 */
package namaz.kz;

import android.view.View;
import android.widget.AdapterView;

public class Lang extends City {
	@Override
	String[] items() {
		return new String[] { "Қазақша", "Русский" };
	}
	@Override
	public void onItemClick( AdapterView<?> a, View v, int pos, long id ) {
		getSharedPreferences( "dkkk", MODE_PRIVATE ).edit().putString( "lang", pos == 0 ? "kk" : "ru" ).commit();
		finish();
	}
}
