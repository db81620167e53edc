/*
 * Shows the city names from the cities string array as a plain list. Tapping a row stores that
 * row's position under "city" in the private "dkkk" preferences and closes the screen.
 */
package namaz.kz;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class City extends ActionBarActivity implements AdapterView.OnItemClickListener {
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		ListView l = new ListView( this );
		l.setAdapter( new ArrayAdapter<String>( this, android.R.layout.simple_list_item_1, items() ) );
		l.setOnItemClickListener( this );
		setContentView( l );
	}
	/**
	 * Subclasses override this to change the rows, so the position saved on a tap indexes whatever
	 * array this returns.
	 */
	String[] items() {
		return getResources().getStringArray( R.array.cities );
	}
	@Override
	public void onItemClick( AdapterView<?> a, View v, int pos, long id ) {
		getSharedPreferences( "dkkk", MODE_PRIVATE ).edit().putInt( "city", pos ).commit();
		finish();
	}
}
