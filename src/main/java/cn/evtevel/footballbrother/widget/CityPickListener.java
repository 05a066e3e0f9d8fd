/*
 * Callback that receives the positions of the chosen city and region when CityPickerDialog is
 * confirmed.
 */
package cn.evtevel.footballbrother.widget;

public interface CityPickListener {

	public void onClick(int cityIndex, int regionIndex);

}
