/*
 * Shows a bottom sheet where the user picks a local file. The file is checked to be a PDF under a
 * size limit, copied into an attachment directory, and its name is shown on the sheet.
 * onCreateDialog inflates the binding and sends all three buttons to onClick. The attach button
 * runs openFilePicker, and the picker's result returns through onActivityResult to handleFile. The
 * context stored in onAttach and the binding created in onCreateDialog are shared by those later
 * steps, so a pick can only be handled after both have run.
 */
package app.bottomsheet;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;

import app.ui.binding2.AttachmentSheetBinding;


import id.mit.ineom.m.android.StringRes;
import id.mit.ineom.m.android.StyleIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.StorageDirs;

import java.io.File;
import java.io.IOException;

public class AttachmentSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    private BottomSheetBehavior behavior;
    private Context context;
    /**
     * Created in onCreateDialog and read by handleFile and its snackbars, so it is null before the
     * dialog exists.
     */
    private AttachmentSheetBinding binding;
    private AttachmentCallback callback;
    private String viewType = "";

    public interface AttachmentCallback {
    }

    private void openFilePicker() {
        // Only write-storage permission is checked. Without it, camera and storage are requested
        // together under request code 400 and the method returns. This class handles no permission
        // result, so the picker opens only on a later tap.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 400);
        } else {
            // The picker accepts any MIME type and only local content. Its result comes back to
            // onActivityResult under request code 4.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(intent, 4);
        }
    }

    /**
     * Stores apiUrl and id under the argument keys api_url and id, which the fragment framework
     * keeps across recreation.
     */
    public static AttachmentSheet newInstance(String apiUrl, int id) {
        Bundle args = new Bundle();
        AttachmentSheet frag = new AttachmentSheet();
        args.putString("api_url", apiUrl);
        args.putInt("id", id);
        frag.setArguments(args);
        return frag;


    }

    /**
     * Resolves the URI to a File, falling back to FileUtils.fromUri when the first lookup yields
     * null. The file is accepted only if its FileUtils.getSize value is below 1500 and its
     * extension is .pdf. Each rejection shows a snackbar and leaves the sheet open.
     */
    private void handleFile(Uri uri) {
        try {
            File file = FileUtils.getFileFromUri(context, uri);
            if (file == null) {
                file = FileUtils.fromUri(context, uri);

            }
            double length = FileUtils.getSize(file);
            String extension = FileUtils.getExtension(
                    FileUtils.getPath(context, uri));
            double limit = 1500;
            if (length < limit) {
                // This is an exact, case-insensitive match on the extension including its dot.
                if (extension.equalsIgnoreCase(".pdf")) {
                    String baseDir = String.valueOf(StorageDirs.getWorkingPermitDocDir(context, "/NotificationAttachment"));
                    String attachmentFile = baseDir + "/" + FileUtils.getFileName(context, uri);
                    File outputFile = new File(attachmentFile);
                    // Canonicalizing resolves any .. or separator in the picked name, so the check
                    // passes only when the file lands directly in baseDir. A name of ../x.pdf
                    // resolves to baseDir's parent and throws, as does sub/x.pdf, whose parent is
                    // baseDir/sub.
                    File outputParent = outputFile.getCanonicalFile().getParentFile();
                    if (outputParent == null || !outputParent.equals(new File(baseDir).getCanonicalFile())) {
                        throw new IOException("Invalid attachment file name");
                    }
                    // The copy runs before the label is set, so if it throws IOException the old
                    // label stays and the catch below only logs it.
                    FileUtils.copy(file, outputFile);
                    binding.attachmentFile.setText(FileUtils.getFileName(context, uri));
                } else {
                    Snackbar.make(binding.dragHandle, getResources().getString(StringRes.company_nda_error_helper_message), Snackbar.LENGTH_SHORT).show();
                }
            } else {
                Snackbar.make(binding.dragHandle, getResources().getString(StringRes.company_nda_error_helper_message_file_size_large), Snackbar.LENGTH_SHORT).show();
            }
        } catch (NullPointerException npe) {
            // Any NullPointerException raised in the steps above is reported with the
            // file-must-be-local message.
            Snackbar.make(binding.dragHandle, getResources().getString(StringRes.company_nda_error_helper_message_file_must_local), Snackbar.LENGTH_SHORT).show();
            npe.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setButtonLabels() {
        binding.positiveAction.setText("Submit");
        binding.negativeAction.setText("Cancel");

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because a BottomSheetDialogFragment's super.onCreateDialog returns a
        // BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        if (null != getArguments()) {
            viewType = getArguments().getString("view_type");
        }
        binding = AttachmentSheetBinding.inflate(inflater);
        View view = binding.getRoot();
        dialog.setContentView(view);
        // The behavior belongs to the sheet container that wraps the content. setContentView must
        // run first, or view.getParent() would be null.
        behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swiping the sheet to hidden also dismisses the fragment, so it does not linger
                // as an invisible dialog.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        binding.positiveAction.setOnClickListener(this);
        binding.negativeAction.setOnClickListener(this);
        binding.attachmentButtonAction.setOnClickListener(this);
        setButtonLabels();
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled picker, shows the FAILED toast. Only an OK result
        // with request code 4 reaches handleFile.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                Uri uri = data.getData();
                handleFile(uri);
            }
        } else {
            Toast.makeText(context, "FAILED", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the permission check, the picker, the file helpers and the toast, all of which
        // run after attachment.
        this.context = context;
    }

    public void setCallback(AttachmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.positive_action) {
            
        } else if (id == ViewIds.negative_action) {
            dismiss();
        } else if (id == ViewIds.attachment_button_action) {
            openFilePicker();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is non-null here because onCreateDialog has already run by onStart.
        Window window = getDialog().getWindow();
        window.setWindowAnimations(StyleIds.dialog_animation_fade);
    }

}
