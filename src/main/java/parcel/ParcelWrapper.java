/*
 * Reads and writes values on an Android Parcel in sections, each headed by an int length and an
 * int field id. Writers call startSection once per field; it first closes the open section, and
 * endSection back-fills that section's length. Readers call seekToField to hop from header to
 * header using those lengths and then read the field's values. createSubReader limits a nested
 * reader to the current section and passes it the same three caches.
 */
package parcel;

import text.StringUtil;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelWrapper extends ParcelBase {
    public final int endPosition;
    public int fieldPosition;
    public final int startPosition;
    public final String prefix;
    public final Parcel parcel;

    /**
     * Maps a field id to the parcel offset of its length slot, which endSection later overwrites.
     */
    public final SparseIntArray sectionOffsets = new SparseIntArray();

    public int currentField;
    public int currentSection;

    @Override
    public void startSection(int fieldId) {
        // On the first call currentSection is -1, so nothing is back-filled.
        endSection();
        this.currentSection = fieldId;
        sectionOffsets.put(fieldId,parcel.dataPosition());
        // Placeholder length; endSection replaces it once the section's end is known.
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    public ParcelWrapper(Parcel parcel) {
        // A top-level wrapper spans from the current position to the data size, with an empty
        // prefix and new caches.
        this(parcel,parcel.dataPosition(),parcel.dataSize(),"",new ArrayMap<String,Method>(),new ArrayMap<String,Method>(),new ArrayMap<String,Class>());
    }

    public ParcelWrapper(Parcel parcel,int startPosition,int endPosition,String prefix,ArrayMap<String,Method> readCache,ArrayMap<String,Method> writeCache,ArrayMap<String,Class> classCache){
        super(readCache,writeCache,classCache);
        this.currentField = -1;
        this.currentSection = -1;
        this.fieldPosition = 0;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.fieldPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public void endSection() {
        if (this.currentSection >= 0) {
            // Back-fill the section's length at the offset where it started
            int start = sectionOffsets.get(currentSection);
            // The stored length includes the 8-byte header: a section started at 100 with 12
            // payload bytes ends at 120 and stores 20, exactly the step seekToField adds to reach
            // the next header.
            int end = this.parcel.dataPosition();
            this.parcel.setDataPosition(start);
            this.parcel.writeInt(end - start);
            this.parcel.setDataPosition(end);
        }
    }

    @Override
    public ParcelBase createSubReader() {
        // Before any header is read, fieldPosition equals startPosition and the sub-reader gets
        // this reader's whole range; afterwards fieldPosition already points past the current
        // section, so the sub-reader ends there. Its prefix gains two spaces.
        return new ParcelWrapper(parcel,parcel.dataPosition(),(this.fieldPosition == this.startPosition ? this.endPosition : fieldPosition),StringUtil.concat(new StringBuilder(),this.prefix,"  "),readCache,writeCache,classCache);
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true, matching the 1 or 0 that writeBoolean stores.
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        byte[] bytes;
        int length = this.parcel.readInt();
        // A negative length marks null, as written by writeByteArray.
        if (length < 0) {
            bytes = null;
        } else {
            bytes = new byte[length];
            this.parcel.readByteArray(bytes);
        }
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public boolean seekToField(int fieldId) {
        boolean result = true;
        // Walk the sections (length, id) until the field is found or passed
        while (this.fieldPosition < this.endPosition) {
            if (this.currentField == fieldId) {
                return result;
            }
            // Ids are compared as decimal strings: with currentField 5 and fieldId 3, "5" sorts
            // after "3" and the search ends with false.
            if (String.valueOf(this.currentField).compareTo(String.valueOf(fieldId)) > 0) {
                result = false;
                return result;
            }
            // After the header is read, the parcel sits at this field's payload, and fieldPosition
            // jumps to the next header.
            this.parcel.setDataPosition(this.fieldPosition);
            int dataSize = this.parcel.readInt();
            this.currentField = this.parcel.readInt();
            this.fieldPosition += dataSize;
        }
        return this.currentField == fieldId;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(ParcelWrapper.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        // -1 stands for null; readByteArray returns null for it.
        this.parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String str) {
        this.parcel.writeString(str);
    }
}
