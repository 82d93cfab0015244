/*
 * Builds and shows a modal dialog from one shared layout with a confirm button, a cancel button
 * and a text line, and opens the phone dialer for a number. Each show call creates a fresh dialog
 * and stores it in a static field. disMissDialog closes whichever dialog was stored last.
 */
package com.dalvirex.baseproject.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalvirex.baseproject.R;

public class DialogUtils {
    /**
     * Holds only the most recently created dialog. Showing another one overwrites it without
     * dismissing the first, which can then no longer be closed through disMissDialog.
     */
    private static AlertDialog dialog;

    public static void showDialog(Context activity, String ok, String cannel, String content, MyDialogOkOnclickListener myOkOnclickListener, MyDialogCancelOnclickListener myCancelOnclickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.my_dialog);
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) activity.getSystemService(infService);
        // The inflated view is used only as the builder's content view.
        View v = li.inflate(R.layout.dialog_common, null);
        builder.setView(v);
        Button call = (Button) v.findViewById(R.id.dialog_call);
        call.setText(ok);
        // Clicks on a custom-view button do not close the dialog by themselves, so the listener
        // has to call disMissDialog.
        call.setOnClickListener(myOkOnclickListener);
        Button cancel = (Button) v.findViewById(R.id.dialog_cancel);
        cancel.setText(cannel);
        cancel.setOnClickListener(myCancelOnclickListener);
        TextView phoneNumber = (TextView) v.findViewById(R.id.dialog_phoneNumber);
        phoneNumber.setText(content);
        dialog = builder.create();
        dialog.show();
    }

    public static void showDialog2(Context activity, String ok, String cannel, String content, MyDialogOkOnclickListener myOkOnclickListener, MyDialogCancelOnclickListener myCancelOnclickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.my_dialog);
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) activity.getSystemService(infService);
        View v = li.inflate(R.layout.dialog_common, null);
        builder.setView(v);
        Button call = (Button) v.findViewById(R.id.dialog_call);
        call.setText(ok);
        call.setOnClickListener(myOkOnclickListener);
        Button cancel = (Button) v.findViewById(R.id.dialog_cancel);
        cancel.setText(cannel);
        // The text and listener are still set, but the hidden button cannot be tapped, so only the
        // confirm action remains.
        cancel.setVisibility(View.GONE);
        cancel.setOnClickListener(myCancelOnclickListener);
        TextView phoneNumber = (TextView) v.findViewById(R.id.dialog_phoneNumber);
        phoneNumber.setText(content);
        dialog = builder.create();
        dialog.show();
    }

    public static void disMissDialog() {
        // This guards calls made before any dialog was shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Adds no methods, so a lambda can implement it. It only makes the two listener parameters
     * distinct types.
     */
    public interface MyDialogCancelOnclickListener extends View.OnClickListener {

    }

    public interface MyDialogOkOnclickListener extends View.OnClickListener {

    }

    public static void call(String phoneNumber, Context context) {
        // ACTION_DIAL only opens the dialer with the number filled in, and no call is placed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }
}
