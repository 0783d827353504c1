/*
 * Declares typed read and write operations plus section and seek calls, and leaves the storage to
 * subclasses. The constructor only keeps the three maps it is given, so readers built from the
 * same maps share their entries.
 */
package parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Field-sectioned reading and writing over some store; the three caches are shared with the
 * readers created for nested values.
 */
public abstract class ParcelBase {
    public final ArrayMap<String, Method> readCache;
    public final ArrayMap<String, Method> writeCache;
    public final ArrayMap<String, Class> classCache;

    /**
     * The maps are stored by reference, not copied, so an entry added through any instance holding
     * them is visible to all of them.
     */
    public ParcelBase(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    public abstract void startSection(int fieldId);

    public abstract void endSection();

    public abstract ParcelBase createSubReader();

    public abstract boolean seekToField(int fieldId);

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void writeBoolean(boolean value);

    public abstract void writeByteArray(byte[] bytes);

    public abstract void writeCharSequence(CharSequence charSequence);

    public abstract void writeInt(int value);

    public abstract void writeParcelable(Parcelable parcelable);

    public abstract void writeString(String str);
}
