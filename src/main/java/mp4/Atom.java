/*
 * Models a parsed box tree in which every node has an integer type code packed as four characters.
 * A ContainerAtom keeps its child leaves and child containers in separate lists, and a LeafAtom
 * carries its raw bytes as ParsableBytes. Lookups walk a container's own list and return the first
 * child of the requested type, while toString renders the type code as text.
 */
package mp4;

import app.callbacks.SpeechHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import media.ParsableBytes;

public abstract class Atom {
    public final int type;

    public static final class ContainerAtom extends Atom {
        public final ArrayList containers;
        public final ArrayList leaves;
        public final long timestamp;

        public ContainerAtom(int type, long timestamp) {
            super(type);
            this.timestamp = timestamp;
            this.leaves = new ArrayList();
            this.containers = new ArrayList();
        }

        /**
         * Returns the first direct child container with a matching type, or null when none
         * matches; nested containers are not searched.
         */
        public final ContainerAtom getContainer(int type) {
            ArrayList list = this.containers;
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ContainerAtom containerAtom = (ContainerAtom) list.get(index);
                if (containerAtom.type == type) {
                    return containerAtom;
                }
            }
            return null;
        }

        /**
         * Works like getContainer but over the leaf list: the first match is returned, or null if
         * there is none.
         */
        public final LeafAtom getLeaf(int type) {
            ArrayList list = this.leaves;
            int size = list.size();
            for (int index = 0; index < size; index++) {
                LeafAtom leafAtom = (LeafAtom) list.get(index);
                if (leafAtom.type == type) {
                    return leafAtom;
                }
            }
            return null;
        }

        @Override // mp4.Atom
        public final String toString() {
            String typeName = Atom.fourCcToString(this.type);
            String leavesText = Arrays.toString(this.leaves.toArray());
            String containersText = Arrays.toString(this.containers.toArray());
            // The initial capacity comes from lengthOffset over the three texts on top of 22,
            // which is the length of " leaves: " (9) plus " containers: " (13).
            return new StringBuilder(SpeechHelpers.lengthOffset(containersText, SpeechHelpers.lengthOffset(leavesText, SpeechHelpers.lengthOffset(typeName, 22)))).append(typeName).append(" leaves: ").append(leavesText).append(" containers: ").append(containersText).toString();
        }
    }

    public static final class LeafAtom extends Atom {
        public final ParsableBytes data;

        public LeafAtom(int type, ParsableBytes parsableBytes) {
            super(type);
            this.data = parsableBytes;
        }
    }

    public Atom(int type) {
        this.type = type;
    }

    /**
     * Takes the int's four bytes from high to low as one character each; for example, 0x41424344
     * becomes "ABCD".
     */
    public static String fourCcToString(int fourCc) {
        StringBuilder sb = new StringBuilder(4);
        sb.append((char) ((fourCc >> 24) & 255));
        sb.append((char) ((fourCc >> 16) & 255));
        sb.append((char) ((fourCc >> 8) & 255));
        sb.append((char) (fourCc & 255));
        return sb.toString();
    }

    public String toString() {
        return fourCcToString(this.type);
    }
}
