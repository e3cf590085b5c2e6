/*
 * Checks that the build constants agree: the application id matches the package of both generated
 * classes, DEBUG is true only for the "debug" build type, and the version code is positive.
 */
package angle.lovely.girl.thema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BuildConfigTest {

    @Test
    public void identityNamesThePackageOfTheGeneratedClassesAndAReleaseBuild() {
        assertEquals(BuildConfig.APPLICATION_ID, R.class.getPackage().getName());
        assertEquals(BuildConfig.APPLICATION_ID, BuildConfig.class.getPackage().getName());
        assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
        assertTrue(BuildConfig.VERSION_CODE > 0);
    }
}
