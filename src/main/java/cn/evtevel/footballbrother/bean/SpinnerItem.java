package cn.evtevel.footballbrother.bean;

/** An entry of a spinner with a number as id (a pitch type, a day index). */
public class SpinnerItem {

	private int id;
	private String text;

	public SpinnerItem() {
	}

	public SpinnerItem(int id, String text) {
		this.id = id;
		this.text = text;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** Shown by the spinner's ArrayAdapter. */
	@Override
	public String toString() {
		return text;
	}
}
