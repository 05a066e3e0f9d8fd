// Stand-in for the Baidu Navi map surface (com.baidu.nplatform): a plain empty View; not the vendor's code.
package com.baidu.nplatform.comapi.map;

import android.content.Context;
import android.view.View;

public class MapGLSurfaceView extends View {

	public MapGLSurfaceView(Context c) {
		super(c);
	}
}
