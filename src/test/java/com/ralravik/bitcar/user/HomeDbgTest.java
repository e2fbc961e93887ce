package com.ralravik.bitcar.user;
import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.location.LocationManager;
import com.google.android.gms.maps.GoogleMap;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class HomeDbgTest {
    @Test public void dbg() {
        HomeActivity home = HomeTest.startHome("+628116009001");
        GoogleMap map = HomeTest.map(home);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        System.out.println("DBG providers " + lm.getAllProviders() + " gps=" + lm.isProviderEnabled("gps") + " perm=" + home.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION));
        System.out.println("DBG listeners " + shadowOf(lm).getLocationRequests("gps") );
        Object f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        try { for (String n : new String[]{"googleMap","fusedLocationClient","passengerMarker"}) { java.lang.reflect.Field fl = f.getClass().getDeclaredField(n); fl.setAccessible(true); System.out.println("DBG " + n + "=" + fl.get(f)); } } catch (Exception e) { throw new RuntimeException(e); }
        System.out.println("DBG stored " + com.ralravik.bitcar.user.storage.UserPreferences.getInstance(home).getLatitude());
        HomeTest.moveDevice(HomeTest.LAT, HomeTest.LNG);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("DBG markers " + map.getMarkers().size());
    }
}
