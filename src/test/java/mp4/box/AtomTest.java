/*
 * Tests Atom's helpers: typeToString turns a packed type into its four-character name,
 * ContainerAtom.toString nests its children, and getLeaf and getContainer each search only their
 * own list.
 */
package mp4.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AtomTest {
    /**
     * Each type packs its four-character name into an int, first character in the high byte, as
     * the "moov" check below confirms.
     */
    private static final int MOOV = 0x6d6f6f76, MVHD = 0x6d766864, TRAK = 0x7472616b;

    private static Atom.ContainerAtom moov() {
        Atom.ContainerAtom moov = new Atom.ContainerAtom(MOOV, 0);
        moov.leaves.add(new Atom.LeafAtom(MVHD, null));
        moov.containers.add(new Atom.ContainerAtom(TRAK, 0));
        return moov;
    }

    @Test
    public void typeToStringReadsFourCharacters() {
        assertEquals("moov", Atom.typeToString(MOOV));
    }

    @Test
    public void containerToStringNestsChildren() {
        assertEquals("moov leaves: [mvhd] containers: [trak leaves: [] containers: []]", moov().toString());
    }

    @Test
    public void lookupsFindChildOfTheirKindOnly() {
        Atom.ContainerAtom moov = moov();
        assertSame(moov.leaves.get(0), moov.getLeaf(MVHD));
        // mvhd exists only as a leaf, so the container lookup gives null rather than the leaf.
        assertNull(moov.getContainer(MVHD));
        assertSame(moov.containers.get(0), moov.getContainer(TRAK));
    }
}
