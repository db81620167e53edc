package namaz.kz;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

// The start, not a test: runs Main under Robolectric and prints its screen (see README)
@RunWith( RobolectricTestRunner.class )
public class Start {
	@Test
	public void start() {
		Main a = Robolectric.buildActivity( Main.class ).setup().get();
		String t = ShadowToast.getTextOfLatestToast();
		System.out.println( shadowOf( a.getWindow().getDecorView() ).innerText() + ( t != null ? "\n" + t : "" ) );
	}
}
