/*
 * Shows today's six prayer times for the chosen city, taken from a packed string resource, and
 * bolds the one whose time has most recently passed. init reads the language and city from the
 * "dkkk" preferences, applies the locale, loads the table into static fields and rebuilds the
 * list. init runs on create and again on each resume, so changes made in the screens started from
 * the menu show up on return. The static get(day, pos) and city are also read by the month and
 * direction screens.
 */
package namaz.kz;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Main extends ActionBarActivity {
    /**
     * One packed string per city, indexed by city; init fills it, and get needs that to have
     * happened first.
     */
    static String[] times;
    
    /**
     * Index into the times, cities and angles arrays; it is read from the preferences and is 0 if
     * unset.
     */
    static int city;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        init();
    }
    static String get( int day, int pos ) {
    	// Each day holds six times of two chars each (hour, minute), stored as offsets from U+0410
    	int i = ( day - 1 ) * ( 6 * 2 ) + pos * 2;
    	// Example: day 3, pos 2 gives index 24 + 4 = 28, so the hour comes from char 28 and the
    	// minute from char 29.
    	int h = times[city].charAt( i ) - '\u0410';
    	int m = times[city].charAt( i + 1) - '\u0410';
    	return String.format( "%02d:%02d", h, m );
    }
    /**
     * Looks up slot pos for today, using the day of year as the day index, so it relies on times
     * and city already set by init.
     */
    private String get( int pos ) {
    	Calendar c = Calendar.getInstance();
		int day = c.get( Calendar.DAY_OF_YEAR );
    	return get( day, pos );
    }
    private void init() {
    	String lang = getSharedPreferences("dkkk",MODE_PRIVATE).getString( "lang", "kk" );
    	Resources res = getResources();    	
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The locale is applied before the string arrays below are read, so the title, months,
        // weekdays and names come out in the chosen language.
        conf.locale = new Locale( lang );
        res.updateConfiguration( conf, dm );
        
    	supportInvalidateOptionsMenu();
    	city = getSharedPreferences("dkkk",MODE_PRIVATE).getInt( "city", 0 );
    	times = getResources().getStringArray( R.array.times );
    	setTitle( getResources().getStringArray( R.array.cities )[city] );
    	Calendar c = Calendar.getInstance();
    	int d= c.get( Calendar.DAY_OF_MONTH );
		int y = c.get( Calendar.YEAR );
		if( y == 2016 ) {
			String month = getResources().getStringArray( R.array.months )[c.get( Calendar.MONTH )];
			// Maps Calendar's Sunday=1..Saturday=7 onto 0..6 with Monday as 0 and Sunday as 6.
			int w = ( c.get( Calendar.DAY_OF_WEEK ) + 5 ) % 7;
			String weekday = getResources().getStringArray( R.array.weekdays )[w];
			TextView date = (TextView) findViewById( R.id.date );
			date.setText( String.format( "%s, %02d %s", weekday, d, month ) );
			int current = 5;
			String now = new SimpleDateFormat( "HH:mm" ).format( new Date() );
			// Zero-padded HH:mm strings compare in time order, so the last slot not after now
			// wins; before the first slot, current stays 5.
			for( int i = 0; i < 6; i++ )
				if( get( i ).compareTo( now ) <= 0 )
					current = i;
			String[] names = getResources().getStringArray( R.array.names );
			LinearLayout p = (LinearLayout) findViewById( R.id.list );
			// Cleared first because init runs again on every resume and would otherwise append a
			// second set of rows.
			p.removeAllViews();
			for( int i = 0; i < 6; i++ ) {
				View q = getLayoutInflater().inflate( R.layout.item, null );
				TextView n = (TextView) q.findViewById( R.id.name );
				n.setText( names[i] );
				TextView t = (TextView) q.findViewById( R.id.time );
				t.setText( get( i ) );
				if( i == current ) {
					n.setTypeface( Typeface.DEFAULT_BOLD );
					t.setTypeface( Typeface.DEFAULT_BOLD );
				}
				p.addView( q );
			}
		}
		else
			Toast.makeText( this, "Download update", Toast.LENGTH_LONG ).show();
    }
    @Override
	public void onResume() {
    	super.onResume();
    	init();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem i ) {
        switch( i.getItemId() ) {
        case R.id.city:
            startActivity( new Intent( this, City.class ) );
            return true;
        case R.id.lang:
            startActivity( new Intent( this, Lang.class ) );
            return true;
        case R.id.month:
            startActivity( new Intent( this, Month.class ) );
            return true;
        case R.id.qibla:
            startActivity( new Intent( this, Qibla.class ) );
            return true;
        default:
            return super.onOptionsItemSelected( i );
        }
    }
}
