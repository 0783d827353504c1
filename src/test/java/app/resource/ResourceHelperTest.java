/*
 * Checks that ResourceHelper.loadColorStateList returns a ColorStateList for a platform colour
 * resource. A second call with the same context and id must return the very same instance, which
 * shows the first result was cached.
 */
package app.resource;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.ColorStateList;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceHelperTest {
    @Test
    public void inflatedColorStateListIsCached() {
        Context context = RuntimeEnvironment.getApplication();
        ColorStateList first = ResourceHelper.loadColorStateList(context, android.R.color.primary_text_light);
        assertNotNull(first);
        assertSame(first, ResourceHelper.loadColorStateList(context, android.R.color.primary_text_light));
    }
}
