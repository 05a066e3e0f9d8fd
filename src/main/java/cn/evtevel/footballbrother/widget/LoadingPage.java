package cn.evtevel.footballbrother.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;

/**
 * A page that runs loadData() off the main thread and then shows, in place of its loading view,
 * the content view from createContentView(), or an error or empty notice. Tapping the error
 * notice loads again.
 */
public abstract class LoadingPage extends FrameLayout {

	public enum ResultState {
		STATE_SUCCESSED, STATE_ERROR, STATE_EMPTY
	}

	private final View loadingView;
	private final TextView errorView;
	private final TextView emptyView;
	private View successView;

	public LoadingPage(Context context) {
		super(context);
		loadingView = new ProgressBar(context);
		addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		errorView = notice(context, R.string.loading_error);
		errorView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				show();
			}
		});
		emptyView = notice(context, R.string.loading_empty);
	}

	private TextView notice(Context context, int text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setVisibility(GONE);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return view;
	}

	/** Loads in the background, then shows the page for the result on the main thread. */
	public void show() {
		showPage(null);
		ThreadPoolHolder.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				final ResultState state = loadData();
				// Handed to the main thread first: a View.post from this thread can be lost while the
				// page is being attached.
				final Runnable result = new Runnable() {
					@Override
					public void run() {
						// A page taken off the screen meanwhile (e.g. its tab left) is built anew.
						if (getWindowToken() != null) {
							showPage(state == null ? ResultState.STATE_ERROR : state);
						}
					}
				};
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						post(result);
					}
				});
			}
		});
	}

	private void showPage(ResultState state) {
		loadingView.setVisibility(state == null ? VISIBLE : GONE);
		errorView.setVisibility(state == ResultState.STATE_ERROR ? VISIBLE : GONE);
		emptyView.setVisibility(state == ResultState.STATE_EMPTY ? VISIBLE : GONE);
		if (state == ResultState.STATE_SUCCESSED && successView == null) {
			successView = createContentView();
			addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		if (successView != null) {
			successView.setVisibility(state == ResultState.STATE_SUCCESSED ? VISIBLE : GONE);
		}
	}

	/** Runs off the main thread. */
	public abstract ResultState loadData();

	public abstract View createContentView();
}
