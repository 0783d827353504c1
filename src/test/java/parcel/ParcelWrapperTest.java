/*
 * Writes two numbered sections through ParcelWrapper, rewinds the parcel, and reads each field
 * back by its id with seekToField; it also checks the indentation prefix of a sub-reader.
 */
package parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelWrapperTest {
    @Test
    public void writtenFieldsAreFoundAgainById() {
        Parcel parcel = Parcel.obtain();
        ParcelWrapper out = new ParcelWrapper(parcel);
        out.startSection(1);
        out.writeInt(42);
        out.startSection(2);
        out.writeString("hi");
        out.endSection();
        parcel.setDataPosition(0);
        // The wrapper writes a leading int ahead of the sections; for these two fields it is 12.
        assertEquals(12, parcel.readInt());
        // Rewinding again lets the reading wrapper start at that same leading int.
        parcel.setDataPosition(0);

        ParcelWrapper in = new ParcelWrapper(parcel);
        assertTrue(in.seekToField(1));
        assertEquals(42, in.readInt());
        assertTrue(in.seekToField(2));
        assertEquals("hi", in.readString());
        // No section 3 was written, so the seek reports false.
        assertFalse(in.seekToField(3));
        parcel.recycle();
    }

    @Test
    public void subReaderIndentsPrefix() {
        Parcel parcel = Parcel.obtain();
        // A sub-reader's prefix is two spaces.
        assertEquals("  ", ((ParcelWrapper) new ParcelWrapper(parcel).createSubReader()).prefix);
        parcel.recycle();
    }
}
