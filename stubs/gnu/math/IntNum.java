// Stand-in for Kawa 1.x gnu.math.IntNum (see README, "Stand-ins"): an exact integer. make(int[])
// takes 32-bit words, low word first, the top word signed.
package gnu.math;

public class IntNum extends Number {
    /**
     * A long here, unlike Kawa's IntNum, which has arbitrary precision.
     */
    private final long value;

    private IntNum(long value) {
        this.value = value;
    }

    public static IntNum make(int value) {
        return new IntNum(value);
    }

    public static IntNum make(int[] words) {
        int top = words.length - 1;
        long value = words[top];
        for (int i = top; --i >= 0; ) {
            value = (value << 32) | (words[i] & 0xFFFFFFFFL);
        }
        return new IntNum(value);
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
