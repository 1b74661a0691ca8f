/*
 * Robolectric tests that the manifest attributes, the generated R ids and the packaged resources
 * agree with one another. Each test uses the Application that Robolectric builds and that
 * application's Resources.
 */
package ar.com.lorvovel.Vocablur.en.es;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The Application must be fetched first, because res is initialised from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void appStartsFromManifest() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(res.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.drawable.banner, info.banner);
        assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
    }

    @Test
    public void everyIdResolvesToItsResource() throws Exception {
        // Reflects over each nested R class and its public int id fields.
        for (Class<?> type : R.class.getClasses()) {
            String name = type.getSimpleName();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // getResourceName returns "package:type/entry", so splitting at ":" leaves, for
                // example, "drawable/banner", which must equal the class and field names.
                assertEquals(name + "/" + field.getName(), res.getResourceName(id).split(":")[1]);
                assertEquals(id, res.getIdentifier(field.getName(), name, app.getPackageName()));
            }
        }
    }

    @Test
    public void resourcesLoadAsTheirType() throws Exception {
        assertEquals("en-es", res.getString(R.string.app_name));
        // 0xFFFFFFFF is opaque white in ARGB.
        assertEquals(0xFFFFFFFF, res.getColor(R.color.ic_launcher_background, null));
        for (Field field : R.drawable.class.getFields()) assertNotNull(res.getDrawable(field.getInt(null), null));
        for (Field field : R.mipmap.class.getFields()) assertNotNull(res.getDrawable(field.getInt(null), null));
        // Opening proves each raw entry is readable, and closing releases the stream.
        for (Field field : R.raw.class.getFields()) res.openRawResource(field.getInt(null)).close();
        XmlResourceParser xml = res.getXml(R.xml.network_security_config);
        // Steps past the start-document event to the root element.
        while (xml.next() != XmlResourceParser.START_TAG) { }
        assertEquals("network-security-config", xml.getName());
    }
}
