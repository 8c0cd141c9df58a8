/*
 * Collects four supplier fields, checks them in order, and sends them through supplierCall,
 * closing the screen once the server answers with a result. onCreate wires the views and the save
 * button. savesupplier shows a blocking dialog, builds the request through the overridable
 * supplierCall and enqueues it. A subclass therefore changes only which request goes out, while
 * validation, the dialog and response handling stay shared. agentid is read once in onCreate,
 * before any save is possible, and supplierCall sends it as the owner of the supplier.
 */
package com.quavalor.prompt.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavalor.prompt.Model.Responce_add_supiler;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a supplier (code, name, email, mobile) for the logged-in employee, the stored "userid".
 * EditSuplierActivity reuses the screen to change one.
 */
public class AddSuplierActivity extends AppCompatActivity {
    Context context;
    ImageView ivback;
    TextView tvTitle;
    EditText edit_code, edit_name, edit_email, edit_mbl;
    Button btn_save;
    String agentid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_suplier);
        context = this;
        // Read once here and kept for every later save. A subclass's supplierCall sees this same
        // value. A missing preference gives "", which is sent as is.
        agentid = Prefs.getPrefString(context, "userid", "");
        ivback = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Add Supplier");
        ivback.setOnClickListener(view -> onBackPressed());
        edit_code = findViewById(R.id.edit_code);
        edit_name = findViewById(R.id.edit_name);
        edit_email = findViewById(R.id.edit_email);
        edit_mbl = findViewById(R.id.edit_mbl);
        btn_save = findViewById(R.id.btn_save);

        btn_save.setOnClickListener(view -> {
            // The checks run in field order and stop at the first empty field, so one tap shows at
            // most one toast. Text is not trimmed, so a field holding only spaces counts as filled
            // and passes.
            if (edit_code.getText().toString().equals("")) {
                Toast.makeText(context, "Please Enter Code", Toast.LENGTH_SHORT).show();
            } else if (edit_name.getText().toString().equals("")) {
                Toast.makeText(context, "Please Enter Name", Toast.LENGTH_SHORT).show();
            } else if (edit_email.getText().toString().equals("")) {
                Toast.makeText(context, "Please Enter Email", Toast.LENGTH_SHORT).show();
            } else if (edit_mbl.getText().toString().equals("")) {
                Toast.makeText(context, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
            } else {
                savesupplier();
            }
        });
    }

    /**
     * The call that saves the fields; EditSuplierActivity sends an update instead.
     */
    protected Call<Responce_add_supiler> supplierCall(RetrofitInterface api, String code, String name, String email, String mbl) {
        // Overridden to send a different request with the same four fields. agentid comes from the
        // field set in onCreate, so this must not run before onCreate.
        return api.addsupplier(agentid, code, name, email, mbl);
    }

    private void savesupplier() {
        // Not cancelable, so back cannot close it while the request runs. Both callbacks dismiss
        // it.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RetrofitInterface api = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_add_supiler> call = supplierCall(api, edit_code.getText().toString(), edit_name.getText().toString(),
                edit_email.getText().toString(), edit_mbl.getText().toString());
        call.enqueue(new Callback<Responce_add_supiler>() {
            @Override
            public void onResponse(Call<Responce_add_supiler> call, Response<Responce_add_supiler> response) {
                dialog.dismiss();
                // A response without a body, such as an error status for which Retrofit leaves
                // body() null, only closes the dialog and shows no message.
                if (response.body() != null) {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // The server's message always shows, but the screen closes only when result is
                    // non-null. A rejected save therefore keeps the typed fields for correction.
                    if (response.body().getResult() != null) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Responce_add_supiler> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
