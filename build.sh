# Reckons R.array.times (per city, 2016's six daily times as chars from U+0410), then R and target/app.ap_ with aapt.
mkdir -p target/res/values target/gen
awk 'function t( x ) {
	x = ( -x - sin( d ) * sin( la ) ) / ( cos( d ) * cos( la ) )
	return atan2( sqrt( 1 - x * x ), x ) / r / 15
}
BEGIN {
	split( "43.24 76.89 6 51.17 71.43 6 50.28 57.17 5", c )
	r = atan2( 0, -1 ) / 180
	f = sin( 15 * r ); s = sin( 0.833 * r )
	printf "<resources><string-array name=\"times\">"
	for( k = 1; k < 9; k += 3 ) {
		la = c[k] * r
		printf "<item>"
		for( n = 1; n <= 366; n++ ) {
			D = 5843 + n - c[k + 1] / 360
			q = 280.459 + 0.98564736 * D
			g = ( 357.529 + 0.98560028 * D ) * r
			L = ( q + 1.915 * sin( g ) + 0.02 * sin( 2 * g ) ) * r
			e = ( 23.439 - 0.00000036 * D ) * r
			d = sin( e ) * sin( L ); d = atan2( d, sqrt( 1 - d * d ) )
			q = q / 15 - atan2( cos( e ) * sin( L ), cos( L ) ) / r / 15
			z = 12 + c[k + 2] - c[k + 1] / 15 - q + 24 * int( q / 24 + 0.5 )
			a = 2 + sin( la - d ) / cos( la - d )
			v[0] = z - t( f ); v[1] = z - t( s ); v[2] = z
			v[3] = z + t( -1 / sqrt( 1 + a * a ) ); v[4] = z + t( s ); v[5] = z + t( f )
			for( i = 0; i < 6; i++ ) {
				m = int( v[i] * 60 + 0.5 )
				printf "&#%d;&#%d;", 1040 + int( m / 60 ) % 24, 1040 + m % 60
			}
		}
		printf "</item>"
	}
	print "</string-array></resources>"
}' > target/res/values/times.xml
aapt package -f -m -J target/gen -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
cd target && jar xf "$1"/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
