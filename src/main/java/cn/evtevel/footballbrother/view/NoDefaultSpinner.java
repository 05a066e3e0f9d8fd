/*
 * Spinner that can show no selection. setAdapter wraps the given adapter in a SpinnerAdapter proxy
 * whose handler draws the prompt for negative positions, then forces the selection to -1 so that
 * the prompt view is what appears.
 */
package cn.evtevel.footballbrother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class NoDefaultSpinner extends Spinner {
	public NoDefaultSpinner(Context context) {
        super(context);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // wraps the adapter in a proxy that shows the prompt for negative positions
    protected SpinnerAdapter wrapAdapter(SpinnerAdapter adapter) {
        // The proxy implements only SpinnerAdapter, so getAdapter hands back that interface, not
        // the adapter's own class.
        return (SpinnerAdapter) Proxy.newProxyInstance(
            adapter.getClass().getClassLoader(),
            new Class[] { SpinnerAdapter.class },
            new AdapterProxyHandler(this, adapter)
        );
    }

    // passes the adapter through a proxy / wrapper and clears the selection
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(wrapAdapter(adapter));
        // Runs after super.setAdapter so it overrides the selection that call sets; both the
        // pending and the current selected positions become -1 through non-public AdapterView
        // methods, and any reflection failure becomes a RuntimeException.
        try {
            Method m = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);
            m = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
}
