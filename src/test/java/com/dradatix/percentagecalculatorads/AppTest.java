package com.dradatix.percentagecalculatorads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void everyFieldOfRIsItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        String name = R.class.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName();
        assertEquals(name.replace('.', '_'), res.getResourceName(field.getInt(null)).replace('.', '_'));
      }
    }
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertEquals("Percentage Calculator", res.getString(R.string.app_name));
    res.openRawResource(R.raw.assets_fonts_spacemonoregular).close();
    assertNotNull(res.getDrawable(R.drawable.splashscreen_image, null));
    assertNotNull(res.getDrawable(R.mipmap.ic_launcher, null));
  }
}
