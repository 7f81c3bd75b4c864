/*
 * Holds four int values fixed at construction; nothing in this class reads, checks or relates
 * them.
 */
package mp4;

public final class FragmentDefaults {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public FragmentDefaults(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
