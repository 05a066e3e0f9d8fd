package cn.evtevel.footballbrother.bean;

/** An entry of a spinner: the id sent to the server and the text shown. */
public class SpinnerOption {

	private String id;
	private String text;

	public SpinnerOption(String id, String text) {
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	/** Shown by the spinner's ArrayAdapter. */
	@Override
	public String toString() {
		return text;
	}
}
