/*
 * Robolectric tests that start the package's launch activity and check its resources, themes,
 * splash window and EditText styling. Each test reads from the activity held in the shared field
 * rather than starting its own.
 */
package com.dradatix.percentagecalculatorads;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.*;
import android.graphics.drawable.*;
import android.widget.EditText;
import androidx.test.platform.app.InstrumentationRegistry;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * JUnit builds a new instance for each test method, so every test gets a freshly started launch
   * activity.
   */
  private final Activity activity = InstrumentationRegistry.getInstrumentation().startActivitySync(
      RuntimeEnvironment.getApplication().getPackageManager()
          .getLaunchIntentForPackage(R.class.getPackageName()));

  @Test
  public void everyFieldOfRIsItsResource() throws Exception {
    Resources res = activity.getResources();
    // Walks each nested R class, such as string or color, and checks every id it declares.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        String name = R.class.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName();
        // Resource names with dots appear in R fields with underscores, so both sides are
        // normalised the same way before comparing.
        assertEquals(name.replace('.', '_'), res.getResourceName(field.getInt(null)).replace('.', '_'));
      }
    }
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertEquals("Percentage Calculator", res.getString(R.string.app_name));
    // openRawResource throws if the id has no resource, so opening and closing the stream proves
    // the font exists.
    res.openRawResource(R.raw.assets_fonts_spacemonoregular).close();
    assertNotNull(res.getDrawable(R.drawable.splashscreen_image, null));
    assertNotNull(res.getDrawable(R.mipmap.ic_launcher_foreground, null));
  }

  @Test
  public void launcherStartsMainActivityInAppTheme() {
    assertTrue(activity instanceof MainActivity);
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals("Percentage Calculator", activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
    assertTrue(activity.getDrawable(activity.getApplicationInfo().icon) instanceof AdaptiveIconDrawable);
  }

  @Test
  public void splashThemeShowsSplashscreen() throws Exception {
    Resources.Theme splash = activity.getResources().newTheme();
    // Reads the theme declared in the manifest, not the one onCreate applies, because that
    // declared theme is what the splash screen uses.
    splash.applyStyle(activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme, true);
    TypedArray window = splash.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
    assertEquals(R.drawable.splashscreen, window.getResourceId(0, 0));
    // The splash window background is a layer list whose bottom layer is a plain color.
    ColorDrawable under = (ColorDrawable) ((LayerDrawable) window.getDrawable(0)).getDrawable(0);
    assertEquals(activity.getColor(R.color.splashscreen_background), under.getColor());
  }

  @Test
  public void appThemeGivesColorsAndResetEditText() {
    TypedArray colors = activity.obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark});
    assertEquals(activity.getColor(R.color.colorPrimary), colors.getColor(0, 0));
    assertEquals(activity.getColor(R.color.colorPrimaryDark), colors.getColor(1, 0));
    EditText edit = new EditText(activity);
    // Zero padding shows that the theme replaces the default EditText style.
    assertEquals(0, edit.getPaddingLeft());
    // The Robolectric shadow records which drawable resource the background was inflated from.
    assertEquals(R.drawable.rn_edit_text_material, Shadows.shadowOf(edit.getBackground()).getCreatedFromResId());
  }
}
