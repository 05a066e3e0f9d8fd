/*
 * Wheel adapter for a run of consecutive integers, with position 0 holding minValue; with no
 * arguments it covers 0 to 9.
 */
package cn.evtevel.footballbrother.widget.tools;

/**
 * Wheel字符串数值适配器.
 */
public class NumericWheelAdapter implements WheelAdapter {

    public static final int DEFAULT_MAX_VALUE = 9;
    
    private static final int DEFAULT_MIN_VALUE = 0;
    
    private int minValue;    
    private int maxValue;
    private String format;
    

    public NumericWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }
    
	@Override
	public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
        	// A format such as "%02d" turns 5 into "05"; without one, plain decimal text is used.
        	return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
	}

    @Override
    public int getItemsCount() {
        // Both ends are included, so 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        // Digits of the larger magnitude plus one for a minus sign, e.g. -5 to 12 gives 2 + 1 = 3.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int maxLen = Integer.toString(max).length();
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }

}
