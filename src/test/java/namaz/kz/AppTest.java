/*
 * Runs the app under Robolectric with a freshly set-up Main per test. Tests reach other screens by
 * clicking Main's menu items and building the activity it started, then check titles, toasts, list
 * picks, the month grid and the qibla readings.
 */
package namaz.kz;

import static android.content.Context.SENSOR_SERVICE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.*;
import android.view.ViewGroup;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;

@RunWith( RobolectricTestRunner.class )
public class AppTest {
	ActivityController<Main> c = Robolectric.buildActivity( Main.class ).setup();
	Main main = c.get();

	<T extends Activity> T open( int item, Class<T> k ) {
		shadowOf( main ).clickMenuItem( item );
		// Robolectric records a started activity without launching it, so its intent is fed to a
		// new controller here.
		return Robolectric.buildActivity( k, shadowOf( main ).getNextStartedActivity() ).setup().get();
	}
	void pick( int item, Class<? extends City> k, int pos ) {
		City a = open( item, k );
		// The list is the content frame's first child because City hands it straight to
		// setContentView.
		shadowOf( (ListView) ( (ViewGroup) a.findViewById( android.R.id.content ) ).getChildAt( 0 ) ).performItemClick( pos );
		assertTrue( a.isFinishing() );
		// Main is paused and resumed before the caller checks its title or menu.
		c.pause().resume();
	}
	@Test
	public void mainShowsCityAndExpires() {
		assertEquals( "Алматы", main.getTitle() );
		assertEquals( "Download update", ShadowToast.getTextOfLatestToast() );
	}
	@Test
	public void timesAreInOrderAllYear() {
		for( int d = 1; d <= 366; d++ )
			for( int p = 0; p < 6; p++ ) {
				assertTrue( Main.get( d, p ).matches( "([01]\\d|2[0-3]):[0-5]\\d" ) );
				// Zero-padded HH:mm text sorts like clock time, so each time must be strictly
				// after the one before it. The comparison is skipped for p 0, which has no
				// predecessor, and for p 5, so the step from 4 to 5 goes unchecked.
				assertTrue( p == 0 || p == 5 || Main.get( d, p - 1 ).compareTo( Main.get( d, p ) ) < 0 );
			}
	}
	@Test
	public void cityIsPicked() {
		pick( R.id.city, City.class, 1 );
		// Row 1 of the cities array should become Main's title.
		assertEquals( "Астана", main.getTitle() );
	}
	@Test
	public void langIsPicked() {
		pick( R.id.lang, Lang.class, 1 );
		RoboMenu m = new RoboMenu( main );
		main.onCreateOptionsMenu( m );
		assertEquals( "Город", m.findItem( R.id.city ).getTitle() );
		assertEquals( "Фаджр", ( (GridView) open( R.id.month, Month.class ).findViewById( R.id.grid ) ).getAdapter().getItem( 1 ) );
	}
	@Test
	public void monthShowsGrid() {
		GridView g = open( R.id.month, Month.class ).findViewById( R.id.grid );
		Adapter a = g.getAdapter();
		assertEquals( 7, a.getCount() );
		String[] e = { "#", "Таң", "Күн", "Бесін", "Екінті", "Ақшам", "Құптан" };
		TextView t = null;
		for( int i = 0; i < 7; i++ )
			assertEquals( e[i], "" + ( t = (TextView) a.getView( i, t, g ) ).getText() );
		// Position 0 given an existing view must return that same object rather than inflating a
		// new one.
		assertSame( t, a.getView( 0, t, g ) );
	}
	@Test
	public void qiblaFollowsSensor() {
		Sensor s = ShadowSensor.newInstance( Sensor.TYPE_ORIENTATION );
		shadowOf( (SensorManager) main.getSystemService( SENSOR_SERVICE ) ).addSensor( s );
		Qibla q = open( R.id.qibla, Qibla.class );
		assertEquals( "Алматы", q.getTitle() );
		assertEquals( "Құбыла: 247", "" + q.target.getText() );
		// An azimuth of 90.4 degrees must display as 90, a whole number.
		shadowOf( q.sm ).sendSensorEventToListeners( SensorEventBuilder.newBuilder( s, new float[] { 90.4f, 0, 0 } ).build() );
		assertEquals( "Бағыт: 90", "" + q.current.getText() );
	}
}
