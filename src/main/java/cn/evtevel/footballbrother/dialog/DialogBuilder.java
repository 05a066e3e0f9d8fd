/*
 * Fluent builder that stores a title, text, button labels with callbacks, a read-only flag and an
 * optional custom view, then turns them into a BaseDialog in create(). The setters only store
 * values and return the builder, and no view is touched until create reads every field at that
 * moment. create wires the buttons through PositiveClickListener and NegativeClickListener, the
 * close icon through DismissClickListener and the text field through LengthLimitWatcher. Each of
 * these keeps this builder and reads its package-visible fields when it runs. show() calls create
 * with the stored message and then applies the cancelable flag.
 */
package cn.evtevel.footballbrother.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;

@SuppressLint("WrongViewCast")
public class DialogBuilder {

    /**
     * When true, create shows the plain text view and hides the editable field.
     */
    private boolean readOnly= false;

    private TextView readOnlyView;

    /**
     * Each create() replaces it, so getInput() and every LengthLimitWatcher of this builder see
     * the field of the dialog this builder created most recently.
     */
    EditText input;
    
    private View dialogView;

    Context context;

    private String positiveText, negativeText;

    private String title, content;

    private View customView;
    
    /**
     * The click listeners read these at click time, so setting a new one after create changes what
     * an existing dialog's button does.
     */
    DialogInterface.OnClickListener positiveListener, negativeListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public EditText getInput() {
        return input;
    }

    public DialogBuilder setContent(int contentRes) {
        this.content = (String) context.getText(contentRes);
        return this;
    }

    public DialogBuilder setPositiveButton(int t, DialogInterface.OnClickListener l) {
        this.positiveText = (String) context.getText(t);
        this.positiveListener = l;
        return this;
    }

    public DialogBuilder setCustomView(View view) {
        this.customView = view;
        return this;
    }

    public DialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public DialogBuilder setPositiveButton(String name, DialogInterface.OnClickListener l) {
        this.positiveText = name;
        this.positiveListener = l;
        return this;
    }
    
    public DialogBuilder setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        return this;
    }

    /**
     * Only show() applies this, so a dialog from create() keeps the dialog's own default.
     */
    private boolean cancelable = true;

    private String message;

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** The text the input starts with (see create). */
    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /** Creates the dialog with the message as its default text and shows it. */
    public BaseDialog show() {
        BaseDialog dialog = create(message);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    public DialogBuilder setTitle(int titleRes) {
        this.title = (String) context.getText(titleRes);
        return this;
    }

    public DialogBuilder setNegativeButton(int t, DialogInterface.OnClickListener l) {
        this.negativeText = (String) context.getText(t);
        this.negativeListener = l;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setNegativeButton(String name, DialogInterface.OnClickListener l) {
        this.negativeText = name;
        this.negativeListener = l;
        return this;
    }
    
    /**
     * defalutText fills the editable field only in editable mode, and a non-null content then
     * overwrites it because both go into the same field. Example: setMessage("a") plus
     * setContent("b") leaves "b" in the field after show().
     */
    public BaseDialog create(String defalutText) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final BaseDialog dialog = new BaseDialog(context, R.style.custom_dialog);
        dialogView = inflater.inflate(R.layout.dialog_dc, null);

        input = (EditText) dialogView.findViewById(R.id.dialog_et_customtext);
        readOnlyView = (TextView) dialogView.findViewById(R.id.save_etv_customtext);

        if (readOnly) {
            readOnlyView.setVisibility(View.VISIBLE);
            input.setVisibility(View.GONE);
        } else {
            readOnlyView.setVisibility(View.GONE);
            input.setVisibility(View.VISIBLE);
            input.setText(defalutText);
        }
        // Added in both modes, so the length check stays attached to the field even while it is
        // hidden in read-only mode.
        input.addTextChangedListener(new LengthLimitWatcher(this));
        dialog.addContentView(dialogView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((TextView) dialogView.findViewById(R.id.save_mg_title)).setText(title);

        // A null label hides the button, while a label with no listener shows a button that this
        // code gives no click handler; the same holds for the negative button below.
        if (positiveText != null) {
            ((Button) dialogView.findViewById(R.id.potiveButton)).setText(positiveText);
            if (positiveListener != null)((Button) dialogView.findViewById(R.id.potiveButton)).setOnClickListener(new PositiveClickListener(this, dialog));
        } else {
            dialogView.findViewById(R.id.potiveButton).setVisibility(View.GONE);
        }

        if (negativeText != null) {
            ((Button) dialogView.findViewById(R.id.negativeButton)).setText(negativeText);
            if (negativeListener != null)((Button) dialogView.findViewById(R.id.negativeButton)).setOnClickListener(new NegativeClickListener(this, dialog));
        } else {
            dialogView.findViewById(R.id.negativeButton).setVisibility(View.GONE);
        }

        // Content takes priority: the custom view is inserted only when content is null.
        if (content != null) {
            ((TextView) dialogView.findViewById(R.id.dialog_et_customtext)).setText(content);
            if(readOnlyView.getVisibility()==View.VISIBLE){
                ((TextView) dialogView.findViewById(R.id.save_etv_customtext)).setText(content);
            }
        } else if (customView != null) {
            // The custom view takes the place of the text fields, in the layout that holds them.
            LinearLayout body = (LinearLayout) input.getParent();
            input.setVisibility(View.GONE);
            readOnlyView.setVisibility(View.GONE);
            // Inserting at the field's index puts the custom view where the text fields were. The
            // cast of the field's parent above requires the layout to hold the field inside a
            // LinearLayout.
            body.addView(customView, body.indexOfChild(input), new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        
        dialogView.findViewById(R.id.dialog_iv_close).setOnClickListener(new DismissClickListener(this,dialog));
        
        // Sets dialogView as the dialog's content after all wiring is done.
        dialog.setContentView(dialogView);
        return dialog;
    }
}
