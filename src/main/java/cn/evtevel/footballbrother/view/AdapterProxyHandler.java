/*
 * Serves as the invocation handler behind the SpinnerAdapter proxy that NoDefaultSpinner builds.
 * Every call goes on to the wrapped adapter, except getView with a negative position, which
 * instead returns a view showing the spinner's prompt. The getView Method is resolved once in the
 * constructor and matched by equality on each call.
 */
package cn.evtevel.footballbrother.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AdapterProxyHandler implements InvocationHandler
{
	protected SpinnerAdapter adapter;
	protected Method getViewMethod;
	final NoDefaultSpinner spinner;

	protected AdapterProxyHandler(NoDefaultSpinner spinner,SpinnerAdapter adapter)
	{
		this.spinner = spinner;
		this.adapter = adapter;
		try {
			// Resolved once so invoke can match calls by Method equality; a lookup failure
			// surfaces as a RuntimeException from the constructor.
			getViewMethod = SpinnerAdapter.class.getMethod("getView", int.class, View.class, ViewGroup.class);
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	protected View createPromptView(int position,View convertView, ViewGroup parent)
	{
		if(position < 0) {
			TextView text;
			// Inflated against parent without attaching, so it gets suitable layout params while
			// the spinner stays in charge of adding it.
			text = (TextView) ((LayoutInflater) spinner.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(android.R.layout.simple_spinner_item, parent, false);
			text.setText(spinner.getPrompt());
			return text;
		}
		else
		{
			return adapter.getView(position, convertView, parent);
		}
	}

	// forward all methods, except getView for a negative position
	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
	{
		try
		{
			// The && short-circuits, so args[0] is cast to Integer only for getView calls, whose
			// first argument is the position.
			if(method.equals(getViewMethod) && (Integer) args[0] < 0)
			{
				return createPromptView((Integer)args[0],(View)args[1],(ViewGroup)args[2]);
			}
			else
			{
				return method.invoke(adapter, args);
			}
		}
		catch(InvocationTargetException e)
		{
			// Rethrows the adapter's own exception rather than the reflection wrapper around it.
			throw e.getTargetException();
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
