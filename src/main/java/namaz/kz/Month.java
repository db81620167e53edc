/*
 * Lists every day of the current month as a grid of text cells, each day giving its number
 * followed by its six times from Main.get. The adapter builds all cell strings up front: a header
 * of "#" and the six names, then seven cells per day. A 30-day month therefore yields 7 + 210 =
 * 217 items.
 */
package namaz.kz;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

public class Month extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lang);
		GridView p = (GridView) findViewById( R.id.grid );
		p.setAdapter( new GridAdapter() );
	}
	public class GridAdapter extends BaseAdapter {
    	String[] names;
    	ArrayList<String> items;
    	public GridAdapter() {
    		items = new ArrayList<String>();
    		items.add( "#" );
            names = getResources().getStringArray( R.array.names );
            for( int i = 0; i < 6; i++ )
            	items.add( names[i] );
    		Calendar c = Calendar.getInstance();
    		int daysInMonth = c.getActualMaximum( Calendar.DAY_OF_MONTH );
    		Log.d( "dkkk", "days = " + String.valueOf( daysInMonth ) );
    		Log.d( "dkkk", "day of year = " + String.valueOf( c.get( Calendar.DAY_OF_YEAR ) ) );
    		// Day rows are added only in the year the table covers; in any other year only the
    		// header cells appear.
    		if( c.get( Calendar.YEAR ) == 2016 )
    		for( int d = 1; d <= daysInMonth; d++ ) {
    			// Moving the calendar to day d of the current month yields its day of year, which
    			// is the day index Main.get expects.
    			c.set( Calendar.DAY_OF_MONTH, d );
    			int day = c.get( Calendar.DAY_OF_YEAR );
    			Log.d( "dkkk", "day = " + day );
    			items.add( String.valueOf( d ) );
    			for( int pos = 0; pos < 6; pos++ ) {
    				items.add( Main.get( day, pos ) );
    			}
    		}
    	}
		@Override
		public int getCount() {
			return items.size();
		}
		@Override
		public String getItem( int pos ) {
			return items.get( pos );
		}
		@Override
		public long getItemId( int pos ) {
			return pos;
		}
		@Override
		public View getView( int pos, View view, ViewGroup parent ) {
			// Reuses the recycled TextView when the grid passes one back instead of creating a new
			// one.
			TextView t = view == null ? new TextView( Month.this ) : (TextView) view;
			t.setText( getItem( pos ) );
			return t;
		}
	}
}
