/*
 * Shows a compass image turned against the device heading, next to the target angle stored for the
 * selected city. The orientation listener is registered on resume and removed on pause. Each
 * reading rotates the image from its last angle to the new one.
 */
package namaz.kz;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class Qibla extends ActionBarActivity implements SensorEventListener {
    /**
     * End rotation of the previous animation, so each new animation starts where the last one left
     * off.
     */
    int angle;
    TextView target, current;
    ImageView image;
    RotateAnimation ra;
    SensorManager sm;
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.qibla );
        setTitle( getResources().getStringArray( R.array.cities )[Main.city] );
    	supportInvalidateOptionsMenu();
    	current = (TextView) findViewById( R.id.current );
		target = (TextView) findViewById( R.id.target );
		// Indexed by Main.city, which holds whatever value Main.init last loaded.
		target.setText( getString( R.string.target ) + " " + getResources().getStringArray( R.array.angles )[Main.city] );
		
        image = (ImageView) findViewById( R.id.image );	
		sm = (SensorManager) getSystemService( Context.SENSOR_SERVICE );		
	}
    @Override
    protected void onResume() {
        super.onResume();
        sm.registerListener( this, sm.getDefaultSensor( Sensor.TYPE_ORIENTATION ), SensorManager.SENSOR_DELAY_GAME );
    }
    @Override
    protected void onPause() {
        super.onPause();
        sm.unregisterListener( this );
    }
    @Override
    public void onSensorChanged( SensorEvent event ) {
        int degree = Math.round( event.values[0] );
        current.setText( getString( R.string.current ) + " " + degree );
        
        // Negating the heading counter-rotates the image: at heading 90 then 95 it turns from -90
        // to -95 over 50 ms, and fill-after keeps it at the final angle.
        ra = new RotateAnimation( angle, -degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        ra.setDuration( 50 );
        ra.setFillAfter( true );
        image.startAnimation( ra );
        angle = -degree;
    }
    @Override
    public void onAccuracyChanged( Sensor sensor, int accuracy ) {
        
    }
}
