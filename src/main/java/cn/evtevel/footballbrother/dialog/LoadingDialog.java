/*
 * Dialog that shows an animated GIF and a line of text while something loads. The factory
 * createLoading does all the setup. It applies the gif_dialog style and the loading layout, loads
 * the GIF into the GifView in cover mode, shows the message view with fixed text and sets CENTER
 * gravity on the window's attributes. A dialog made directly through a constructor gets no content
 * view, and its gifView and messageView stay null.
 */
package cn.evtevel.footballbrother.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.ant.liao.GifView.GifImageType;

import cn.evtevel.footballbrother.R;

public class LoadingDialog extends Dialog {

    private Context context=null;

    /**
     * Set by every constructor for this dialog.
     */
    private LayoutInflater inflater = null;

    /**
     * Per-dialog fields: gifView and messageView point into this dialog's own views.
     */
    private GifView gifView = null;
    
    private TextView messageView = null;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public static LoadingDialog createLoading(Context context) {
        LoadingDialog instance = new LoadingDialog(context, R.style.gif_dialog);
        instance.setContentView(R.layout.loading);
        // The chained assignment stores the view in the new dialog's field and in a local used for
        // the setup calls that follow.
        GifView gifView = instance.gifView = (GifView) instance.findViewById(R.id.loading_circle_pic);
        gifView.setGifImage(R.drawable.loading_failsh);
        //设置显示方式：铺满全屏
        gifView.setGifImageType(GifImageType.COVER);
        TextView messageView = instance.messageView = (TextView) instance.findViewById(R.id.loading_msg_tv);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText("加载中···");
        final Window window = instance.getWindow();
        final WindowManager.LayoutParams windwparams = window.getAttributes();
        windwparams.gravity = Gravity.CENTER;
        return instance;
    }
}
