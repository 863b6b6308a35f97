// Stand-in for Kawa 1.x gnu.lists.Consumer (see README, "Stand-ins"): where results are written.
package gnu.lists;

public interface Consumer {
    void writeObject(Object value);
}
