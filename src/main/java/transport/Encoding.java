/*
 * A value type naming an encoding: the name must not be null, and both equality and hashing depend
 * only on the name.
 */
package transport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // A null name throws NullPointerException, so the later equals and hashCode can
        // dereference it without checks.
        if (name != null) {
            this.name = name;
            return;
        }
        throw new NullPointerException("name is null");
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Encoding) {
            return this.name.equals(((Encoding) other).name);
        }
        return false;
    }

    public final int hashCode() {
        // The name's hash is XORed with 1000003; equal names therefore always give equal hashes.
        return this.name.hashCode() ^ 1000003;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Encoding{name=\"");
        sb.append(this.name);
        sb.append("\"}");
        return sb.toString();
    }
}
