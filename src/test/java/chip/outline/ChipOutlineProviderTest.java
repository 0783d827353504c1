/*
 * Checks that ChipOutlineProvider writes a non-empty outline for a Chip once the chip's drawable
 * has bounds.
 */
package chip.outline;

import static org.junit.Assert.assertFalse;

import android.graphics.Outline;
import android.view.ContextThemeWrapper;

import com.google.android.material.chip.Chip;
import com.melmevan.artexam.organ.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipOutlineProviderTest {
    @Test
    public void outlineFollowsChipDrawable() {
        Chip chip = new Chip(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Bounds of 200 × 80 give the drawable an area; without them the outline it follows would
        // have nothing to cover.
        chip.getChipDrawable().setBounds(0, 0, 200, 80);
        Outline outline = new Outline();
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        assertFalse(outline.isEmpty());
    }
}
