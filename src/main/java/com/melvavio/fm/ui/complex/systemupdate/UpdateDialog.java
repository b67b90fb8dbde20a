/*
 * Shows a non-cancelable update prompt and, when it is confirmed, replaces it with a second
 * non-cancelable progress dialog. Both dialogs are kept in the single dialog field, so each
 * dismiss call acts on whichever dialog was shown last. Buttons are looked up in the inflated
 * layout after show().
 */
package com.melvavio.fm.ui.complex.systemupdate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.melvavio.flowMobile.R;
import com.melvavio.fm.ui.widget.FmButton;

public class UpdateDialog extends View {
	
	private Dialog dialog;
	private FmButton update_ok;
	private FmButton update_no;
	private FmButton progress_cancel;
	private FmButton btn_update;

	public UpdateDialog(Context context) {
		super(context);
	}

	public void updateDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.ht_system_update, null);
		builder.setView(dialogView);
		builder.setCancelable(false);
        dialog = builder.show();
		update_ok = (FmButton) dialogView.findViewById(R.id.update_ok);
        update_no = (FmButton) dialogView.findViewById(R.id.update_no);

        update_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is dismissed before the progress dialog takes its place in the dialog
                // field; if these two calls were swapped, the prompt would stay open.
                dialog.dismiss();
                updateDialogProgress();
                // progress_cancel is only assigned inside updateDialogProgress, so this listener
                // must be attached after that call. At this point dialog already refers to the
                // progress dialog.
                progress_cancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
            }
        });
        update_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	dialog.dismiss();
            }
        });
	}
	public void updateDialogProgress(){
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.ht_system_update_progress, null);
		builder.setView(dialogView);
		builder.setCancelable(false);
        dialog = builder.show();
        
		progress_cancel = (FmButton) dialogView.findViewById(R.id.progress_cancel);
		
	}
}
