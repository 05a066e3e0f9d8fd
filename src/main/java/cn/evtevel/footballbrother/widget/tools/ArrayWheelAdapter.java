/*
 * Wheel adapter over a fixed array, showing the toString of each element.
 */
package cn.evtevel.footballbrother.widget.tools;

/**
 * String Wheel adapter.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
    
    
    /**
     * Default for maxLength, which getMaximumLength hands back unchanged.
     */
    public static final int DEFAULT_LENGTH = -1;
    
    private T items[];
    
    private int maxLength;
    

    public ArrayWheelAdapter(T[] items) {
        this(items, DEFAULT_LENGTH);
    }

    
    public ArrayWheelAdapter(T items[], int maxLength) {
        this.items = items;
        this.maxLength = maxLength;
    }
    
	@Override
	public String getItem(int index) {
        // Positions outside 0 to length-1 give null instead of throwing.
        if (index >= 0 && index < items.length) {
            return items[index].toString();
        }
        return null;
	}

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public int getMaximumLength() {        
        return maxLength;
    }

}
