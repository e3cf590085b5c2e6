/*
 * Prints the build identity constants, then, for each ThemeInfo attribute, its index constant and
 * the attribute id stored at that position of the R.styleable.ThemeInfo table.
 */
import angle.lovely.girl.thema.BuildConfig;
import angle.lovely.girl.thema.R;

/** Reads the generated classes the way the app's code does: as compiled constants. */
public class Example {

    public static void main(String[] args) {
        System.out.printf("%s versionCode %d versionName \"%s\" %s flavor \"%s\" debug %b%n",
                BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME,
                BuildConfig.BUILD_TYPE, BuildConfig.FLAVOR, BuildConfig.DEBUG);
        print("id", R.styleable.ThemeInfo_id);
        print("author", R.styleable.ThemeInfo_author);
        print("name", R.styleable.ThemeInfo_name);
        print("uptime", R.styleable.ThemeInfo_uptime);
        print("versionName", R.styleable.ThemeInfo_versionName);
        print("version", R.styleable.ThemeInfo_version);
        print("src", R.styleable.ThemeInfo_src);
        print("themeVersion", R.styleable.ThemeInfo_themeVersion);
    }

    private static void print(String attr, int index) {
        // The %08x format pads the id to eight hex digits, so its top byte always shows as the
        // first two digits.
        System.out.printf("ThemeInfo[%d] %s = 0x%08x%n", index, attr, R.styleable.ThemeInfo[index]);
    }
}
