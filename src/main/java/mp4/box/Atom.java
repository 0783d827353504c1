/*
 * Models MP4 boxes as a tree. Each atom carries a four-character type packed into an int.
 * Container atoms hold child containers and leaves, and leaf atoms hold their payload as a
 * ParsableByteArray. Lookups walk the child lists in insertion order and return the first match of
 * a type, or null.
 */
package mp4.box;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Atom {
    public final int type;

    public Atom(int type) {
        this.type = type;
    }

    // Converts a four-character code to its text form
    public static String typeToString(int type) {
        // Bytes are taken from most to least significant, so the top byte becomes the first
        // character; for example, 0x6D6F6F76 gives "moov".
        StringBuilder sb = new StringBuilder(4);
        // Each byte is masked to 0..255 before the cast, so sign extension from the shift never
        // reaches the char.
        sb.append((char) ((type >> 24) & 255));
        sb.append((char) ((type >> 16) & 255));
        sb.append((char) ((type >> 8) & 255));
        sb.append((char) (type & 255));
        return sb.toString();
    }

    @Override
    public String toString() {
        return typeToString(this.type);
    }

    public static final class ContainerAtom extends Atom {
        public final List<LeafAtom> leaves;
        public final long size;
        public final List<ContainerAtom> containers;

        public ContainerAtom(int type, long size) {
            super(type);
            this.size = size;
            this.leaves = new ArrayList<>();
            this.containers = new ArrayList<>();
        }

        /**
         * A linear scan over direct children only; grandchildren are not searched, and null means
         * no child has that type.
         */
        public ContainerAtom getContainer(int type) {
            int count = this.containers.size();
            for (int index = 0; index < count; index++) {
                ContainerAtom containerAtom = this.containers.get(index);
                if (containerAtom.type == type) {
                    return containerAtom;
                }
            }
            return null;
        }

        /**
         * Works like getContainer but over leaves; when types repeat, only the first leaf of a
         * type is returned.
         */
        public LeafAtom getLeaf(int type) {
            int count = this.leaves.size();
            for (int index = 0; index < count; index++) {
                LeafAtom leafAtom = this.leaves.get(index);
                if (leafAtom.type == type) {
                    return leafAtom;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            String typeText = Atom.typeToString(this.type);
            String leavesText = Arrays.toString(this.leaves.toArray());
            String containersText = Arrays.toString(this.containers.toArray());
            // The 22 extra characters cover the fixed labels " leaves: " (9) and " containers: "
            // (13), so the builder does not need to grow.
            StringBuilder sb = new StringBuilder(typeText.length() + leavesText.length() + containersText.length() + 22).append(typeText).append(" leaves: ").append(leavesText).append(" containers: ");
            sb.append(containersText);
            return sb.toString();
        }
    }

    public static final class LeafAtom extends Atom {
        /**
         * The payload buffer is held by reference, not copied.
         */
        public final ParsableByteArray data;

        public LeafAtom(int type, ParsableByteArray data) {
            super(type);
            this.data = data;
        }
    }
}
